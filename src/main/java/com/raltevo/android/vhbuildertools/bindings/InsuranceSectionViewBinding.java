/*
 * Holds the views of the home_page_insurance_section_view layout as final fields, among them three
 * nested include bindings and a RecyclerView. Twelve of those views are also exposed under a
 * second set of field names. A subclass passes each view once through the constructor, which
 * stores it and then copies twelve of them into the alias fields. No variables are declared, and
 * the static inflate and bind methods create or attach the layout, with the shorter variants
 * filling in the default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that ApsailPanelBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class InsuranceSectionViewBinding extends ViewDataBinding {
    /**
     * The eighteen fields from here to view0 are each set from the constructor argument of the
     * same name.
     */
    @NonNull
    public final LinearLayout view2;
    /**
     * apsailClosedAllAnimation is the only Lottie view with no alias field below.
     */
    @NonNull
    public final LottieAnimationView apsailClosedAllAnimation;
    @NonNull
    public final LottieAnimationView apsailClosedCarLottie;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView apsailClosedSubTitle;
    @NonNull
    public final AppCompatTextView apsailClosedTitle;
    @NonNull
    public final AppCompatTextView apsailOpenBtn;
    @NonNull
    public final LottieAnimationView apsailOpenCarLottie;
    @NonNull
    public final LinearLayout apsailOpenLayout;
    @NonNull
    public final LinearLayout apsailOpenMain;
    @NonNull
    public final AppCompatTextView apsailOpenSubTitle;
    @NonNull
    public final AppCompatTextView apsailOpenTitle;
    /**
     * initLoadingItem, summaryBinding and detailsBinding are nested bindings of included layouts,
     * and their own fields reach the views inside them.
     */
    @NonNull
    public final ProgressAnimationBinding4 initLoadingItem;
    @NonNull
    public final DLPanelsBinding summaryBinding;
    @NonNull
    public final AppCompatTextView collapsibleMainTitle;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AgreementBinding detailsBinding;
    @NonNull
    public final ConstraintLayout view0;

    // Names the insurance section reads for the same views (bound in the constructor).
    @NonNull
    public final LinearLayout bodyLayout;
    /**
     * footerLayout is the same object as apsailOpenLayout, and buttonLayout the same as
     * apsailOpenMain, so a change made through either name shows on that one view.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * headerLayout aliases view2, and linkText aliases collapsibleMainTitle.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatTextView linkText;
    /**
     * subtitleText aliases apsailClosedSubTitle, and dateText aliases apsailOpenSubTitle.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView dateText;
    /**
     * titleText aliases apsailClosedTitle, amountText aliases apsailOpenTitle, and priceText
     * aliases apsailOpenBtn.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView priceText;
    /**
     * secondAnimation aliases apsailClosedCarLottie, and thirdAnimation aliases
     * apsailOpenCarLottie.
     */
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final LottieAnimationView thirdAnimation;

    /**
     * Parameter order differs from field order: detailsBinding comes right after apsailOpenTitle,
     * and initLoadingItem comes just before view0. A caller must follow this list, not the field
     * declarations.
     */
    protected InsuranceSectionViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout view2, LottieAnimationView apsailClosedAllAnimation, LottieAnimationView apsailClosedCarLottie, LinearLayout rootLayout, AppCompatTextView apsailClosedSubTitle, AppCompatTextView apsailClosedTitle, AppCompatTextView apsailOpenBtn, LottieAnimationView apsailOpenCarLottie, LinearLayout apsailOpenLayout, LinearLayout apsailOpenMain, AppCompatTextView apsailOpenSubTitle, AppCompatTextView apsailOpenTitle, AgreementBinding detailsBinding, DLPanelsBinding summaryBinding, AppCompatTextView collapsibleMainTitle, RecyclerView itemsList, ProgressAnimationBinding4 initLoadingItem, ConstraintLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.view2 = view2;
        this.apsailClosedAllAnimation = apsailClosedAllAnimation;
        this.apsailClosedCarLottie = apsailClosedCarLottie;
        this.rootLayout = rootLayout;
        this.apsailClosedSubTitle = apsailClosedSubTitle;
        this.apsailClosedTitle = apsailClosedTitle;
        this.apsailOpenBtn = apsailOpenBtn;
        this.apsailOpenCarLottie = apsailOpenCarLottie;
        this.apsailOpenLayout = apsailOpenLayout;
        this.apsailOpenMain = apsailOpenMain;
        this.apsailOpenSubTitle = apsailOpenSubTitle;
        this.apsailOpenTitle = apsailOpenTitle;
        this.initLoadingItem = initLoadingItem;
        this.summaryBinding = summaryBinding;
        this.collapsibleMainTitle = collapsibleMainTitle;
        this.itemsList = itemsList;
        this.detailsBinding = detailsBinding;
        this.view0 = view0;
        // The twelve alias assignments reuse the same arguments, so each pair of names refers to
        // one view. Changing what a parameter receives changes both names at once.
        this.bodyLayout = rootLayout;
        this.footerLayout = apsailOpenLayout;
        this.buttonLayout = apsailOpenMain;
        this.headerLayout = view2;
        this.linkText = collapsibleMainTitle;
        this.subtitleText = apsailClosedSubTitle;
        this.dateText = apsailOpenSubTitle;
        this.titleText = apsailClosedTitle;
        this.amountText = apsailOpenTitle;
        this.priceText = apsailOpenBtn;
        this.secondAnimation = apsailClosedCarLottie;
        this.thirdAnimation = apsailOpenCarLottie;
    }

    @NonNull
    public static InsuranceSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is passed to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InsuranceSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_page_insurance_section_view under root, attaching it only
        // when attachToRoot is true.
        return ViewDataBinding.<InsuranceSectionViewBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_insurance_section_view, root, attachToRoot, component);
    }

    @NonNull
    public static InsuranceSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InsuranceSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated detached and its root
        // layout params are not applied.
        return ViewDataBinding.<InsuranceSectionViewBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_insurance_section_view, null, false, component);
    }

    public static InsuranceSectionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InsuranceSectionViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from home_page_insurance_section_view.
        return (InsuranceSectionViewBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.home_page_insurance_section_view);
    }
}
