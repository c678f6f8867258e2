/*
 * Exposes the four text views of the pwm_payments_details layout, with static helpers that inflate
 * the layout or bind an existing view of it. No variables are declared, so texts are set on the
 * views directly.
 */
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
 * screen includes twice. Its four text views are filled by the screen: numberText and
 * nameText hold the first number and name, secondaryNumberText and secondaryNameText the
 * secondary ones.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView secondaryNumberText;
    @NonNull
    public final TextView secondaryNameText;

    /**
     * Views are stored in parameter order: number, name, then the secondary number and name.
     */
    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView numberText, TextView nameText, TextView secondaryNumberText, TextView secondaryNameText) {
        super(bindingComponent, root, localFieldCount);
        this.numberText = numberText;
        this.nameText = nameText;
        this.secondaryNumberText = secondaryNumberText;
        this.secondaryNameText = secondaryNameText;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies DataBindingUtil's default component, and the four-argument
        // overload takes the component explicitly.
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
        // This unqualified three-argument call resolves to ViewDataBinding's static bind, because
        // this class's own bind methods take one or two arguments. The result is then cast to this
        // type.
        return (IncludedLayoutBinding) bind(component, view, R.layout.pwm_payments_details);
    }
}
