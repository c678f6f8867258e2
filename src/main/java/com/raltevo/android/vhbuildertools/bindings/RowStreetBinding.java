/*
 * Abstract data-binding holder for R.layout.row_street that exposes its single TextView as
 * streetName. The inflate overloads pass the parent and attach flag to
 * ViewDataBinding.inflateInternal, and the shorter one supplies DataBindingUtil's default
 * component.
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

public abstract class RowStreetBinding extends ViewDataBinding {
    @NonNull
    public final TextView streetName;

    protected RowStreetBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.streetName = textView;
    }

    @NonNull
    public static RowStreetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowStreetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast succeeds only when data binding maps row_street to a RowStreetBinding subclass;
        // otherwise it throws ClassCastException.
        return (RowStreetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_street, viewGroup, z, obj);
    }
}
