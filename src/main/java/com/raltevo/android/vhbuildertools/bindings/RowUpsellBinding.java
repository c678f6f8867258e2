/*
 * Holds typed references to the three text views of the row_upsell layout and inflates that layout
 * through data binding.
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

public abstract class RowUpsellBinding extends ViewDataBinding {

    @NonNull
    public final TextView upsellAction;

    @NonNull
    public final TextView upsellSubtitle;

    @NonNull
    public final TextView upsellTitle;

    /**
     * The three TextViews go to title, subtitle and action in that order. They share one type, so
     * a wrong order still compiles.
     */
    protected RowUpsellBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.upsellTitle = textView;
        this.upsellSubtitle = textView2;
        this.upsellAction = textView3;
    }

    @NonNull
    public static RowUpsellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component; the boolean says whether the inflated view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowUpsellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on the binding that is generated for R.layout.row_upsell being a
        // RowUpsellBinding.
        return (RowUpsellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_upsell, viewGroup, z, obj);
    }
}
