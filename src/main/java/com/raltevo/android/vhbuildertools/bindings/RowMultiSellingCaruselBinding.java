/*
 * Abstract binding for the row_multi_selling_carusel layout, keeping an icon, a root
 * RelativeLayout and three TextViews in public final fields. The static inflate overloads create
 * it through ViewDataBinding.inflateInternal, the three-argument one supplying DataBindingUtil's
 * default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class RowMultiSellingCaruselBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView value;

    /**
     * Arguments are positional: icon, root, name, description, value. The last three share a type,
     * so reordering them compiles yet swaps the text fields.
     */
    protected RowMultiSellingCaruselBinding(Object object, View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, i);
        this.icon = appCompatImageView;
        this.root = relativeLayout;
        this.name = textView;
        this.description = textView2;
        this.value = textView3;
    }

    @Deprecated
    @NonNull
    public static RowMultiSellingCaruselBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RowMultiSellingCaruselBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_multi_selling_carusel, viewGroup, z, obj);
    }

    @NonNull
    public static RowMultiSellingCaruselBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
