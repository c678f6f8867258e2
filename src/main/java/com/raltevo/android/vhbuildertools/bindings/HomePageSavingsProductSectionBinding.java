/*
 * Binding for the home page savings product section. It holds title, content, header, product,
 * balance and action views along with two nested binding objects. There are two variables, a
 * ProductModel and a ProductsSavingsSectionView. Each has an abstract setter implemented by the
 * subclass and a getter that reads the protected field, which is null until assigned. Callers
 * inflate the binding, call both setters in either order, and read back through the getters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.productmodel.ProductModel;
import com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView;
import com.renletix.leumicard.R;

/**
 * Binding for R.layout.home_page_savings_product_section. Most members are views, but
 * savingsHeader and savingsFooter hold binding objects.
 */
public abstract class HomePageSavingsProductSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout productLayout;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView rateText;
    @NonNull
    public final AppCompatTextView dateText;
    /**
     * Not one of this layout's direct views. Reach its views through this binding object's own
     * members rather than through this class.
     */
    @NonNull
    public final ProgressAnimationBinding4 savingsHeader;
    @NonNull
    public final ConstraintLayout summaryCard;
    /**
     * Typed HomePageProductErrorLoadingBinding, not a View. Like savingsHeader, it is passed in by the
     * constructor and never reassigned.
     */
    @NonNull
    public final HomePageProductErrorLoadingBinding savingsFooter;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * Starts null, like savingsProduct. Neither field is written anywhere in this class.
     */
    protected ProductsSavingsSectionView savingsSummary;
    protected ProductModel savingsProduct;

    /**
     * The int is the local field count for ViewDataBinding. There are sixteen view and binding
     * arguments, and savingsHeader and savingsFooter sit between the views, after dateText and
     * after summaryCard. Six arguments are AppCompatTextView, so any swap among titleText,
     * subtitleText, valueText, rateText, dateText and actionText compiles but binds the wrong
     * view.
     */
    protected HomePageSavingsProductSectionBinding(Object obj, View view, int i, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat contentLayout, RelativeLayout headerLayout, AppCompatImageView iconImage, ConstraintLayout productLayout, RelativeLayout balanceLayout, AppCompatTextView valueText, AppCompatTextView rateText, AppCompatTextView dateText, ProgressAnimationBinding4 savingsHeader, ConstraintLayout summaryCard, HomePageProductErrorLoadingBinding savingsFooter, RelativeLayout actionLayout, AppCompatImageView arrowImage, AppCompatTextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.productLayout = productLayout;
        this.balanceLayout = balanceLayout;
        this.valueText = valueText;
        this.rateText = rateText;
        this.dateText = dateText;
        this.savingsHeader = savingsHeader;
        this.summaryCard = summaryCard;
        this.savingsFooter = savingsFooter;
        this.actionLayout = actionLayout;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
    }

    @NonNull
    public static HomePageSavingsProductSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageSavingsProductSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast depends on the generated binding for home_page_savings_product_section
        // extending this class.
        return (HomePageSavingsProductSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_savings_product_section, viewGroup, attachToRoot, obj);
    }

    public abstract void setSavingsProduct(ProductModel savingsProduct);

    public abstract void setSavingsSummary(ProductsSavingsSectionView savingsSummary);

    /**
     * Returns whatever the subclass stored, or null before that. It does not trigger any binding.
     */
    public ProductModel getSavingsProduct() {
        return savingsProduct;
    }

    /**
     * Same rule as getSavingsProduct: a plain read of the protected field.
     */
    public ProductsSavingsSectionView getSavingsSummary() {
        return savingsSummary;
    }
}
