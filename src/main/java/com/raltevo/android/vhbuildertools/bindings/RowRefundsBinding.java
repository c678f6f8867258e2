/*
 * Binds the row_refunds layout, with no bound variables. It exposes five text views (title, date,
 * amount, status and action), a details LinearLayout and a footer RelativeLayout. Code that fills
 * a refund row writes to these fields directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowRefundsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountText;

    /**
     * Five parameters share the TextView type, and their order differs from the field
     * declarations. A swapped argument would compile and put, for example, the amount into the
     * date view.
     */
    protected RowRefundsBinding(
            Object obj,
            View view,
            int i,
            TextView titleText,
            TextView dateText,
            TextView amountText,
            LinearLayout detailsLayout,
            TextView statusText,
            RelativeLayout footerLayout,
            TextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }

    @NonNull
    public static RowRefundsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Falls back to DataBindingUtil's default component, which stays null unless one was
        // registered. z is the attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowRefundsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // Inflates row_refunds and returns the binding typed as this class.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.row_refunds,
                viewGroup,
                z,
                obj);
    }
}
