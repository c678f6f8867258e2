/*
 * Binds an ExpenseListEntry.Title to a category row. The constructor maps the inflated views into
 * a four-slot array, hands them by position to the superclass, and schedules a first full bind.
 * setExpensesModel, or setVariable with id 10, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the lock and copies the title and
 * total into the label and amount text views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry;

public class CategoryItemBinding extends TravelLobbyExpensesTitleBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // category_image has no binding expression, so it is registered by id to land in slot 3 of
        // the mapped array.
        sViewsWithIds.put(com.renletix.leumicard.R.id.category_image, 3);
    }

    // bit 0: expensesModel, bit 1: full rebind
    private long mDirtyFlags;

    public CategoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slots 0 to 2 are the bound views and slot 3 is the image registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // -1 sets every bit for the moment; invalidateAll at the end of the constructor replaces
        // it with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the view tags used during mapping from the views this binding writes to.
        this.label.setTag(null);
        this.container.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but no pending model bit is lost, because
            // executeBindings treats bit 0 and bit 1 the same through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count passed to super is 0), so no field
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside one lock means a setter called while the views are being
            // written sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // expensesModel.title
        String expensesModelTitle = null;
        // expensesModel.total
        String expensesModelTotalDate = null;
        ExpenseListEntry.Title expensesModel = this.expensesModel;

        // 0x3 covers both the model bit and the full-rebind bit. A new binding given a model has
        // flags 0x2 | 0x1 = 0x3, so the model is read once.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model both strings stay null, and the two text views receive null text.
            if (expensesModel != null) {
                // read expensesModel.title
                expensesModelTitle = expensesModel.getTitle();
                // read expensesModel.total
                expensesModelTotalDate = expensesModel.getTotal();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, expensesModelTitle);
            TextViewBindingAdapter.setText(this.amountText, expensesModelTotalDate);
        }
    }

    @Override
    public void setExpensesModel(ExpenseListEntry.Title ExpensesModel) {
        this.expensesModel = ExpensesModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the property id of expensesModel; it is the same id that setVariable matches.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 10 leaves the binding unchanged and returns false, so the caller can
        // tell that the variable does not belong to this layout.
        if (10 == variableId) {
            setExpensesModel((ExpenseListEntry.Title) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
