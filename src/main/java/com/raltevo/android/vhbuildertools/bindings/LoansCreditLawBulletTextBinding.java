/*
 * Declares the binding for a bullet row that shows an icon beside a text view and binds one
 * Interface453Response.DO.DLPan value. inflate builds it from loans_credit_law_bullet_text_value.
 * setDlPan is left to a subclass, and getDlPan returns whatever that subclass stored, or null
 * before any assignment.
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
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawBulletTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    protected Interface453Response.DO.DLPan dlPan;

    protected LoansCreditLawBulletTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title) { super(_bindingComponent, _root, _localFieldCount); this.icon = icon; this.title = title; }

    public abstract void setDlPan(Interface453Response.DO.DLPan dlPan);

    @NonNull
    public static LoansCreditLawBulletTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static LoansCreditLawBulletTextBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (LoansCreditLawBulletTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loans_credit_law_bullet_text_value, root, attachToRoot, component); }

    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }
}
