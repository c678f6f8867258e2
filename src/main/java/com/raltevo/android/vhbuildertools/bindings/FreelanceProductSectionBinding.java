/*
 * Provides the views of a home-page product section and two bindable variables: a ProductHandler
 * for the section and FreelanceData for the product. Two fields are bindings of included layouts,
 * one for an error state and one for a loading animation, so their views are reached through those
 * bindings. Callers inflate and then set both variables. The subclass stores them in the protected
 * fields, which the getters read back, and each getter returns null until its setter runs.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.freelance.FreelanceData;
import com.raltevo.android.vhbuildertools.products.ProductHandler;

public abstract class FreelanceProductSectionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * errorInclude and loadingInclude are bindings of included layouts. Their own variables are
     * set through these fields, not through this class.
     */
    protected FreelanceProductSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , com.raltevo.android.vhbuildertools.bindings.HomePageProductErrorLoadingBinding errorInclude
            , android.widget.RelativeLayout contentLayout
            , androidx.appcompat.widget.AppCompatImageView rootLayout
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout
            , android.widget.RelativeLayout buttonLayout
            , androidx.appcompat.widget.AppCompatTextView balanceText
            , androidx.appcompat.widget.AppCompatTextView buttonLabelText
            , androidx.appcompat.widget.AppCompatTextView noteText
            , com.raltevo.android.vhbuildertools.bindings.ProgressAnimationBinding4 loadingInclude
            , androidx.constraintlayout.widget.ConstraintLayout rootCard
            , android.widget.RelativeLayout footerLayout
    ) {
        // The base constructor runs first, then each final field is assigned exactly once. No
        // assignment reads another field, so their order does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.errorInclude = errorInclude;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.buttonLayout = buttonLayout;
        this.balanceText = balanceText;
        this.buttonLabelText = buttonLabelText;
        this.noteText = noteText;
        this.loadingInclude = loadingInclude;
        this.rootCard = rootCard;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final com.raltevo.android.vhbuildertools.bindings.HomePageProductErrorLoadingBinding errorInclude;

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    /**
     * rootLayout is typed as an AppCompatImageView, so callers can use image methods on it but
     * cannot add children to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    @NonNull
    public final android.widget.RelativeLayout buttonLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView balanceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonLabelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    @NonNull
    public final com.raltevo.android.vhbuildertools.bindings.ProgressAnimationBinding4 loadingInclude;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootCard;

    @NonNull
    public final android.widget.RelativeLayout footerLayout;

    @NonNull
    public static FreelanceProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Both inflate overloads produce the same concrete binding; this one only supplies
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreelanceProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast ties this class to the home_page_freelance_product_section layout id. Any
        // layout whose binding is not a subclass of this one would fail the cast.
        return (FreelanceProductSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_freelance_product_section, root, attachToRoot, bindingComponent);
    }

    /**
     * Both setters are abstract, so their effect on the views is defined by the concrete subclass.
     * Each matching getter returns the protected field as the subclass stored it.
     */
    public abstract void setSectionViewModel(ProductHandler sectionViewModel);

    protected ProductHandler sectionViewModel;

    public abstract void setProductViewModel(FreelanceData productViewModel);

    protected FreelanceData productViewModel;

    /**
     * The getters do no lookup or copy; they return the field reference, which is null before the
     * setter is called.
     */
    public ProductHandler getSectionViewModel() {
        return sectionViewModel;
    }

    public FreelanceData getProductViewModel() {
        return productViewModel;
    }
}
