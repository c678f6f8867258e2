/*
 * Binds the layout_repayment layout to one Interface442Response.TDD value and exposes its views,
 * among them a CreditCardSelectorDL card selector and a nested TwoTextProgressBinding. A caller
 * inflates it, passes the value to setRepaymentModel, which the subclass implements, and reads it
 * back with getRepaymentModel.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

public abstract class LayoutRepaymentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CreditCardSelectorDL cardSelector;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding; its views are reached through it, not through fields of this class.
     */
    @NonNull
    public final TwoTextProgressBinding includedBinding;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    /**
     * Null until assigned; the abstract setter is the only path declared here.
     */
    protected Interface442Response.TDD repaymentModel;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores the seven view and binding
     * arguments in their final fields.
     */
    protected LayoutRepaymentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, CreditCardSelectorDL cardSelector, LinearLayout contentLayout, TwoTextProgressBinding includedBinding, TextView amountText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardSelector = cardSelector;
        this.contentLayout = contentLayout;
        this.includedBinding = includedBinding;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull public static LayoutRepaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static LayoutRepaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires inflateInternal to map layout_repayment to this class.
        return (LayoutRepaymentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_repayment, root, attachToRoot, bindingComponent);
    }

    public abstract void setRepaymentModel(Interface442Response.TDD repaymentModel);

    public Interface442Response.TDD getRepaymentModel() {
        return repaymentModel;
    }
}
