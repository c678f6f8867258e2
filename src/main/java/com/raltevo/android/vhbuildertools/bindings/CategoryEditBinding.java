/*
 * Binds an expense entry's title, amount, note and status into the four text views of an expense
 * row. setExpensesModel stores the entry, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object lock, and writes the texts
 * only when bit 1 or 2 is set. The private constructor gets the views that mapBindings found,
 * hands them to the superclass and forces a first full pass through invalidateAll.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry;
import com.renletix.leumicard.R;

public class CategoryEditBinding extends TravelLobbyExpensesItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the ids of views that carry no binding tag to their slots in the array that mapBindings
     * fills. Slots 5 to 7 are found this way and the others through the tags on bound views.
     */
    private static final SparseIntArray viewIdToIndex;
    // Pending change bits; all set until the first binding pass.
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.category_image, 5);
        sparseIntArray.put(R.id.edit_button, 6);
        sparseIntArray.put(R.id.menu_button, 7);
    }

    public CategoryEditBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings returns an 8-slot array indexed by those slot numbers, and the private
        // constructor casts each slot to its view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdToIndex));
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass gets a local field count of 0,
        // so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        String amount;
        String status;
        synchronized (this) {
            // Reading and clearing under the same lock the setter uses keeps a bit set at the same
            // moment from being lost: either this pass sees it or the next pass does.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExpenseListEntry.Item expenseItem = this.expensesModel;
        long modelChanged = flags & 3;
        String note = null;
        // With a null entry all four strings stay null, so the texts are cleared rather than left
        // showing the previous row.
        if (modelChanged == 0 || expenseItem == null) {
            title = null;
            amount = null;
            status = null;
        } else {
            note = expenseItem.getNote();
            title = expenseItem.getTitle();
            amount = expenseItem.getAmount();
            status = expenseItem.getStatus();
        }
        // Example: after setExpensesModel, flags is 1 and 1 & 3 is 1, so the texts are written; a
        // pass that finds flags at 0 leaves the views untouched.
        if (modelChanged != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.noteText, note);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
    }

    @Override
    public void setExpensesModel(ExpenseListEntry.Item expenseItem) {
        this.expensesModel = expenseItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CategoryEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatSpinner) bindings[7], (TextView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.rowLayout.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setExpensesModel((ExpenseListEntry.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
