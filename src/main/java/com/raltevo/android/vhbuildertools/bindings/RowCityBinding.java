/*
 * Holds the single text view of a city row, and inflates that row through the data binding library
 * with the default component unless one is given.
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

public abstract class RowCityBinding extends ViewDataBinding {

    @NonNull
    public final TextView cityText;

    protected RowCityBinding(Object component, View root, int localFieldCount, TextView cityText) {
        super(component, root, localFieldCount);
        this.cityText = cityText;
    }

    @NonNull
    public static RowCityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent, which may be null, only supplies layout parameters,
        // and the caller adds the row itself.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCityBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        return (RowCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_city, parent, root, component);
    }
}
