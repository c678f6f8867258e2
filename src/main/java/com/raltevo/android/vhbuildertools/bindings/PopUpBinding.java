/*
 * Binds an SPopUp response onto a card with four text views. setPopup stores the popup, sets bit
 * 0x1 and schedules a rebind. executeBindings then reads the title, the message and the two
 * buttons' titles and writes them into the views. The constructor finds all five views by binding
 * tag, keeps the card root in cardView and forces a first full pass through invalidateAll.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface443Response;

public class PopUpBinding extends SecondStagePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, each view is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsMap = null;

    // 0x1: popup changed, 0x2: full rebind
    private long mDirtyFlags = -1;

    public PopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the card root at 0 and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsMap));
    }

    private PopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // cardView is final, so it must be assigned here in the constructor, before invalidateAll
        // schedules any pass.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full rebind writes all four texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPopup(@Nullable Interface443Response.SPopUp popup) {
        // Written before the dirty bit is set, so the pending pass reads this popup.
        this.mPopup = popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 21 is the same id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setPopup call during the pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface443Response.SPopUp popup = this.mPopup;
        String viewPopupMessage = null;
        String viewPopupButton2Title = null;
        String viewPopupButton1Title = null;
        String viewPopupTitle = null;
        if((dirtyFlags & 0x3L) != 0) {
            Interface443Response.Button viewPopupButton22 = null;
            Interface443Response.Button viewPopupButton12 = null;
            // A null popup or a null button leaves its strings null, which empties the matching
            // views when they are written below.
            if(popup != null) {
                viewPopupButton22 = popup.getButton2();
                viewPopupButton12 = popup.getButton1();
                viewPopupTitle = popup.getTitle();
                viewPopupMessage = popup.getMessage();
            }
            if (viewPopupButton22 != null) {
                viewPopupButton2Title = viewPopupButton22.getTitle();
            }
            if (viewPopupButton12 != null) {
                viewPopupButton1Title = viewPopupButton12.getTitle();
            }
        }
        if((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewPopupButton2Title);
            TextViewBindingAdapter.setText(this.messageText, viewPopupMessage);
            TextViewBindingAdapter.setText(this.primaryButton, viewPopupButton1Title);
            TextViewBindingAdapter.setText(this.secondaryButton, viewPopupTitle);
        }
    }
    @NonNull
    private final CardView cardView;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 21 is accepted; any other id returns false and leaves the popup unchanged.
        if (21 == variableId) {
            setPopup((Interface443Response.SPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
