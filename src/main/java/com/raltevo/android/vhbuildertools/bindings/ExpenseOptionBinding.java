/*
 * Binds one expense Option to a single label. setOption, or setVariable with id 10, stores the
 * option in the TravelChecklistOptionItemBinding superclass, marks dirty bit 1 and requests a
 * rebind; invalidateAll marks bit 2. executeBindings reads and clears the bits under the lock.
 * When either bit was set, it writes the option's label into labelText, or null when the option is
 * null. The root ConstraintLayout is kept privately and is not bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.Interface628Response;

public class ExpenseOptionBinding extends TravelChecklistOptionItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ExpenseOptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: 0 is the root ConstraintLayout, 1 the label TextView handed to the
        // superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIdMap));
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String label;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option option = this.option;
        // Example: after setOption(null) the flags are 1; 1 & 3 is 1, so labelText is set to null
        // and any earlier label is cleared.
        if ((flags & 3) == 0 || option == null) {
            label = null;
        } else {
            label = option.getLabel();
        }
        // With both bits clear, the text is left untouched rather than reset.
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.TravelChecklistOptionItemBinding
    public void setOption(Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option option) {
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ExpenseOptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // invalidateAll at the end replaces this with 2, so the first executeBindings does a full
        // pass.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; other ids return false, and a non-Option value with id 10 fails
        // the cast.
        if (10 == variableId) {
            setOption((Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
