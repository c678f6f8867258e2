/*
 * Holds the many views of the home_page_money_pockets_product_section layout and two bound values,
 * a PocketPanelData view model and a PocketsHomeView section model. Two nested bindings,
 * productView and includedBinding, are reached through this object, along with a RecyclerView for
 * the product list. Besides the usual inflate, setter and getter members it adds three aliases:
 * getLoadingLayout and getPocketsContainer return existing fields under other names, and
 * setPocketsData forwards to setViewModel, so both setter paths end in the same subclass method.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView;
import com.raltevo.android.vhbuildertools.G9.PocketPanelData;
import com.renletix.leumicard.R;

public abstract class HomePageMoneyPocketsProductSectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Nested binding of type HomePageProductErrorLoadingBinding; its own views are reached through
     * it rather than through fields of this class.
     */
    @NonNull
    public final HomePageProductErrorLoadingBinding productView;

    @NonNull
    public final RelativeLayout pocketsLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * Displays no items until the code that owns this binding attaches an adapter.
     */
    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatImageView chevronImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView descriptionLabel;

    /**
     * Also returned by getLoadingLayout, so both names refer to the same binding object.
     */
    @NonNull
    public final ProgressAnimationBinding4 includedBinding;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final RelativeLayout helpLayout;

    @NonNull
    public final AppCompatTextView helpTitle;

    @NonNull
    public final AppCompatTextView helpText;

    /**
     * Backing field for getViewModel; null until assigned, since this class only declares the
     * abstract setter and setPocketsData merely forwards to it.
     */
    protected PocketPanelData viewModel;

    /**
     * Backing field for getSectionModel; likewise null until the subclass setter or other code
     * with protected access assigns it.
     */
    protected PocketsHomeView sectionModel;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores all twenty-seven view and
     * binding arguments in their final fields. Several of them share a type, so a swapped pair of
     * arguments would still compile but wire the wrong view.
     */
    protected HomePageMoneyPocketsProductSectionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat rootLayout, AppCompatImageView iconImage, AppCompatTextView titleText, LottieAnimationView animationView, AppCompatTextView subtitleText, LinearLayoutCompat contentLayout, ConstraintLayout cardLayout, HomePageProductErrorLoadingBinding productView, RelativeLayout pocketsLayout, AppCompatImageView arrowImage, RecyclerView productList, View dividerView, AppCompatTextView amountText, AppCompatTextView balanceText, AppCompatImageView chevronImage, View bottomDivider, ConstraintLayout footerLayout, RelativeLayout footerContainer, AppCompatTextView titleLabel, AppCompatTextView descriptionLabel, ProgressAnimationBinding4 includedBinding, ConstraintLayout actionLayout, RelativeLayout actionContainer, AppCompatImageView actionIcon, RelativeLayout helpLayout, AppCompatTextView helpTitle, AppCompatTextView helpText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardLayout = cardLayout;
        this.productView = productView;
        this.pocketsLayout = pocketsLayout;
        this.arrowImage = arrowImage;
        this.productList = productList;
        this.dividerView = dividerView;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.chevronImage = chevronImage;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
        this.footerContainer = footerContainer;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.includedBinding = includedBinding;
        this.actionLayout = actionLayout;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.helpLayout = helpLayout;
        this.helpTitle = helpTitle;
        this.helpText = helpText;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false the caller must add
     * getRoot() to a parent itself.
     */
    @NonNull public static HomePageMoneyPocketsProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static HomePageMoneyPocketsProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while inflateInternal maps home_page_money_pockets_product_section
        // to this class.
        return (HomePageMoneyPocketsProductSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_page_money_pockets_product_section, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(PocketPanelData viewModel);

    public abstract void setSectionModel(PocketsHomeView sectionModel);

    public PocketPanelData getViewModel() {
        return viewModel;
    }

    public PocketsHomeView getSectionModel() {
        return sectionModel;
    }

    /**
     * The layout's loadingLayout view (held as includedBinding).
     */
    public ProgressAnimationBinding4 getLoadingLayout() {
        // Returns the includedBinding reference itself, so calls made through either name act on
        // the same binding.
        return includedBinding;
    }

    /**
     * The layout's pocketsContainer view (held as cardLayout).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getPocketsContainer() {
        // Same object as the public cardLayout field; no lookup happens.
        return cardLayout;
    }

    /**
     * setViewModel under the variable name the callers use.
     */
    public void setPocketsData(com.raltevo.android.vhbuildertools.G9.PocketPanelData value) {
        // Carries no logic of its own: whatever setViewModel does in the subclass happens here,
        // and getViewModel then reads the same field that implementation may set.
        setViewModel(value);
    }
}
