/*
 * Holds typed references to the views of the fragment_eco_bill_payment_method layout for a
 * concrete subclass to bind: three text views and three nested bindings for included layouts (two
 * RecyclerCardItemBinding and one FrameTextViewBinding). The static inflate methods load the
 * layout through ViewDataBinding.inflateInternal and cast the result. The subclass passes its
 * looked-up views to the protected constructor, which stores them in public final fields.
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

public abstract class EcoBillPaymentMethodBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerCardItemBinding headerInclude;
    @NonNull
    public final RecyclerCardItemBinding footerInclude;
    @NonNull
    public final FrameTextViewBinding methodSelector;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must match
     * them by position; localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected EcoBillPaymentMethodBinding(Object bindingComponent, View root, int localFieldCount, RecyclerCardItemBinding headerInclude, TextView titleText, FrameTextViewBinding methodSelector, TextView subtitleText, TextView amountText, RecyclerCardItemBinding footerInclude) {
        super(bindingComponent, root, localFieldCount);

        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.methodSelector = methodSelector;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.footerInclude = footerInclude;
    }

    @NonNull
    public static EcoBillPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean flag) {
        return inflate(inflater, viewGroup, flag, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static EcoBillPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean flag, Object bindingComponent) {
        // The cast only succeeds when the layout resource maps to a subclass of this type.
        return (EcoBillPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eco_bill_payment_method, viewGroup, flag, bindingComponent);
    }
}
