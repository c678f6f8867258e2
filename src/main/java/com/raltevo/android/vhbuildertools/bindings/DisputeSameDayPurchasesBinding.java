/*
 * Binding for the dispute_same_day_purchases layout, with three text views and one variable, a
 * transaction entry from Interface658Response. Callers inflate it and then call setTransactions,
 * which the subclass implements. getTransactions only returns the protected field, which is null
 * until a subclass stores a value.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface658Response;

public abstract class DisputeSameDayPurchasesBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView amountText;
    /**
     * Its type is nested four levels deep inside Interface658Response. A change to that response
     * model's structure breaks this binding's signatures.
     */
    protected Interface658Response.ScreenData.TransactionsSection.Transactions transactions;

    /**
     * The int is the local field count given to ViewDataBinding. The three text views are stored
     * in argument order.
     */
    protected DisputeSameDayPurchasesBinding(Object obj, View view, int i, TextView primaryText, TextView secondaryText, TextView amountText) {
        super(obj, view, i);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
    }

    @NonNull
    public static DisputeSameDayPurchasesBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DisputeSameDayPurchasesBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast depends on the binding generated for dispute_same_day_purchases extending this
        // class.
        return (DisputeSameDayPurchasesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dispute_same_day_purchases, viewGroup, attachToRoot, obj);
    }

    public abstract void setTransactions(Interface658Response.ScreenData.TransactionsSection.Transactions transactions);

    public Interface658Response.ScreenData.TransactionsSection.Transactions getTransactions() {
        return transactions;
    }
}
