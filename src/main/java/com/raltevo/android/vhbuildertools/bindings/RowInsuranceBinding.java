/*
 * Exposes the nine TextViews of the row_insurance layout: label, value, date, amount, type,
 * status, note, detail and extra. No variable is bound, so whoever inflates the row writes each
 * text itself.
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

public abstract class RowInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView extraText;

    /**
     * The nine TextView arguments are positional and all of one type, so their order must follow
     * label, value, date, amount, type, status, note, detail, extra for each field to hold the
     * intended view.
     */
    protected RowInsuranceBinding(Object obj, View view, int localFieldCount, TextView labelText, TextView valueText, TextView dateText, TextView amountText, TextView typeText, TextView statusText, TextView noteText, TextView detailText, TextView extraText) {
        super(obj, view, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    @NonNull
    public static RowInsuranceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default component; z decides whether the row is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowInsuranceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if row_insurance is bound to another class.
        return (RowInsuranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_insurance, container, z, obj);
    }
}
