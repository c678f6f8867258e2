/*
 * Binds one card action row, setting the action's title text and showing the Lottie animation only
 * for new actions. Setters record a dirty bit and request a rebind, and executeBindings applies
 * the pending bits. Clicks on the root reach onItemClick, which calls whichever fragment handler
 * is set at that moment. Dirty bits are 0x1 for the handler, 0x2 for the card action and 0x4 for a
 * full rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

/**
 * Binds a CardMenuResponse.CardAction row: its title, a Lottie animation shown only for new actions, and a
 * root click forwarded to the fragment handler.
 */
public class CardActionBinding extends SubCategoriesItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x4. Every read and write goes through synchronized(this).
     */
    private long dirtyFlags = -1;

    private final View.OnClickListener onClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CardActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the title text and 2 the animation view.
        // There are no included layouts and no views mapped by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (LottieAnimationView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // Created with this binding and source id 1; onItemClick never looks at that id.
        this.onClickListener = new IndexedClickListener(this, 1);
        // Marks a full rebind so the first pass sets the title, the animation visibility and the
        // click listener even before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceView, View view) {
        // Fields are copied to locals once, so the null check and the call use the same handler. A
        // null handler drops the click, while a null card action is still passed on.
        ProfileCardActionsMainFragment.OnCardActionListener fragmentHandler = this.fragmentHandler;
        CardMenuResponse.CardAction cardAction = this.cardAction;
        // fragmentHandler.onCardActionClick(cardAction)
        boolean fragmentHandlerJavaLangObjectNull = false;

        fragmentHandlerJavaLangObjectNull = (fragmentHandler) != (null);
        if (fragmentHandlerJavaLangObjectNull) {
            fragmentHandler.onCardActionClick(cardAction);
        }
    }

    @Override
    public void setFragmentHandler(ProfileCardActionsMainFragment.OnCardActionListener item) {
        this.fragmentHandler = item;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings binds nothing on that bit alone, since the
            // handler is read at click time and swapping it changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCardAction(CardMenuResponse.CardAction item) {
        this.cardAction = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter that runs during this pass
        // marks another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardMenuResponse.CardAction item = this.cardAction;
        boolean itemNew = false;
        String cardActionTitle = null;
        int popupActionAnimationVisibility = View.VISIBLE;

        // Mask 0x6 covers a card action change (0x2) and a full rebind (0x4). Example: setting a
        // new action gives 0x2, so the title is written and the animation is VISIBLE. With a null
        // action the title is set to null and itemNew stays false, so the animation is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read cardAction.title
                cardActionTitle = item.getTitle();
                // read cardAction.new
                itemNew = item.isNew();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemNew) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read cardAction.new ? View.VISIBLE : View.GONE
            popupActionAnimationVisibility = itemNew ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardActionTitle);
            this.animationView.setVisibility(popupActionAnimationVisibility);
        }
        // Only a full rebind attaches the listener; later card action changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for id 16 or 10 fails the cast
        // with ClassCastException.
        if (16 == variableId) {
            setFragmentHandler((ProfileCardActionsMainFragment.OnCardActionListener) variable);
        } else if (10 == variableId) {
            setCardAction((CardMenuResponse.CardAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
