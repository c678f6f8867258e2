/*
 * Concrete binding that shows a payment type's text in one label. Setters and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * then writes the text. The synchronized blocks guard dirtyFlags between setters and binding
 * passes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface628Response;

public class PaymentTypeTextBinding extends TravelLobbyPaymentTypeSpinnerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    // bit 0: payment type changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public PaymentTypeTextBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings gathers the two tagged views into an array: the root at slot 0 and the label
        // at slot 1. The private constructor reads that array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true before the first pass, because dirtyFlags starts at -1 with every bit
            // set.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them in. Bit 1 alone still passes the mask of
            // 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Clearing inside the lock means a setter that runs during this pass sets fresh bits
            // for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText paymentType = this.paymentType;
        long j2 = j & 3L;

        String str = null;
        // A null payment type leaves str null, so the label is cleared rather than keeping its old
        // text.
        if (j2 != 0 && paymentType != null) {
            str = paymentType.getText();
        }

        if (j2 != 0) {
            TextViewBindingAdapter.setText(labelText, str);
        }
    }


    @Override
    public void setPaymentType(Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText paymentType) {
        this.paymentType = paymentType;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Observers of variable id 10, the same id setVariable routes here, are told before the
        // rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private PaymentTypeTextBinding(DataBindingComponent component, View view, Object[] root) {

        super(component, view, 0, (AppCompatTextView) root[1]);
        labelText.setTag(null);
        rootLayout = (LinearLayoutCompat) root[0];
        rootLayout.setTag(null);
        // Tags the root so the runtime can find this binding from the view; invalidateAll then
        // forces the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPaymentType((Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
