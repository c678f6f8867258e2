/*
 * Exposes the views of a graph area with a bar chart, a pie chart, a RecyclerView named
 * voicesList, and many icons, texts and layouts. It also declares five bindable variables: a
 * Kotlin retry callback, two Boolean flags (hasVoices and loading), a Voices object and a
 * MonthTotalsItem. Callers inflate and set the variables through the abstract setters, which the
 * concrete subclass implements. Each getter returns its protected field. Chart data and the list
 * adapter are applied through the view references themselves.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface382Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GraphAriaBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Thirty views are passed in and stored one-to-one. The subclass must supply them in exactly
     * this order, because adjacent parameters of the same type could be swapped without a compile
     * error.
     */
    protected GraphAriaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.LinearLayoutCompat monthsCollapseLayout
            , androidx.appcompat.widget.AppCompatImageView iconView
            , com.github.mikephil.charting.charts.BarChart barChart
            , androidx.constraintlayout.widget.ConstraintLayout summaryLayout
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatImageView infoIcon
            , androidx.appcompat.widget.AppCompatTextView pieDlTabText
            , android.widget.RelativeLayout headerLayout
            , androidx.appcompat.widget.AppCompatTextView allCategoriesText
            , androidx.recyclerview.widget.RecyclerView voicesList
            , android.widget.RelativeLayout filterLayout
            , androidx.appcompat.widget.LinearLayoutCompat legendLayout
            , androidx.appcompat.widget.LinearLayoutCompat collapseToggleLayout
            , androidx.appcompat.widget.AppCompatImageView chartIcon
            , com.github.mikephil.charting.charts.PieChart pieChart
            , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
            , android.view.View separator
            , androidx.appcompat.widget.AppCompatImageView arrowIcon
            , androidx.appcompat.widget.AppCompatTextView monthsBarTabText
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , androidx.constraintlayout.widget.ConstraintLayout detailsLayoutSecondary
            , androidx.appcompat.widget.AppCompatImageView shareIcon
            , androidx.appcompat.widget.AppCompatImageView closeIcon
            , androidx.appcompat.widget.AppCompatTextView pieDlTitleText
            , androidx.constraintlayout.widget.ConstraintLayout collapseContainerLayout
            , androidx.appcompat.widget.AppCompatImageView leftIcon
            , androidx.appcompat.widget.AppCompatImageView rightIcon
            , androidx.appcompat.widget.AppCompatTextView monthsBarTitleText
            , android.widget.FrameLayout overlayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.monthsCollapseLayout = monthsCollapseLayout;
        this.iconView = iconView;
        this.barChart = barChart;
        this.summaryLayout = summaryLayout;
        this.divider = divider;
        this.infoIcon = infoIcon;
        this.pieDlTabText = pieDlTabText;
        this.headerLayout = headerLayout;
        this.allCategoriesText = allCategoriesText;
        this.voicesList = voicesList;
        this.filterLayout = filterLayout;
        this.legendLayout = legendLayout;
        this.collapseToggleLayout = collapseToggleLayout;
        this.chartIcon = chartIcon;
        this.pieChart = pieChart;
        this.detailsLayout = detailsLayout;
        this.separator = separator;
        this.arrowIcon = arrowIcon;
        this.monthsBarTabText = monthsBarTabText;
        this.footerLayout = footerLayout;
        this.detailsLayoutSecondary = detailsLayoutSecondary;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.pieDlTitleText = pieDlTitleText;
        this.collapseContainerLayout = collapseContainerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.monthsBarTitleText = monthsBarTitleText;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat monthsCollapseLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    /**
     * barChart and pieChart are views from the charting library. Filling them means building the
     * library's data objects, calling setData on these references, and then calling invalidate.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;

    /**
     * divider and separator are plain View instances, so only generic View calls such as
     * setVisibility apply to them.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView infoIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pieDlTabText;

    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView allCategoriesText;

    /**
     * voicesList is a RecyclerView, so it shows nothing until an adapter is attached to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView voicesList;

    @NonNull
    public final android.widget.RelativeLayout filterLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat legendLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat collapseToggleLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView chartIcon;

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

    @NonNull
    public final android.view.View separator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView monthsBarTabText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayoutSecondary;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pieDlTitleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout collapseContainerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView monthsBarTitleText;

    /**
     * overlayLayout is a FrameLayout, so views added to it stack on top of one another in the
     * order they are added.
     */
    @NonNull
    public final android.widget.FrameLayout overlayLayout;

    @NonNull
    public static GraphAriaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component; this is the usual way to create this
        // binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GraphAriaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the layout id mapping to a subclass of this class; any other binding
        // type would throw ClassCastException here.
        return (GraphAriaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.perut_hiyuvim_graph_aria, root, attachToRoot, bindingComponent);
    }

    /**
     * Function0<Unit> is the Java form of a Kotlin () -> Unit lambda. Java callers run it by
     * calling invoke() and ignoring the returned Unit.
     */
    public abstract void setRetryCallback(Function0<Unit> retryCallback);

    protected Function0<Unit> retryCallback;

    /**
     * hasVoices and loading are boxed Booleans, so they can be null. Unboxing getHasVoices() or
     * getLoading() into a boolean throws NullPointerException if the setter was never called or
     * was given null.
     */
    public abstract void setHasVoices(java.lang.Boolean hasVoices);

    protected Boolean hasVoices;

    /**
     * voices and monthTotalsItem both use types nested in Interface382Response. Each has its own
     * setter and field, so nothing here ties the two to the same response object.
     */
    public abstract void setVoices(Interface382Response.Voices voices);

    protected Interface382Response.Voices voices;

    public abstract void setMonthTotalsItem(Interface382Response.MonthTotalsItem monthTotalsItem);

    /**
     * This getter appears above its field. Java lets a member be used before its textual
     * declaration, so the order has no effect.
     */
    public Interface382Response.MonthTotalsItem getMonthTotalsItem() {
        return monthTotalsItem;
    }

    protected Interface382Response.MonthTotalsItem monthTotalsItem;

    /**
     * setLoading takes java.lang.Boolean, the same class as the field's Boolean; the qualified and
     * short names refer to one type.
     */
    public abstract void setLoading(java.lang.Boolean loading);

    protected Boolean loading;

    /**
     * Each getter returns the last value the subclass stored, or null before any set.
     */
    public Function0<Unit> getRetryCallback() {
        return retryCallback;
    }

    public Boolean getHasVoices() {
        return hasVoices;
    }

    public Interface382Response.Voices getVoices() {
        return voices;
    }

    public Boolean getLoading() {
        return loading;
    }
}
