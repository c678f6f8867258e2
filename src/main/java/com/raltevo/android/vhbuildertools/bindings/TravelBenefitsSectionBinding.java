/*
 * Abstract binding for the travel benefits section layout, holding typed references to its views
 * and to two included sub-bindings. Subclasses implement setData and setViewModel to store the two
 * variables and bind them, and the getters return whatever was stored last, which is null before
 * any set. Inflation goes through inflateInternal with the travel_benefits_section layout and
 * casts the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.chahinem.pageindicator.PageIndicator;
import com.raltevo.android.vhbuildertools.benefits.BenefitsViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface613Response;

public abstract class TravelBenefitsSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ProgressAnimationBinding4 cardSection;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Written by subclasses; getData returns it as is, and it is null until set.
     */
    protected Interface613Response.DO data;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final PageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Sub-binding of an included layout; it is filled from the constructor's fifth parameter, not
     * in field order.
     */
    @NonNull
    public final AbroadErrorLoadingBinding tabSection;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    protected BenefitsViewModel viewModel;

    /**
     * The third argument goes to ViewDataBinding as the count of observable local fields. The
     * parameter order differs from the field order, so the assignments below decide the matching;
     * e.g. the fifth parameter fills tabSection and the fourteenth fills cardSection.
     */
    protected TravelBenefitsSectionBinding(Object bindingComponent, View view, int elementsIq, RelativeLayout headerLayout, AbroadErrorLoadingBinding panelCardBinding2, AppCompatTextView titleText, RelativeLayout contentLayout, ViewPager2 pager, RelativeLayout footerLayout, LottieAnimationView loadingAnimation, RelativeLayout emptyLayout, PageIndicator pageIndicator, AppCompatTextView actionText, ProgressAnimationBinding4 progressAnimationBinding4, ConstraintLayout constraintLayout, AppCompatTextView subtitleText) {
        super(bindingComponent, view, elementsIq);
        this.headerLayout = headerLayout;
        this.tabSection = panelCardBinding2;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.footerLayout = footerLayout;
        this.loadingAnimation = loadingAnimation;
        this.emptyLayout = emptyLayout;
        this.pageIndicator = pageIndicator;
        this.actionText = actionText;
        this.cardSection = progressAnimationBinding4;
        this.contentContainer = constraintLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TravelBenefitsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set
        // there.
        return inflateWithComponent(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelBenefitsSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        // The cast works only if the binding created for this layout is a subclass of this type;
        // any other class throws ClassCastException.
        return (TravelBenefitsSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_benefits_section, container, attachToRoot, component);
    }

    public abstract void setData(Interface613Response.DO data);

    public abstract void setViewModel(BenefitsViewModel benefitsViewModel);

    public Interface613Response.DO getData() {
        return data;
    }

    public BenefitsViewModel getViewModel() {
        return viewModel;
    }
}
