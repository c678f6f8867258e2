/*
 * Abstract data binding for the insights_fragment layout that holds final references to six of its
 * parts: four views and two bindings of included layouts. A concrete subclass passes those parts
 * in through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the insights_fragment layout id, and every bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that CryptoInitBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView homepageInsightsRecyclerView;
    @NonNull
    public final TextView homepageInsightsTitle;
    /**
     * This holds a binding of an included layout rather than a view, so its inner views are
     * reached through it.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final LinearLayout linlayPager;
    @NonNull
    public final HomePageCryptoInitItemBinding cryptoInit;

    /**
     * The base constructor receives the component, the root and the count of observed local
     * fields. The six references are then stored in the order of the parameters.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, RecyclerView homepageInsightsRecyclerView, TextView homepageInsightsTitle, ErrorLayoutBinding errorLayout, LinearLayout linlayPager, HomePageCryptoInitItemBinding cryptoInit) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.homepageInsightsRecyclerView = homepageInsightsRecyclerView;
        this.homepageInsightsTitle = homepageInsightsTitle;
        this.errorLayout = errorLayout;
        this.linlayPager = linlayPager;
        this.cryptoInit = cryptoInit;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates insights_fragment with root as the parent and adds the view to
        // root only when attachToRoot is true. It returns the binding made for that layout, typed
        // here as ListScreenBinding.
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.insights_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the layout detached, so no parent's layout
        // parameters are applied to its root.
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.insights_fragment, null, false, component);
    }

    public static ListScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from insights_fragment. The cast holds only when
        // the layout id maps to a subclass of this type.
        return (ListScreenBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.insights_fragment);
    }
}
