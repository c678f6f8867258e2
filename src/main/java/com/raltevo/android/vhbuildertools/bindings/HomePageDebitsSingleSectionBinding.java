/*
 * Binds the single debits section of the home page. It exposes a RecyclerView list, a header
 * include, a loading include, the root ConstraintLayout and a content RelativeLayout. Callers get
 * it through inflate. It declares no bound variables, so any data reaches it through the list's
 * adapter or the included bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class HomePageDebitsSingleSectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * An included layout's binding, not a plain view; its views are reached through it.
     */
    @NonNull
    public final PanelCardBinding headerInclude;
    /**
     * Also an included binding, of the same loading type used by other sections in this package.
     */
    @NonNull
    public final ProgressAnimationBinding4 loadingInclude;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Parameters are named after the fields but do not follow their declaration order: the header
     * include comes first and the root layout last.
     */
    protected HomePageDebitsSingleSectionBinding(Object obj, View view, int i, PanelCardBinding headerInclude, RecyclerView list, ProgressAnimationBinding4 loadingInclude, RelativeLayout contentLayout, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.headerInclude = headerInclude;
        this.list = list;
        this.loadingInclude = loadingInclude;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomePageDebitsSingleSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageDebitsSingleSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the single debits section layout and casts the binding built for it.
        return (HomePageDebitsSingleSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_debits_single_section, viewGroup, attachToParent, obj);
    }

    /**
     * The debits list (id debitsRecycler in the layout), held as list.
     */
    public RecyclerView getDebitsRecycler() {
        // Returns the same object as the public list field, so both names reach one RecyclerView.
        return list;
    }
}
