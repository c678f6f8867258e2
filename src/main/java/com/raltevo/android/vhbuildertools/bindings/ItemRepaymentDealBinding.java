/*
 * Holds typed references to a checkbox and six text views of the item_repaymet_deal layout, plus a
 * RepaymentDealItem variable. Both inflate overloads create the layout with no parent and without
 * attaching it. The caller must therefore add the returned root to a container itself, and no
 * parent layout params are applied. setRepaymentDeal is left to the concrete subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem;
import com.renletix.leumicard.R;

public abstract class ItemRepaymentDealBinding extends ViewDataBinding {
    @NonNull
    public final TextView dealActionText;
    @NonNull
    public final TextView dealAmountText;
    @NonNull
    public final TextView dealDateText;
    @NonNull
    public final TextView dealDetailText;
    @NonNull
    public final TextView dealNameText;
    @NonNull
    public final TextView dealStatusText;
    /**
     * Null until the subclass setter assigns it; getRepaymentDeal returns it directly.
     */
    protected RepaymentDealItem repaymentDeal;
    @NonNull
    public final CheckBox selectionCheckBox;

    /**
     * Views arrive in signature order and are stored by name, with the checkbox first and the six
     * text views after it.
     */
    protected ItemRepaymentDealBinding(Object obj, View view, int i, CheckBox selectionCheckBox, TextView dealNameText, TextView dealAmountText, TextView dealDateText, TextView dealStatusText, TextView dealDetailText, TextView dealActionText) {
        super(obj, view, i);
        this.selectionCheckBox = selectionCheckBox;
        this.dealNameText = dealNameText;
        this.dealAmountText = dealAmountText;
        this.dealDateText = dealDateText;
        this.dealStatusText = dealStatusText;
        this.dealDetailText = dealDetailText;
        this.dealActionText = dealActionText;
    }

    @NonNull
    public static ItemRepaymentDealBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default DataBindingComponent, which may be null.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRepaymentDealBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Null parent and false attach mean the returned binding's root is detached.
        return (ItemRepaymentDealBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_repaymet_deal, null, false, obj);
    }

    public abstract void setRepaymentDeal(RepaymentDealItem repaymentDealItem);

    public RepaymentDealItem getRepaymentDeal() {
        return repaymentDeal;
    }
}
