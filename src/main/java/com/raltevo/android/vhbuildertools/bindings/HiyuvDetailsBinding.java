/*
 * Holds the twenty views of the peurt_hiyuv_details_new layout as final fields for data binding
 * and declares no bound variables. inflate passes DataBindingUtil's default component to
 * inflateInternal, which inflates the layout through ViewDataBinding and casts the result to this
 * class. A subclass fills every field through the protected constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HiyuvDetailsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView dateText;

    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView infoIcon;

    /**
     * An androidx NestedScrollView, not android.widget.ScrollView, so code that casts it to
     * ScrollView fails.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView noteText;

    /**
     * Parameters follow a different order from the field declarations, recyclerView first and
     * closeIcon last; callers must keep this order, and since many arguments share TextView,
     * ImageView or LinearLayout types, a swap still compiles.
     */
    protected HiyuvDetailsBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, ImageView backIcon, LinearLayout headerContainer, TextView titleText, TextView subtitleText, TextView valueText, ImageView shareIcon, TextView dateText, ImageView infoIcon, LinearLayout detailsContainer, TextView amountText, LinearLayout footerContainer, FrameLayout frameContainer, View divider, TextView noteText, LinearLayout contentContainer, ImageView topIcon, ImageView bottomIcon, NestedScrollView scrollView, ImageView closeIcon) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.backIcon = backIcon;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.shareIcon = shareIcon;
        this.dateText = dateText;
        this.infoIcon = infoIcon;
        this.detailsContainer = detailsContainer;
        this.amountText = amountText;
        this.footerContainer = footerContainer;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.noteText = noteText;
        this.contentContainer = contentContainer;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.scrollView = scrollView;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static HiyuvDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup is allowed; LayoutInflater then ignores attachToParent and applies no
        // parent layout parameters.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HiyuvDetailsBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only if the layout's binding is this class or a subclass; otherwise
        // ClassCastException is thrown.
        return (HiyuvDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.peurt_hiyuv_details_new, viewGroup, attachToParent, component);
    }
}
