package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HomePageLoadingBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters. It is a
 * HomePageCreditProductsBinding (same layout, same views), so the binding the mapper makes for
 * home_page_credit_products_view is what CreditProductsSectionView inflates through that class.
 * errorInclude, recyclerView and loadingInclude are the names HomePageLoadingBinding uses for
 * headerView, productsList and footerView.
 */
public abstract class HomePageLoadingBaseBinding extends HomePageCreditProductsBinding {
    @NonNull
    public final PanelBinding errorInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressAnimationBinding4 loadingInclude;

    protected HomePageLoadingBaseBinding(Object bindingComponent, View root, int localFieldCount, PanelBinding errorInclude, RecyclerView recyclerView, AppCompatTextView titleText, ProgressAnimationBinding4 loadingInclude, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount, errorInclude, recyclerView, titleText, loadingInclude, rootLayout);
        this.errorInclude = errorInclude;
        this.recyclerView = recyclerView;
        this.loadingInclude = loadingInclude;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static HomePageLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePageLoadingBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_credit_products_view, root, attachToRoot, component);
    }

    @NonNull
    public static HomePageLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomePageLoadingBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_credit_products_view, null, false, component);
    }

    public static HomePageLoadingBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageLoadingBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomePageLoadingBaseBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.home_page_credit_products_view);
    }
}
