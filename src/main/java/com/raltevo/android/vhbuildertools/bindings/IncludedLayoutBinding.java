package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * Binding of layout pwm_payments_details, the payment details block that the payment gateway
 * screen includes twice. Its four text views are filled by the screen: i0 and j0 hold the first
 * number and name, k0 and l0 the secondary ones.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView i0;
    @NonNull
    public final TextView j0;
    @NonNull
    public final TextView k0;
    @NonNull
    public final TextView l0;

    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView i0, TextView j0, TextView k0, TextView l0) {
        super(bindingComponent, root, localFieldCount);
        this.i0 = i0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludedLayoutBinding>inflateInternal(inflater, R.layout.pwm_payments_details, root, attachToRoot, component);
    }

    public static IncludedLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludedLayoutBinding) bind(component, view, R.layout.pwm_payments_details);
    }
}
