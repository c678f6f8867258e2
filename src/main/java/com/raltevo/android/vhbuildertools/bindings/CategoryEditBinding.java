package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.component.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry;
import com.renletix.leumicard.R;

/**
 * Binds an ExpenseItem's title, amount, note and status to four text views. The image, edit button
 * and spinner are only held, never written here.
 */
public class CategoryEditBinding extends TravelLobbyExpensesItemBinding {

    private static final p.i includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;
    // Pending change bits; all set until the first binding pass.
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Indices 5, 6 and 7 are cast to ImageView, TextView and AppCompatSpinner in the private
        // constructor, so these mappings and those casts must agree.
        sparseIntArray.put(R.id.category_image, 5);
        sparseIntArray.put(R.id.edit_button, 6);
        sparseIntArray.put(R.id.menu_button, 7);
    }

    public CategoryEditBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 covers bindings indices 0 to 7.
        this(dataBindingComponent, view, p.b0(dataBindingComponent, view, 8, includedLayouts, viewIdToIndex));
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        g0();
    }

    @Override
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void o() {
        long flags;
        String title;
        String amount;
        String status;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExpenseListEntry.ExpenseItem expenseItem = this.expensesModel;
        long modelChanged = flags & 3;
        String note = null;
        // A null model clears all four texts when bit 1 or 2 is set. Nothing is written when
        // neither bit is set.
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
        if (modelChanged != 0) {
            BindingAdapters.setText(this.titleText, title);
            BindingAdapters.setText(this.amountText, amount);
            BindingAdapters.setText(this.noteText, note);
            BindingAdapters.setText(this.statusText, status);
        }
    }

    @Override
    public void setExpensesModel(ExpenseListEntry.ExpenseItem expenseItem) {
        this.expensesModel = expenseItem;
        synchronized (this) {
            // Bit 1 is inside mask 3, so the next o() rewrites all four texts together.
            this.dirtyFlags |= 1;
        }
        g(10);
        super.g0();
    }

    private CategoryEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatSpinner) bindings[7], (TextView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        // Only the views at indices 0 to 4 have their tags cleared. Those at 5 to 7 are left
        // alone.
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.rowLayout.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        k0(view);
        R();
    }
}
