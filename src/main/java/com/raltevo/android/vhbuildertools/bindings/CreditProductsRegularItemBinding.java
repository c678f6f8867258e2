/*
 * Declares the typed view and variable surface of layout credit_products_aggregated_regular_item:
 * one text view, linkText, plus two nullable variables, itemAction of type AggregatedHeader and
 * itemModel of type SimpleAdapter. Subclasses implement the two abstract setters and store values
 * into the protected fields that the getters return. Every static inflate and bind overload
 * resolves to that same layout id through ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.adapters.SimpleAdapter;
import com.raltevo.android.vhbuildertools.creditlist.AggregatedHeader;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;

/**
 * Abstract binding that LinkTextItemBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class CreditProductsRegularItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView linkText;

    /**
     * Backs getItemAction; it stays null until a subclass setter writes it.
     */
    @Nullable
    protected AggregatedHeader itemAction;

    @Nullable
    protected SimpleAdapter itemModel;

    protected CreditProductsRegularItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.linkText = linkText;
    }

    public abstract void setItemAction(@Nullable AggregatedHeader itemAction);

    @Nullable
    public AggregatedHeader getItemAction() {
        return itemAction;
    }

    public abstract void setItemModel(@Nullable SimpleAdapter itemModel);

    /**
     * Returns whatever the subclass last stored, which may be null.
     */
    @Nullable
    public SimpleAdapter getItemModel() {
        return itemModel;
    }

    @NonNull
    public static CreditProductsRegularItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditProductsRegularItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater. With attachToRoot true the view is
        // added to root; with false, root only supplies layout params.
        return ViewDataBinding.<CreditProductsRegularItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.credit_products_aggregated_regular_item, root, attachToRoot, component);
    }

    /**
     * Shortcut with no parent: the layout is inflated detached, so its root gets no parent-derived
     * layout params.
     */
    @NonNull
    public static CreditProductsRegularItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditProductsRegularItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CreditProductsRegularItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.credit_products_aggregated_regular_item, null, false, component);
    }

    public static CreditProductsRegularItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreditProductsRegularItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout's id, so the view should be the root inflated from
        // credit_products_aggregated_regular_item.
        return (CreditProductsRegularItemBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.credit_products_aggregated_regular_item);
    }
}
