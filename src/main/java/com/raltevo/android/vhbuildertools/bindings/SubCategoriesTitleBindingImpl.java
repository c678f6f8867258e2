/*
 * Shows a card action's title in a single text view. bindCardAction stores the action and marks
 * bit 2, and executeBindings writes the title when bit 2 or the full-rebind bit 4 is set.
 * bindListener only stores the listener: it marks no bit, requests no rebind, and nothing in this
 * class reads the listener. setVariable handles no id, so values reach this binding only through
 * the two bind methods.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public class SubCategoriesTitleBindingImpl extends SubCategoriesTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexes = null;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SubCategoriesTitleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots are mapped, the root layout and the title text, which the private constructor
        // reads at indexes 0 and 1.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewIndexes));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bits 2 and 4 are the only bits this class sets; 4 stands for a full rebind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardMenuResponse.CardAction cardAction = this.cardAction;
        // Mask 6 covers bit 2 from bindCardAction and bit 4 from invalidateAll. For example, a new
        // card action gives j = 2 and j2 = 2, so the title is rewritten.
        long j2 = j & 6;
        if (j2 != 0 && cardAction != null) {
            str = cardAction.getTitle();
        } else {
            // A null card action while a dirty bit is set clears the title.
            str = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    private SubCategoriesTitleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1]);
        // All bits start set; invalidateAll at the end replaces them with bit 4.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.SubCategoriesTitleBinding
    public void bindCardAction(@Nullable CardMenuResponse.CardAction cardAction) {
        this.cardAction = cardAction;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.SubCategoriesTitleBinding
    public void bindListener(@Nullable ProfileCardActionsMainFragment.OnCardActionListener onCardActionListener) {
        // Storing the listener marks no bit and calls no rebind, so the views are not touched.
        this.listener = onCardActionListener;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
