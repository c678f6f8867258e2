/*
 * Binds the card selection layout, which has no variables, to the view fields declared by
 * ProfileCardSelectionBinding. The public constructor has ViewDataBinding.mapBindings walk the
 * view tree into a five-slot array using sViewsWithIds, then the private constructor casts each
 * slot to its view type. Rebinding is tracked only through mDirtyFlags: invalidateAll marks work
 * and requests a rebind, executeBindings clears the mark, and hasPendingBindings reports whether
 * it is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.views.card_selector_new.CardSelectorView;

public class CardSelectorBinding extends ProfileCardSelectionBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 stays for the root
     * layout, which the private constructor reads as objArr[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cards_selector, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.button, 4);
    }

    public CardSelectorBinding(DataBindingComponent component, @NonNull View view) {
        // The count 5 must be one more than the largest slot index in sViewsWithIds (4), since the
        // array has exactly that many slots.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so clearing the flag is the only work, and it is what
            // makes hasPendingBindings false again.
            this.mDirtyFlags = 0L;
        }
    }

    private CardSelectorBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots go to the parent constructor in its own order, button (4), selector (3), subtitle
        // (2), title (1), not index order, so a new view needs its index and parameter position
        // kept aligned.
        super(component, view, 0, (PrimaryButton) objArr[4], (CardSelectorView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // -1L sets every bit; R() below replaces it with 1L, so hasPendingBindings() reports pending work until o()
        // clears it.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // mapBindings has already located the root; clearing its tag and calling setRootTag links
        // this binding to the root view instead.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
