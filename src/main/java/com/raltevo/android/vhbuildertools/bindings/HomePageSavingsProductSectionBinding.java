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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.products.ProductModel;
import com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView;
import com.renletix.leumicard.R;

/**
 * Binding for R.layout.home_page_savings_product_section. Most members are views, but
 * includedLoading and includedError hold binding objects.
 */
public abstract class HomePageSavingsProductSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final RelativeLayout savingsSummary;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout savingsProduct;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView rateText;
    @NonNull
    public final AppCompatTextView dateText;
    /**
     * Typed ProgressAnimationBinding4, not a View, so its views are reached through this object.
     */
    @NonNull
    public final ProgressAnimationBinding4 includedLoading;
    @NonNull
    public final ConstraintLayout summaryCard;
    /**
     * Typed ActionCardBinding2, not a View. Like includedLoading, it is passed in by the
     * constructor and never reassigned.
     */
    @NonNull
    public final ActionCardBinding2 includedError;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * Both variables stay null until their setters run, and only subclasses can read them.
     */
    protected ProductsSavingsSectionView sectionView;
    protected ProductModel product;

    /**
     * Sixteen arguments are stored in declaration order. Several share AppCompatTextView or
     * RelativeLayout, so a swap compiles silently.
     */
    protected HomePageSavingsProductSectionBinding(Object obj, View view, int i, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat contentLayout, RelativeLayout savingsSummary, AppCompatImageView iconImage, ConstraintLayout savingsProduct, RelativeLayout balanceLayout, AppCompatTextView valueText, AppCompatTextView rateText, AppCompatTextView dateText, ProgressAnimationBinding4 includedLoading, ConstraintLayout summaryCard, ActionCardBinding2 includedError, RelativeLayout actionLayout, AppCompatImageView arrowImage, AppCompatTextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.savingsSummary = savingsSummary;
        this.iconImage = iconImage;
        this.savingsProduct = savingsProduct;
        this.balanceLayout = balanceLayout;
        this.valueText = valueText;
        this.rateText = rateText;
        this.dateText = dateText;
        this.includedLoading = includedLoading;
        this.summaryCard = summaryCard;
        this.includedError = includedError;
        this.actionLayout = actionLayout;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
    }

    /**
     * Passes the default binding component. If attachToRoot is true, viewGroup must be non-null.
     */
    @NonNull
    public static HomePageSavingsProductSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageSavingsProductSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast fails if home_page_savings_product_section yields another binding class.
        return (HomePageSavingsProductSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_savings_product_section, viewGroup, attachToRoot, obj);
    }

    /**
     * Implemented by the concrete subclass. The two setters are independent, and neither checks
     * the other's value.
     */
    public abstract void setProduct(ProductModel product);

    public abstract void setSectionView(ProductsSavingsSectionView sectionView);
}
