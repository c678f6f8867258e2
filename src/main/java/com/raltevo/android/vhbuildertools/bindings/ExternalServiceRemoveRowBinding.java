/*
 * Declares the binding for the row_external_service_remove layout: five non-null view references
 * supplied by the concrete subclass, and no bound variables. The inflate overloads are the way in,
 * and the shorter one supplies the default component.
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

public abstract class ExternalServiceRemoveRowBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    protected ExternalServiceRemoveRowBinding(Object obj, View root, int i, View rootView, ImageView iconView, TextView titleText, TextView subtitleText, TextView actionText) {
        super(obj, root, i);
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ExternalServiceRemoveRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExternalServiceRemoveRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding class the library maps to
        // this layout id. attachToRoot has its usual LayoutInflater meaning.
        return (ExternalServiceRemoveRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_external_service_remove, root, attachToRoot, component);
    }
}
