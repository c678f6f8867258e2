/*
 * Binds a popup card to a PopUpData model: an approved or error icon chosen from the model's image
 * value, plus two texts. setGiftCardModel stores the model, marks bit 0x1 and requests a rebind,
 * while invalidateAll marks 0x2. executeBindings copies and clears those bits under a lock. When
 * either bit is set, it rewrites the icon and both texts in one pass and hides the message view if
 * the model's title is empty.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.Uc.PopUpData;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.PopUpImg;

public class StatusIconBinding extends GiftCardPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view ids are registered for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CardView mRootLayout;
    @NonNull
    private final ImageView mIconView;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array: slot 0 is the root card, slot 1 is the icon, and slots
     * 2 and 3 go to the superclass.
     */
    public StatusIconBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the tags on the four views, attaches the binding to the root, and ends with
     * invalidateAll so the first bind runs with every field already assigned.
     */
    private StatusIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (CardView) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which lies inside the 0x3 mask that executeBindings tests, so every view is
     * rewritten even when no model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With giftCardModel null, image stays null and does not equal PopUpImg.SUCCESS, so the error
     * icon shows. The title is also null, which TextUtils.isEmpty reports as empty, so messageText
     * is hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int titleTextVisibility = View.VISIBLE;
        PopUpData giftCardModel = this.giftCardModel;
        String description = null;
        String title = null;
        PopUpImg image = null;
        boolean giftCardModelTitleIsEmpty = false;
        int giftCardModelImageSUCCESS = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (giftCardModel != null) {
                // read giftCardModel.image
                image = giftCardModel.getImage();
                // read giftCardModel.title
                title = giftCardModel.getTitle();
                // read giftCardModel.description
                description = giftCardModel.getDescription();
            }


            // read giftCardModel.image == PopUpImg.SUCCESS
            giftCardModelImageSUCCESS = (image) == (PopUpImg.SUCCESS) ? 1 : 0;
            // read TextUtils.isEmpty(giftCardModel.title)
            giftCardModelTitleIsEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x3L) != 0) {
                if (giftCardModelImageSUCCESS != 0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // An empty title sets 0x20 and a non-empty one sets 0x10. Only 0x20 is read below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (giftCardModelTitleIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Compared with ==, only PopUpImg.SUCCESS gets ic_approved; every other value, null
        // included, gets ic_error. Both drawables are resolved from the icon view's context.
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (giftCardModelImageSUCCESS != 0) {
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mIconView.getContext(), R.drawable.ic_approved);
            } else {
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mIconView.getContext(), R.drawable.ic_error);
            }
        }
        // Recomputed only when the empty-title bit was set above, which always yields GONE. A
        // title such as "" or null hides the view; any non-empty title leaves the VISIBLE default
        // in place.
        if ((dirtyFlags & 0x20L) != 0) {
            titleTextVisibility = giftCardModelTitleIsEmpty ? View.GONE : View.VISIBLE;
        }

        // titleText receives the description and messageText receives the title. The visibility
        // computed from the title applies to messageText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIconView, iconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, title);
            this.messageText.setVisibility(titleTextVisibility);
        }
    }

    /**
     * 10 is the id that setVariable routes here. Marking 0x1 makes the next executeBindings reread
     * the model.
     */
    @Override
    public void setGiftCardModel(PopUpData giftCardModel) {
        this.giftCardModel = giftCardModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only id 10 is accepted. Other ids return false and leave the model unchanged, and a
     * non-PopUpData value for id 10 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setGiftCardModel((PopUpData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
