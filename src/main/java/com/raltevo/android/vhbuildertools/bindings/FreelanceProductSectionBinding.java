package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.freelance.FreelanceData;
import com.raltevo.android.vhbuildertools.homepage.ProductHandler;

/**
 * Holds the freelance product section views, two included layouts, and variables for the section
 * handler and the product data.
 */
public abstract class FreelanceProductSectionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * includedHeader and includedFooter are bindings of included layouts. Their own variables are
     * set through these fields, not through this class.
     */
    protected FreelanceProductSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , com.raltevo.android.vhbuildertools.bindings.ActionCardBinding2 includedHeader
            , android.widget.RelativeLayout contentLayout
            , androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout
            , android.widget.RelativeLayout bottomLayout
            , androidx.appcompat.widget.AppCompatTextView label1
            , androidx.appcompat.widget.AppCompatTextView label2
            , androidx.appcompat.widget.AppCompatTextView label3
            , com.raltevo.android.vhbuildertools.bindings.ProgressAnimationBinding4 includedFooter
            , androidx.constraintlayout.widget.ConstraintLayout rootCard
            , android.widget.RelativeLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.includedHeader = includedHeader;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.bottomLayout = bottomLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.includedFooter = includedFooter;
        this.rootCard = rootCard;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The included header's binding object. Its views are reached through it, not directly from
     * this class.
     */
    @NonNull
    public final com.raltevo.android.vhbuildertools.bindings.ActionCardBinding2 includedHeader;

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    @NonNull
    public final android.widget.RelativeLayout bottomLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label3;

    @NonNull
    public final com.raltevo.android.vhbuildertools.bindings.ProgressAnimationBinding4 includedFooter;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootCard;

    @NonNull
    public final android.widget.RelativeLayout footerLayout;

    @NonNull
    public static FreelanceProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreelanceProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while home_page_freelance_product_section produces this binding
        // type.
        return (FreelanceProductSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_freelance_product_section, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract, so storing the value and scheduling a rebind are left to the subclass.
     */
    public abstract void setSectionViewModel(ProductHandler sectionViewModel);

    protected ProductHandler sectionViewModel;

    public abstract void setProductViewModel(FreelanceData productViewModel);

    protected FreelanceData productViewModel;
}
