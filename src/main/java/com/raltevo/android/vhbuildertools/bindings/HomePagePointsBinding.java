/*
 * Binding for the home page points section. It includes two nested layouts, a recycler view and a
 * title text, and binds the title from the points model. bindModel stores the model, sets a flag
 * and requests a rebind. executeBindings then takes and clears the flags under the lock, updates
 * the title only when the model or full-rebind bit is set, and then runs both nested bindings.
 * Changes from the nested bindings only set flags and never touch the title.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.points.PinukimPointsModel;
import com.renletix.leumicard.R;

public class HomePagePointsBinding extends FragmentHomePagePinukimPointsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    // 1: init item, 2: error item, 4: model, 8: full rebind
    private long dirtyFlags;

    static {
        // Five slots: root 0, title 1 (no entry in viewIndexes), the two includes at 2 and 3, and
        // the recycler at 4.
        androidx.databinding.ViewDataBinding.IncludedLayouts iVar = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts = iVar;
        iVar.setIncludes(0, new String[]{"home_page_points_init_item", "home_page_points_error_item"}, new int[]{2, 3}, new int[]{R.layout.home_page_points_init_item, R.layout.home_page_points_error_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.homepage_points_recycler_view, 4);
    }

    public HomePagePointsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIndexes));
    }

    /**
     * Handles local field 1. Only property id 0 counts, and it sets bit 2.
     */
    private boolean onChangeErrorItem(LoanPanelBinding loanPanelBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 0. Only property id 0 counts, and it sets bit 1.
     */
    private boolean onChangeInitItem(LottieAnimationBinding lottieAnimationBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks one nested binding, and only if that one is clean asks the other.
        if (!this.emptyState.hasPendingBindings()) {
            return this.searchBar.hasPendingBindings();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and overwrites the others. That is enough, because
            // executeBindings treats this bit like a model change.
            this.dirtyFlags = 8L;
        }
        this.emptyState.invalidateAll();
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0 and 1 are the two nested bindings, matching the count of 2 given to super.
        if (i == 0) {
            return onChangeInitItem((LottieAnimationBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeErrorItem((LoanPanelBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PinukimPointsModel pinukimPointsModel = this.model;
        // Mask 12 selects the model bit (4) and the full-rebind bit (8). Example: after bindModel
        // alone the flags are 4, and 4 & 12 = 4, so the title is set. After only a nested change
        // the flags are 1, and 1 & 12 = 0, so the title is left as it is.
        long j2 = j & 12;
        // If either bit is set but the model is null, the title is still written, as null.
        if (j2 == 0 || pinukimPointsModel == null) {
            str = null;
        } else {
            str = pinukimPointsModel.getTitle();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        // Both nested bindings run after the title on every pass, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.searchBar);
    }

    private HomePagePointsBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (RelativeLayout) objArr[0], (RecyclerView) objArr[4], (TextView) objArr[1], (LoanPanelBinding) objArr[3], (LottieAnimationBinding) objArr[2]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.titleText.setTag(null);
        // Registers both nested bindings as contained, so their rebind requests go through this
        // binding.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.emptyState);
        setRootTag(view);
        // Replaces the -1 set above with the full-rebind bit 8 and schedules the first pass.
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePinukimPointsBinding
    public void bindModel(@Nullable PinukimPointsModel pinukimPointsModel) {
        // The model reference is written outside the lock; only the flag update is synchronized.
        this.model = pinukimPointsModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        // Schedules a pass instead of binding at once, and executeBindings does the work later.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
