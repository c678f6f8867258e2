/*
 * Abstract data-binding holder for R.layout.perut_hiyuvim_header_item. It holds eight non-null
 * views: a summary block, a GraphAria graph, a bars container, totals texts and an arrow icon. It
 * also holds month-totals data and a TransactionActionListener that a concrete subclass receives
 * through the abstract setters. inflate resolves the layout through
 * ViewDataBinding.inflateInternal with the given parent and attach flag, and falls back to the
 * default binding component when none is passed.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimAdapter.TransactionActionListener;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.views.graph_aria.GraphAria;

public abstract class PerutHiyuvimHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat summaryContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final GraphAria graph;

    @NonNull
    public final LinearLayout barsContainer;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Null until a subclass assigns it.
     */
    protected Interface382Response.MonthTotalsItem monthTotals;

    /**
     * Returned by getHandler; null until a subclass assigns it.
     */
    protected TransactionActionListener handler;

    /**
     * Views are stored strictly in argument order. Several parameters share the AppCompatTextView
     * type, so swapped arguments would still compile but bind the wrong views.
     */
    protected PerutHiyuvimHeaderItemBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, GraphAria graphAria, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.summaryContainer = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.graph = graphAria;
        this.barsContainer = linearLayout;
        this.totalText = appCompatTextView2;
        this.amountText = appCompatTextView3;
        this.percentText = appCompatTextView4;
        this.arrowIcon = appCompatImageView;
    }

    @NonNull
    public static PerutHiyuvimHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component. The parent and attach flag act as they do in
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PerutHiyuvimHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (PerutHiyuvimHeaderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.perut_hiyuvim_header_item, viewGroup, z, obj);
    }

    public abstract void setHandler(TransactionActionListener transactionActionListener);

    public abstract void setMonthTotals(Interface382Response.MonthTotalsItem monthTotalsItem);

    public TransactionActionListener getHandler() {
        return handler;
    }
}
