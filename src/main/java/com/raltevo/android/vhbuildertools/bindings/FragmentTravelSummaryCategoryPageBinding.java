/*
 * Abstract binding for the fragment_travel_summary_category_page layout, holding five views in
 * public final fields and created through static inflate overloads that delegate to
 * ViewDataBinding.inflateInternal. Three extra getters hand back the title, subtitle and container
 * fields under other names, so both names refer to the very same view objects.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class FragmentTravelSummaryCategoryPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Arguments are positional: title, subtitle, container, image, footer. Three are TextView, so
     * a caller that swaps them still compiles but fills the wrong fields.
     */
    protected FragmentTravelSummaryCategoryPageBinding(Object object, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, ImageView imageView, TextView textView3) {
        super(object, view, i);
        this.title = textView;
        this.subtitle = textView2;
        this.container = linearLayout;
        this.image = imageView;
        this.footer = textView3;
    }

    @Deprecated
    @NonNull
    public static FragmentTravelSummaryCategoryPageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentTravelSummaryCategoryPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_travel_summary_category_page, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentTravelSummaryCategoryPageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component, so the deprecated four-argument overload does
        // the actual inflation.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout's asterisk view, which the concrete binding passes in the title slot.
     */
    @NonNull
    public TextView getAsterisk() {
        return title;
    }

    /**
     * The layout's button view, which the concrete binding passes in the subtitle slot.
     */
    @NonNull
    public TextView getButton() {
        return subtitle;
    }

    /**
     * The layout's categoriesLayout view, which the concrete binding passes in the container slot.
     */
    @NonNull
    public LinearLayout getCategoriesLayout() {
        return container;
    }
}
