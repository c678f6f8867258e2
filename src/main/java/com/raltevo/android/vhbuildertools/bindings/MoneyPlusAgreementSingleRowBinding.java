/*
 * Holds typed references to the root layout and three text views of the
 * money_plus_agreement_single_row layout. It declares no bound variables, so callers set the texts
 * on the fields directly. The inflate overloads delegate to ViewDataBinding.inflateInternal with
 * that layout id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class MoneyPlusAgreementSingleRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping: the first TextView becomes titleText, the second subtitleText and the
     * third amountText.
     */
    protected MoneyPlusAgreementSingleRowBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
    }

    @NonNull
    public static MoneyPlusAgreementSingleRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent; z controls whether the root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoneyPlusAgreementSingleRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MoneyPlusAgreementSingleRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_plus_agreement_single_row, viewGroup, z, obj);
    }
}
