/*
 * Holds the views of the conversion calculator section layout, including the bindings of two
 * included layouts, and one data variable, a currency-rates panel. Subclasses supply
 * setCurrencyRatesPanel, and the static inflate methods build an instance from the layout
 * resource.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface627Response;

public abstract class ConversionCalculatorSectionBinding extends ViewDataBinding {

    @NonNull
    public final PanelsBinding includedBinding;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatSpinner currencySpinner;

    /**
     * Stays null until an implementation of setCurrencyRatesPanel stores a value;
     * getCurrencyRatesPanel returns it unchanged.
     */
    protected Interface627Response.CurrencyRatesPanel currencyRatesPanel;

    @NonNull
    public final AppCompatTextView convertedAmountText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView rateLabel;

    @NonNull
    public final CardView resultCard;

    @NonNull
    public final ProgressAnimationBinding4 statusLayout;

    /**
     * Each view argument is stored in the field of the same name. The parameter order differs from
     * the field order, so callers must follow the parameters. localFieldCount is passed straight
     * to ViewDataBinding.
     */
    protected ConversionCalculatorSectionBinding(Object bindingComponent, View view, int localFieldCount, PanelsBinding includedBinding, TextInputEditText amountInput, ConstraintLayout rootLayout, AppCompatTextView rateLabel, CardView resultCard, AppCompatTextView convertedAmountText, AppCompatSpinner currencySpinner, ProgressAnimationBinding4 statusLayout, ConstraintLayout containerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.includedBinding = includedBinding;
        this.amountInput = amountInput;
        this.rootLayout = rootLayout;
        this.rateLabel = rateLabel;
        this.resultCard = resultCard;
        this.convertedAmountText = convertedAmountText;
        this.currencySpinner = currencySpinner;
        this.statusLayout = statusLayout;
        this.containerLayout = containerLayout;
    }

    public abstract void setCurrencyRatesPanel(Interface627Response.CurrencyRatesPanel currencyRatesPanel);

    @NonNull
    public static ConversionCalculatorSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversionCalculatorSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to viewGroup. The result is cast to
        // this type, so the layout must be bound to a subclass of it.
        return (ConversionCalculatorSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.conversion_calculator_section, viewGroup, attachToParent, bindingComponent);
    }

    public Interface627Response.CurrencyRatesPanel getCurrencyRatesPanel() {
        return currencyRatesPanel;
    }
}
