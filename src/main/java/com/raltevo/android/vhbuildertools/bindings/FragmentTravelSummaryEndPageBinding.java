package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds fragment_travel_summary_end_page with no variables. The animation and texts are set
 * directly on these views.
 */
public abstract class FragmentTravelSummaryEndPageBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    /**
     * Views arrive by position. Five of them are TextViews (title, subtitle, label, footer and
     * action), so swapping any two would compile but show text in the wrong place.
     */
    protected FragmentTravelSummaryEndPageBinding(
            Object obj,
            View view,
            int i,
            TextView titleText,
            TextView subtitleText,
            ImageView iconImage,
            TextView labelText,
            LottieAnimationView animationView,
            TextView footerText,
            TextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.animationView = animationView;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Delegates with DataBindingUtil's default component. When z is true, the root is attached to
     * viewGroup.
     */
    @NonNull
    public static FragmentTravelSummaryEndPageBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated. obj is passed through as the binding component.
     */
    @Deprecated
    @NonNull
    public static FragmentTravelSummaryEndPageBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.fragment_travel_summary_end_page,
                viewGroup,
                z,
                obj);
    }

    /**
     * The layout's title view, which the concrete binding passes in the actionText slot.
     */
    @NonNull
    public TextView getTitle() {
        return actionText;
    }

    /**
     * The layout's subtitle view, which the concrete binding passes in the footerText slot.
     */
    @NonNull
    public TextView getSubtitle() {
        return footerText;
    }

    /**
     * The layout's firstText view, which the concrete binding passes in the labelText slot.
     */
    @NonNull
    public TextView getFirstText() {
        return labelText;
    }

    /**
     * The layout's button1 view, which the concrete binding passes in the titleText slot.
     */
    @NonNull
    public TextView getButton1() {
        return titleText;
    }

    /**
     * The layout's button2 view, which the concrete binding passes in the subtitleText slot.
     */
    @NonNull
    public TextView getButton2() {
        return subtitleText;
    }
}
