/*
 * Gives typed access to a management layout whose root is a FrameLayout. It holds a divider view
 * and three nested layouts, each exposed as its own binding object. It carries two variables, a
 * budget from a response model and a BudgetWaveViewModel, set through abstract setters and read
 * back through getters. Of the four inflate overloads, two take a parent and two inflate without
 * one.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.elvevo.app.models.response.Interface391Response;

public abstract class HomePageManagementBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * header, footer and actionBar are bindings of included layouts, so their inner views are
     * reached through these objects rather than as fields here.
     */
    @NonNull
    public final ConstraintRowBinding header;
    @NonNull
    public final HomePageManagementInitItemBinding footer;
    @NonNull
    public final View divider;
    @NonNull
    public final BudgetBinding actionBar;
    protected Interface391Response.Budget budget;
    protected BudgetWaveViewModel viewModel;

    protected HomePageManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root2, ConstraintRowBinding header2, HomePageManagementInitItemBinding footer2, View divider2, BudgetBinding actionBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root2;
        this.header = header2;
        this.footer = footer2;
        this.divider = divider2;
        this.actionBar = actionBar2;
    }

    @NonNull
    public static HomePageManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment. The returned root gets no layout
        // parameters from a parent until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageManagementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageManagementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomePageManagementBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_management_mvp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomePageManagementBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates the same layout as the four-argument form, with root fixed to null and
        // attachToRoot fixed to false.
        return (HomePageManagementBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_management_mvp, null, false, component);
    }

    public abstract void setBudget(Interface391Response.Budget budget2);

    public abstract void setViewModel(BudgetWaveViewModel budgetWaveViewModel);

    /**
     * Returns the protected field, which stays null until a subclass setter assigns it.
     */
    public Interface391Response.Budget getBudget() {
        return budget;
    }

    public BudgetWaveViewModel getViewModel() {
        return viewModel;
    }
}
