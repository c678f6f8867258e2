/*
 * Holds typed references to the views of a screen section built from a list, several text rows,
 * two side panels and two nested bindings. It has no inflate methods and no bound variables. An
 * instance comes only through its protected constructor, and callers reach the views directly
 * through its public final fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomePageCollapsibleListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * A nested binding object rather than a plain view; the views inside it are reached through
     * its own fields.
     */
    @NonNull
    public final PanelItemBinding headerBinding;
    /**
     * No adapter or layout manager is set in this class, so the code that uses this binding must
     * supply them before the list can show items.
     */
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    /**
     * A second nested binding, of the same type as the toolbar field of
     * TravelLobbyExpensesFragmentBinding.
     */
    @NonNull
    public final ProgressAnimationBinding4 toolbarBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final FrameLayout container;



    /**
     * Each view is stored by position, so the argument order must match the parameter list
     * exactly. Swapping two views of the same type in a call would still compile but would assign
     * them to the wrong fields.
     */
    protected HomePageCollapsibleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyImage
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView actionText
        , PanelItemBinding headerBinding
        , RecyclerView itemsList
        , AppCompatImageView iconImage
        , AppCompatTextView labelText
        , AppCompatTextView valueText
        , LinearLayout summaryLayout
        , AppCompatTextView firstText
        , AppCompatTextView secondText
        , AppCompatTextView thirdText
        , LinearLayout buttonLayout
        , RelativeLayout leftPanel
        , RelativeLayout rightPanel
        , ProgressAnimationBinding4 toolbarBinding
        , ConstraintLayout contentLayout
        , Space spacer
        , FrameLayout container
        ) {
        // Must run first, as Java requires; it records the root view and the component before any
        // field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.headerBinding = headerBinding;
        this.itemsList = itemsList;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.summaryLayout = summaryLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.buttonLayout = buttonLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.container = container;
    }

}
