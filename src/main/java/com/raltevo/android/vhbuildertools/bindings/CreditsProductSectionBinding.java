/*
 * Holds fifteen typed references from layout home_page_credits_product_section. Two of them,
 * loadingItem and initLoadingItem, are bindings of included layouts rather than views. It also
 * holds two nullable variables, presenter of type CreditsDataObject and viewModel of type
 * BannerSectionView. A concrete subclass passes the views to the protected constructor in
 * parameter order and implements the abstract setters, which store into the protected fields the
 * getters read back. Static inflate and bind overloads create the binding against that one layout
 * id, with DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.credits.CreditsDataObject;
import com.raltevo.android.vhbuildertools.banner.BannerSectionView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HomePageCreditsBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class CreditsProductSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView view10;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding, not a View. Its own fields reach the included layout's views, and
     * its getRoot() returns the included root.
     */
    @NonNull
    public final HomePageProductErrorLoadingBinding loadingItem;
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    /**
     * Typed as AppCompatTextView, so text calls work on it directly, as they do on actionLayout.
     */
    @NonNull
    public final AppCompatTextView cardLayout;
    @NonNull
    public final AppCompatTextView actionLayout;
    /**
     * Also a nested binding, like loadingItem, and reached the same way.
     */
    @NonNull
    public final ProgressAnimationBinding4 initLoadingItem;
    @NonNull
    public final ConstraintLayout view1;
    @NonNull
    public final RelativeLayout view0;

    /**
     * Backs getPresenter; it stays null until the subclass setter writes it.
     */
    @Nullable
    protected CreditsDataObject presenter;

    @Nullable
    protected BannerSectionView viewModel;

    /**
     * Parameter order must match the order in which the subclass reads its bindings array. Several
     * parameters share a type, such as the five AppCompatTextViews, so a swap between them would
     * still compile but wire the wrong views.
     */
    protected CreditsProductSectionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView view10, LinearLayoutCompat rootLayout, ConstraintLayout contentLayout, HomePageProductErrorLoadingBinding loadingItem, RelativeLayout buttonLayout, android.widget.TextView firstLabel, android.widget.TextView titleText, android.widget.TextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView cardLayout, AppCompatTextView actionLayout, ProgressAnimationBinding4 initLoadingItem, ConstraintLayout view1, RelativeLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.view10 = view10;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingItem = loadingItem;
        this.buttonLayout = buttonLayout;
        this.firstLabel = firstLabel;
        this.titleText = titleText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.cardLayout = cardLayout;
        this.actionLayout = actionLayout;
        this.initLoadingItem = initLoadingItem;
        this.view1 = view1;
        this.view0 = view0;
    }

    public abstract void setPresenter(@Nullable CreditsDataObject presenter);

    @Nullable
    public CreditsDataObject getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(@Nullable BannerSectionView viewModel);

    @Nullable
    public BannerSectionView getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CreditsProductSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditsProductSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged. With attachToRoot false, the caller
        // adds getRoot() to a parent itself.
        return ViewDataBinding.<CreditsProductSectionBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_credits_product_section, root, attachToRoot, component);
    }

    @NonNull
    public static CreditsProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditsProductSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the parent is null and nothing is attached.
        return ViewDataBinding.<CreditsProductSectionBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_credits_product_section, null, false, component);
    }

    public static CreditsProductSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreditsProductSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from home_page_credits_product_section, since the
        // lookup is keyed by that layout id.
        return (CreditsProductSectionBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.home_page_credits_product_section);
    }
}
