/*
 * Abstract binding for the product_regular_item layout, exposing thirteen views as public final
 * fields and two protected variables, category and item. The abstract setCategory and setItem
 * leave storage and view updates to a concrete subclass, while getCategory and getItem just return
 * the protected fields. Instances come from static inflate overloads that pass the
 * product_regular_item layout id to ViewDataBinding.inflateInternal.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject;
import com.renletix.leumicard.R;

public abstract class ProductRegularItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView awardDate;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatImageView animatedFooter;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final RelativeLayout root;
    /**
     * Never assigned in this class; they stay null until a subclass writes them, and the getters
     * return them as they stand.
     */
    protected ScreenActionListener category;
    protected ProductDataObject item;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView actionButton;
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView caption;

    /**
     * The view arguments are positional and not in field-declaration order. The order is animatedFooter,
     * title, container, progressBar, content, subtitle, image, actionButton, label, awardDate, root, status,
     * caption. Most are AppCompatTextView, so a reordered caller still compiles but fills the
     * wrong fields.
     */
    protected ProductRegularItemBinding(Object object, View view, int i, AppCompatImageView animatedFooter, AppCompatTextView title, LinearLayoutCompat container, ProgressBar progressBar, android.widget.TextView content, AppCompatTextView subtitle, AppCompatImageView image, AppCompatTextView actionButton, AppCompatTextView label, AppCompatTextView awardDate, RelativeLayout root, AppCompatTextView status, AppCompatTextView caption) {
        super(object, view, i);
        this.animatedFooter = animatedFooter;
        this.title = title;
        this.container = container;
        this.progressBar = progressBar;
        this.content = content;
        this.subtitle = subtitle;
        this.image = image;
        this.actionButton = actionButton;
        this.label = label;
        this.awardDate = awardDate;
        this.root = root;
        this.status = status;
        this.caption = caption;
    }

    @Deprecated
    @NonNull
    public static ProductRegularItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast trusts inflateInternal to return a subclass generated for product_regular_item;
        // the inflated root is attached to viewGroup only when z is true.
        return (ProductRegularItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_regular_item, viewGroup, z, obj);
    }

    /**
     * Subclasses implement these to take the listener and data object; nothing in this class calls
     * them.
     */
    public abstract void setCategory(ScreenActionListener screenActionListener);

    public abstract void setItem(ProductDataObject productDataObject);

    @NonNull
    public static ProductRegularItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil's default component and defers to the deprecated overload, the
        // one place inflation happens.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public ScreenActionListener getCategory() {
        return category;
    }

    public ProductDataObject getItem() {
        return item;
    }
}
