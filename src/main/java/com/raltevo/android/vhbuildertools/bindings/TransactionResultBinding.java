/*
 * Exposes the icon, title, subtitle and amount views of the fragment_transaction_result layout
 * with no bound variable; a caller inflates it and fills the views directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TransactionResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;

    /**
     * The views are stored as passed, after the base class records the root view and
     * observed-field count.
     */
    protected TransactionResultBinding(Object obj, View view, int localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, TextView amountText) {
        super(obj, view, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    @NonNull
    public static TransactionResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses DataBindingUtil's default component; z decides whether the root is attached to
        // container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class.
        return (TransactionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_result, container, z, obj);
    }
}
