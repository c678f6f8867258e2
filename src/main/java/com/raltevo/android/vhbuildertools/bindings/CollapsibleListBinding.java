/*
 * Holds typed references to the views of the collapsible_list layout, so callers reach each view
 * as a field instead of looking it up. A caller gets an instance from inflate, which passes the
 * default binding component to inflateInternal. Because the class is abstract, the object returned
 * is a concrete subclass that fills the fields through the protected constructor. Besides one
 * field per view, eight more fields point at views already held by other fields, giving the same
 * objects a second name. A change made through either name shows on the same on-screen view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CollapsibleListBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView chevron;
    @NonNull
    public final AppCompatTextView collapsibleAnotherSumText;
    @NonNull
    public final AppCompatTextView collapsibleAnotherText;
    @NonNull
    public final AppCompatTextView collapsibleAnotherTextTitle;
    @NonNull
    public final RelativeLayout collapsibleContent;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AppCompatImageView collapsibleSectionIcon;
    @NonNull
    public final AppCompatTextView collapsibleSectionSecondText1;
    @NonNull
    public final AppCompatTextView collapsibleSectionSecondText2;
    @NonNull
    public final AppCompatTextView collapsibleSectionSecondText3;
    @NonNull
    public final LinearLayout collapsibleSectionSecondTitle;
    @NonNull
    public final AppCompatTextView collapsibleSectionTitle;
    @NonNull
    public final AppCompatTextView collapsibleSectionTopSumText;
    @NonNull
    public final AppCompatTextView collapsibleSectionTopText;
    @NonNull
    public final LinearLayout collapsibleSectionTopTitle;
    @NonNull
    public final RelativeLayout collapsibleTopSection;
    @NonNull
    public final RelativeLayout expandView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final FrameLayout topFrame;

    // Names the insurance card reads for the same views (bound in the constructor).
    @NonNull
    public final RecyclerView detailsLayout;
    @NonNull
    public final AppCompatTextView bottomLayout;
    @NonNull
    public final AppCompatImageView amountText;
    @NonNull
    public final LinearLayout rightText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView footerLayout;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final View actionText;

    /**
     * Passes obj, view and i unchanged to ViewDataBinding, then stores each view argument in the
     * order it arrives. No view is looked up here; every field gets an argument that was handed
     * in. Several arguments share a type, such as the many AppCompatTextView and RelativeLayout
     * ones, so reordering them would still compile while pointing fields at the wrong views.
     */
    protected CollapsibleListBinding(Object obj, View view, int i, ImageView chevron, AppCompatTextView collapsibleAnotherSumText, AppCompatTextView collapsibleAnotherText, AppCompatTextView collapsibleAnotherTextTitle, RelativeLayout collapsibleContent, RecyclerView itemsList, AppCompatImageView collapsibleSectionIcon, AppCompatTextView collapsibleSectionSecondText1, AppCompatTextView collapsibleSectionSecondText2, AppCompatTextView collapsibleSectionSecondText3, LinearLayout collapsibleSectionSecondTitle, AppCompatTextView collapsibleSectionTitle, AppCompatTextView collapsibleSectionTopSumText, AppCompatTextView collapsibleSectionTopText, LinearLayout collapsibleSectionTopTitle, RelativeLayout collapsibleTopSection, RelativeLayout expandView, ConstraintLayout rootLayout, View separator, FrameLayout topFrame)
    {
        super(obj, view, i);
        this.chevron = chevron;
        this.collapsibleAnotherSumText = collapsibleAnotherSumText;
        this.collapsibleAnotherText = collapsibleAnotherText;
        this.collapsibleAnotherTextTitle = collapsibleAnotherTextTitle;
        this.collapsibleContent = collapsibleContent;
        this.itemsList = itemsList;
        this.collapsibleSectionIcon = collapsibleSectionIcon;
        this.collapsibleSectionSecondText1 = collapsibleSectionSecondText1;
        this.collapsibleSectionSecondText2 = collapsibleSectionSecondText2;
        this.collapsibleSectionSecondText3 = collapsibleSectionSecondText3;
        this.collapsibleSectionSecondTitle = collapsibleSectionSecondTitle;
        this.collapsibleSectionTitle = collapsibleSectionTitle;
        this.collapsibleSectionTopSumText = collapsibleSectionTopSumText;
        this.collapsibleSectionTopText = collapsibleSectionTopText;
        this.collapsibleSectionTopTitle = collapsibleSectionTopTitle;
        this.collapsibleTopSection = collapsibleTopSection;
        this.expandView = expandView;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.topFrame = topFrame;
        // From here each alias gets a view that is already stored above, not a new one. For
        // example, detailsLayout and itemsList are the same RecyclerView, and actionText and
        // separator are the same View. Removing or renaming a view parameter means re-pointing its
        // alias as well.
        this.detailsLayout = itemsList;
        this.bottomLayout = collapsibleSectionTitle;
        this.amountText = collapsibleSectionIcon;
        this.rightText = collapsibleSectionSecondTitle;
        this.statusText = collapsibleSectionSecondText1;
        this.footerLayout = collapsibleSectionSecondText2;
        this.leftText = collapsibleSectionSecondText3;
        this.actionText = separator;
    }

    @NonNull
    public static CollapsibleListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        // Uses the component set globally through DataBindingUtil, so a different component can
        // only be supplied by calling inflateInternal directly.
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollapsibleListBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // With attach true the inflated view is added to root at once. With attach false, root
        // only supplies layout parameters. When root is null, nothing is attached and the layout
        // root's own layout parameters are not applied.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.collapsible_list, root, attach, component);
    }
}
