/*
 * Declares the binding for a title row in the credit products list that has a single label and two
 * bound variables: a SimpleAdapter named header and an AggregatedHeader named footer. inflate
 * builds it from credit_products_aggregated_title_item and casts the result. A subclass implements
 * both setters, and the two getters return the protected fields as stored.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.adapters.SimpleAdapter;
import com.raltevo.android.vhbuildertools.creditlist.AggregatedHeader;
import com.renletix.leumicard.R;

public abstract class CreditProductsAggregatedTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;

    protected AggregatedHeader footer;

    /**
     * Typed as SimpleAdapter; null until setHeader's implementation assigns it.
     */
    protected SimpleAdapter header;

    protected CreditProductsAggregatedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView label) { super(_bindingComponent, _root, _localFieldCount); this.label = label; }

    public abstract void setHeader(SimpleAdapter header);

    public abstract void setFooter(AggregatedHeader footer);

    @NonNull
    public static CreditProductsAggregatedTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static CreditProductsAggregatedTitleBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (CreditProductsAggregatedTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credit_products_aggregated_title_item, root, attachToRoot, component); }

    public AggregatedHeader getFooter() {
        return footer;
    }

    public SimpleAdapter getHeader() {
        return header;
    }
}
