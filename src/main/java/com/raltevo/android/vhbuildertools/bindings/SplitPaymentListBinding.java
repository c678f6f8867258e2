/*
 * Binds the split payment list layout's LinearLayout and ScrollView to an Interface458Response.DO
 * value. Subclasses implement setData, whose parameter is named envelope. getData returns the
 * protected data field, which is null until a subclass stores it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface458Response;

public abstract class SplitPaymentListBinding extends ViewDataBinding{

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The two views differ in type, so the compiler checks the argument order.
     */
    protected SplitPaymentListBinding(Object obj, View root, int i,
                                      LinearLayout linearLayout, ScrollView scrollView2) {
        super(obj, root, i);
        this.container = linearLayout;
        this.scrollView = scrollView2;
    }

    protected Interface458Response.DO data;

    public abstract void setData(Interface458Response.DO envelope);

    @NonNull
    public static SplitPaymentListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplitPaymentListBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates R.layout.perut_hiyuvim_split_payment_list; attachToParent true attaches the
        // root to parent at once.
        return (SplitPaymentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perut_hiyuvim_split_payment_list, parent, attachToParent, component);
    }

    public Interface458Response.DO getData() {
        return data;
    }
}
