/*
 * Shows a month summary as styled text. It maps two views and writes the Spanned held in a
 * BudgetMonthViewModel's monthInfo ObservableField into titleText. That field is watched:
 * executeBindings registers it as local field 0, and later changes arrive through onFieldChange
 * and set bit 0x1. setViewModel sets 0x2 and invalidateAll sets 0x4. Any of the three bits makes
 * the next pass re-read and re-register the field, so after a view model is replaced, its old
 * field no longer drives updates.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.budget2.BudgetMonthViewModel;

public class SpannedTextBinding extends FragmentBudgetEmptySingleMonthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final @NonNull
    ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SpannedTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the text dirty. Any other id returns false, and no rebind follows from
     * this call.
     */
    private boolean onBudgetMonthItemMonthInfo(ObservableField<Spanned> budgetMonthItemMonthInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit. It falls within the 0x7 mask, so the first pass writes
            // the text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local observable, matching the count 1 passed to the superclass.
        switch (localFieldId) {
            case 0:
                return onBudgetMonthItemMonthInfo((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Spanned> budgetMonthItemMonthInfo = null;
        BudgetMonthViewModel budgetMonthItem1 = budgetMonthItem;
        Spanned budgetMonthItemMonthInfoGet = null;

        // For example, a monthInfo change gives flags 0x1, setViewModel gives 0x2, and
        // invalidateAll gives 0x4. Each is nonzero under 0x7, so every dirty state re-reads the
        // field.
        if ((dirtyFlags & 0x7L) != 0) {
            if (budgetMonthItem1 != null) {
                // read budgetMonthItem.monthInfo
                budgetMonthItemMonthInfo = budgetMonthItem1.getMonthInfo();
            }
            // Registration runs even when the field is null, which drops the watch on a previous
            // view model's field.
            updateRegistration(0, budgetMonthItemMonthInfo);

            if (budgetMonthItemMonthInfo != null) {
                // read budgetMonthItem.monthInfo.get()
                budgetMonthItemMonthInfoGet = budgetMonthItemMonthInfo.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // When the view model, the field or its value is null, the text is set to null.
            TextViewBindingAdapter.setText(this.titleText, budgetMonthItemMonthInfoGet);
        }
    }

    @Override
    public void setViewModel(BudgetMonthViewModel BudgetMonthItem) {
        // Stored before the bit is set, so the pass registers the new model's field.
        this.budgetMonthItem = BudgetMonthItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private SpannedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that updateRegistration(0, ...) uses.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Other ids return false, so the caller knows the layout has no such variable.
            setViewModel((BudgetMonthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
