/*
 * Shows one transaction row. It maps four views and copies a Transactions entry's primary text,
 * secondary text and amount into three text views. setTransactions, also reached by setVariable
 * with id 18, sets bit 0x1 and notifies property 18. invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the object lock and rewrites all three texts whenever either bit is
 * set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface658Response;

public class TransactionItemBinding extends DisputeSameDayPurchasesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so the four views are located without one, and each has its tag cleared
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final @NonNull
    ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks new transaction data and 0x2 a full refresh. The constructor's invalidateAll
     * overwrites the -1 start value with 2.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives 0 observable fields, so nothing reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setTransactions call during
        // the pass leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface658Response.ScreenData.TransactionsSection.Transactions transactions1 = transactions;
        String transactionsSecondaryText = null;
        String transactionsPrimaryText = null;
        String transactionsAmount = null;

        // A null entry leaves all three strings null, clearing the row instead of keeping the
        // previous item's text.
        if (((dirtyFlags & 0x3L) != 0) && transactions1 != null) {
            transactionsSecondaryText = transactions1.getSecondaryText();
            transactionsPrimaryText = transactions1.getPrimaryText();
            transactionsAmount = transactions1.getAmount();
        }

        // For example, setTransactions leaves flags 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views are written even if only the amount changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, transactionsPrimaryText);
            TextViewBindingAdapter.setText(this.secondaryText, transactionsSecondaryText);
            TextViewBindingAdapter.setText(this.amountText, transactionsAmount);
        }
    }

    @Override
    public void setTransactions(Interface658Response.ScreenData.TransactionsSection.Transactions Transactions) {
        // Stored before the dirty bit is set, so the rebind reads the new entry.
        this.transactions = Transactions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass first and slot 1 second; the order follows the superclass
        // parameters, not slot numbers.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // The root is kept here because the superclass takes only the three text views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (18 == variableId) {
            setTransactions((Interface658Response.ScreenData.TransactionsSection.Transactions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
