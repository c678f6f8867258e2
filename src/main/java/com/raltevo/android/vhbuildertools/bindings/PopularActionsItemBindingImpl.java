/*
 * Binds a card action's title and icon into a row and sends taps on the row to a card presenter.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, then pushes text and icon only when the card-action
 * or full-rebind bit is set. Taps go through an IndexedClickListener that calls back onItemClick,
 * which reads the presenter and action at tap time, so either can be replaced without a rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public class PopularActionsItemBindingImpl extends PopularActionsItemBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new presenter, bit 2 a new card action and bit 4 a full rebind; zero means the
     * views are up to date.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleView;

    public PopularActionsItemBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills three slots: slot 0 is the root layout, slot 1 the icon and slot 2 the
        // title, which is the order the private constructor reads them in.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 4 alone already covers both the text/icon
            // step and the click-listener step in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both fields are copied to locals before the null check, so a setter running at the same
        // moment cannot change the presenter between the check and the call. A null card action is
        // still passed on to the presenter.
        ProfileCardActionsMainFragment.OnCardActionListener onCardActionListener = this.cardPresenter;
        CardMenuResponse.CardAction cardAction = this.cardAction;
        if (onCardActionListener != null) {
            onCardActionListener.onCardActionClick(cardAction);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        int iconResId;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardMenuResponse.CardAction cardAction = this.cardAction;
        // bit 1: presenter changed, bit 2: card action changed, bit 4: full rebind requested
        long changed = flags & 6;
        // Masking with 6 skips the view update when only the presenter changed (1 & 6 = 0), since
        // the presenter is only read on tap. Flags 2 or 4 give a non-zero result.
        if (changed != 0) {
            if (cardAction != null) {
                title = cardAction.getTitle();
                iconResId = cardAction.getIconResId();
            } else {
                // A cleared card action sets the icon to resource 0 and the title to null, so the
                // old row contents do not remain.
                iconResId = 0;
                title = null;
            }
        } else {
            title = null;
            iconResId = 0;
        }
        if (changed != 0) {
            this.iconImage.setImageResource(iconResId);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // the click listener is attached only on a full rebind
        if ((flags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setCardAction(CardMenuResponse.CardAction cardAction) {
        this.cardAction = cardAction;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCardPresenter(ProfileCardActionsMainFragment.OnCardActionListener onCardActionListener) {
        this.cardPresenter = onCardActionListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private PopularActionsItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[1]);
        // Every bit starts set, so nothing counts as clean before the first pass; invalidateAll at
        // the end then narrows the flags to bit 4.
        this.dirtyFlags = -1;
        this.iconImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        // The listener wraps this binding with index 1; onItemClick does not look at its index
        // argument.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 are the same ids the matching setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable is not part of this layout.
        if (10 == variableId) {
            setCardAction((CardMenuResponse.CardAction) variable);
        } else if (16 == variableId) {
            setCardPresenter((ProfileCardActionsMainFragment.OnCardActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
