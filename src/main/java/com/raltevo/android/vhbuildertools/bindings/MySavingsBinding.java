/*
 * Gives typed access to the eight views of the savings screen layout, including a Lottie loader, a
 * RecyclerView and a total TextView, plus a Refreshable view model variable. Callers inflate the
 * binding and then give it a model through setViewModel; getViewModel reads back the protected
 * field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;

public abstract class MySavingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final RelativeLayout summary;
    @NonNull
    public final RelativeLayout banner;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView total;
    /**
     * Never assigned in this class, so it stays null until a subclass setter or same-package code
     * writes it.
     */
    protected Refreshable viewModel;

    /**
     * loader comes before banner in the parameters but after it in the fields. summary and banner
     * are both RelativeLayout, so a swapped argument compiles without complaint.
     */
    protected MySavingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout header2, RelativeLayout summary2, LottieAnimationView loader2, RelativeLayout banner2, RecyclerView list2, AppCompatTextView title2, LinearLayout footer2, TextView total2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
        this.summary = summary2;
        this.loader = loader2;
        this.banner = banner2;
        this.list = list2;
        this.title = title2;
        this.footer = footer2;
        this.total = total2;
    }

    @NonNull
    public static MySavingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MySavingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MySavingsBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_my_savings, root, attachToRoot, component);
    }

    public abstract void setViewModel(Refreshable refreshable);

    public Refreshable getViewModel() {
        return viewModel;
    }
}
