/*
 * Abstract binding for the trasfer_digital layout, holding an icon, a Toolbar, a LinearLayout and
 * four TextViews in public final fields. Instances are created only by the static inflate
 * overloads, which hand the layout id to ViewDataBinding.inflateInternal; the three-argument form
 * adds DataBindingUtil's default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TrasferDigitalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView date;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView amount;

    /**
     * Argument order is icon, title, container, subtitle, date, amount, toolbar; title, subtitle,
     * date and amount are all TextView, so a caller that mixes them up still compiles but fills
     * the wrong fields.
     */
    protected TrasferDigitalBinding(Object object, View view, int i, AppCompatImageView appCompatImageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, Toolbar toolbar) {
        super(object, view, i);
        this.icon = appCompatImageView;
        this.title = textView;
        this.container = linearLayout;
        this.subtitle = textView2;
        this.date = textView3;
        this.amount = textView4;
        this.toolbar = toolbar;
    }

    @Deprecated
    @NonNull
    public static TrasferDigitalBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TrasferDigitalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.trasfer_digital, viewGroup, z, obj);
    }

    @NonNull
    public static TrasferDigitalBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
