/*
 * Wraps a container layout that includes two child layouts, a title and a RecyclerView. It has no
 * variables of its own, so its work is keeping the two included bindings in step. The static block
 * tells mapBindings that the root includes two layouts at slots 1 and 2, with slots 3 and 4 found
 * by id. A change reported by either child sets a dirty bit here. hasPendingBindings and
 * invalidateAll reach into both children, and executeBindings clears the bits and runs each
 * child's pending bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class PocketsBinding extends TravelCurrencyPocketsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Sized for all five slots, but only slot 0, the root, declares includes.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The names, slot numbers and layout ids are parallel arrays. The first included layout
        // goes to slot 1 and the second to slot 2.
        includedLayouts.setIncludes(0, new String[]{"home_page_init_loading_item", "abroad_currency_error_loading"}, new int[]{1, 2},
                new int[]{com.renletix.leumicard.R.layout.home_page_init_loading_item,
                        com.renletix.leumicard.R.layout.abroad_currency_error_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.pockets_title, 3);
        sparseIntArray.put(com.renletix.leumicard.R.id.pocketsRecycler, 4);
    }

    public PocketsBinding(DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PocketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2, (AbroadCurrencyErrorLoadingBinding) bindings[2], (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[3], (ProgressAnimationBinding4) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Registers this binding as the container of each included binding, so their rebind
        // requests are routed through it.
        setContainedBinding(this.sectionView);
        setContainedBinding(this.pocketsHeader);
        this.pocketsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock. The children are queried outside it, so
        // pending work in either child also counts.
        return this.pocketsHeader.hasPendingBindings()
                || this.sectionView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, while bits 1 and 2 come from the children through
            // onFieldChange.
            this.mDirtyFlags = 4L;
        }
        this.pocketsHeader.invalidateAll();
        this.sectionView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 carries the ProgressAnimationBinding4 child and field 1 the
        // AbroadCurrencyErrorLoadingBinding child. Any other id reports no change.
        if (i == 0) {
            return onChangeModel((ProgressAnimationBinding4) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeSubModel((AbroadCurrencyErrorLoadingBinding) obj, i2);
    }

    private boolean onChangeModel(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        // Only property id 0 counts as a change. Other ids return false and set no bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubModel(AbroadCurrencyErrorLoadingBinding panelItemBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The bits are not inspected. Every call runs both children's pending bindings, and each
        // child decides whether it has work.
        ViewDataBinding.executeBindingsOn(this.pocketsHeader);
        ViewDataBinding.executeBindingsOn(this.sectionView);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
