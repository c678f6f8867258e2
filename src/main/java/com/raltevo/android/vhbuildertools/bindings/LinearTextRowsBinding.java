/*
 * Holds typed references to the views of a text-row layout: a title and subtitle, a row of label,
 * value, amount, date, fee and total texts, a footer, a content RelativeLayout and an action text.
 * No inflate method or bound variable is declared here. An instance therefore comes from a
 * concrete subclass, and callers set the texts directly on the fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextRowsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AppCompatTextView actionText;

    protected LinearTextRowsBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    LinearLayout rootLayout,
                                    AppCompatTextView titleText,
                                    AppCompatTextView subtitleText,
                                    LinearLayout rowLayout,
                                    AppCompatTextView labelText,
                                    AppCompatTextView valueText,
                                    AppCompatTextView amountText,
                                    AppCompatTextView dateText,
                                    AppCompatTextView feeText,
                                    AppCompatTextView totalText,
                                    LinearLayout footerLayout,
                                    RelativeLayout contentLayout,
                                    AppCompatTextView actionText) {
        // The superclass is set up first. Nine parameters are AppCompatTextView and three are
        // LinearLayout, so argument order alone decides which view lands in which field.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, here, in declaration order.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
    }
}
