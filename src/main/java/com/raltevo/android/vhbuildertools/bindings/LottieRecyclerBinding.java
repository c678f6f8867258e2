/*
 * Gives typed access to eleven views: header and content ConstraintLayouts, an empty-state block
 * with its message, a Lottie loader, a RecyclerView and several texts, plus a Refreshable view
 * model slot. Unlike its sibling bindings it has no inflate method and no setter or getter for the
 * model, so instances come only through a subclass constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;

public abstract class LottieRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout emptyState;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView heading;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ConstraintLayout header;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass or same-package code
     * writes it.
     */
    protected Refreshable viewModel;

    /**
     * The eleven views arrive in an order unlike the field declarations. Three TextViews, two
     * RelativeLayouts and two ConstraintLayouts share types, so a subclass must keep this exact
     * order or fields silently point at the wrong views.
     */
    protected LottieRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout header2, ConstraintLayout content2, RelativeLayout emptyState2, AppCompatTextView heading2, LinearLayout footer2, LottieAnimationView loader2, RelativeLayout container2, RecyclerView list2, TextView emptyMessage2, TextView amountText2, TextView dateText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
        this.content = content2;
        this.emptyState = emptyState2;
        this.heading = heading2;
        this.footer = footer2;
        this.loader = loader2;
        this.container = container2;
        this.list = list2;
        this.emptyMessage = emptyMessage2;
        this.amountText = amountText2;
        this.dateText = dateText2;
    }
}
