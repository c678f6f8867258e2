/*
 * Holds a label TextView and a value TextView for one details info row. It inflates the row's
 * layout through the binding runtime with the default component. No data variable is declared, so
 * the two public view fields are the only way this class gives to the row's content.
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

public abstract class HiyuvDetailsInfoRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * The first TextView becomes labelText and the second becomes valueText. Both share a type, so
     * a swap still compiles.
     */
    protected HiyuvDetailsInfoRowBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.labelText = textView;
        this.valueText = textView2;
    }

    @NonNull
    public static HiyuvDetailsInfoRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HiyuvDetailsInfoRowBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (HiyuvDetailsInfoRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hiyuv_details_info_row, viewGroup, z, obj);
    }
}
