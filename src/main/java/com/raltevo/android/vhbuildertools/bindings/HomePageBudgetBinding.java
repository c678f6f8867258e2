/*
 * Concrete binding for the home-page budget frame that hosts the budget wave layout as an included
 * child binding and shows either that child or an overlay view. dirtyFlags collects bits from
 * invalidateAll, from change reports by the child and by the view model's observable limit flag,
 * and from new view model or budget values. executeBindings turns these bits into visibility
 * changes, pushes the budget and view model into the child, and then runs the child's pending
 * bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface391Response;

public class HomePageBudgetBinding extends FrameContentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;

    // Bit set of pending changes: 1 wave binding, 2 observable flag, 4 view model, 8 budget, 16 full rebind.
    private long dirtyFlags;

    public HomePageBudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    static {
        // The wave layout is included under the root at slot 2 of the three-slot bindings array,
        // and view_join is found by id at slot 1.
        includedLayouts.setIncludes(
                0,
                new String[]{"fragment_home_page_budget_wave"},
                new int[]{2},
                new int[]{R.layout.fragment_home_page_budget_wave}
        );
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_join, 1);
    }

    private HomePageBudgetBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                2,
                (FrameLayout) bindings[0],
                (View) bindings[1],
                (BudgetBinding) bindings[2]
        );

        dirtyFlags = -1L;

        content.setTag(null);

        // Makes the included binding send its rebind requests through this binding instead of
        // scheduling its own.
        setContainedBinding(toolbarBinding);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }

        // The child is invalidated as well, so a full rebind also refreshes every expression in
        // the wave layout.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        switch (index) {
            case 0:
                return onChangeBudgetWave((BudgetBinding) o, fieldId);
            case 1:
                return onChangeBudgetValue((ObservableBoolean) o, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1. No mask in o() includes bit 1, so it only makes hasPendingBindings() report
     * pending work.
     */
    private boolean onChangeBudgetWave(BudgetBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBudgetValue(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        BudgetWaveViewModel vm = viewModel;
        Interface391Response.Budget budget = this.budget;

        int waveVisibility = View.VISIBLE;
        int overlayVisibility = View.VISIBLE;

        // Mask 0x16 (decimal 22) takes bits 2, 4 and 16: a limit-flag change, a new view model or
        // a full rebind. A new budget alone (bit 8) skips the visibility work.
        if ((dirty & 0x16L) != 0L) {
            ObservableBoolean budgetValue = null;
            boolean visible = false;

            if (vm != null) {
                budgetValue = vm.getLimit();
            }

            // Re-registering under slot 1 moves the listener to the current observable, or drops
            // it when the view model or its limit is null. A later flag change then reaches
            // onFieldChange with index 1 and sets bit 2.
            updateRegistration(1, budgetValue);

            if (budgetValue != null) {
                visible = budgetValue.get();
            }

            if ((dirty & 0x16L) != 0L) {
                dirty |= visible ? 0x140L : 0xA0L;
            }

            // The wave and the overlay are shown alternately, depending on the observable flag.
            waveVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            overlayVisibility = visible ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirty & 0x16L) != 0L) {
            // Example: a limit of true gives a VISIBLE wave and an INVISIBLE overlay. A null view
            // model leaves visible false, so the overlay shows and the wave is hidden but keeps
            // its space.
            overlay.setVisibility(overlayVisibility);
            toolbarBinding.getRoot().setVisibility(waveVisibility);
        }

        // 0x18 is bits 8 and 16, so the budget is pushed on a new budget or a full rebind. The
        // 0x14 mask below is bits 4 and 16, for the view model.
        if ((dirty & 0x18L) != 0L) {
            toolbarBinding.setBudget(budget);
        }

        if ((dirty & 0x14L) != 0L) {
            toolbarBinding.setItem(vm);
        }

        // Runs the child's pending bindings in this same pass, so the child shows the budget and
        // view model that were just set.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
