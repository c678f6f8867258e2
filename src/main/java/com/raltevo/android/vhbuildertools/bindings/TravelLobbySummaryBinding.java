/*
 * Exposes the fragment_travel_lobby_summary layout: a background image, a ShapeableImageView, a
 * ConstraintLayout container, a ViewPager2 with a PagerIndicator, and a title text. No variable is
 * bound, so the caller sets the texts and images and gives the ViewPager2 an adapter, without
 * which it shows no pages.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.renletix.leumicard.R;
import com.elvevo.app.views.PagerIndicator;

public abstract class TravelLobbySummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final PagerIndicator pagerIndicatorView;
    @NonNull
    public final TextView titleText;

    /**
     * ShapeableImageView is an ImageView subclass, so swapping backgroundImage and imageView still
     * compiles. The pagerIndicatorView argument becomes the pagerIndicatorView field.
     */
    protected TravelLobbySummaryBinding(Object obj, View view, int localFieldCount, ImageView backgroundImage, ShapeableImageView imageView, ConstraintLayout container, ViewPager2 pager, PagerIndicator pagerIndicatorView, TextView titleText) {
        // Java requires the base constructor to run before the fields are assigned; each argument
        // is then stored in its like-named field.
        super(obj, view, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.imageView = imageView;
        this.container = container;
        this.pager = pager;
        this.pagerIndicatorView = pagerIndicatorView;
        this.titleText = titleText;
    }

    @NonNull
    public static TravelLobbySummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default component; z decides whether the root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbySummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class.
        return (TravelLobbySummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_travel_lobby_summary, container, z, obj);
    }
}
