/*
 * Holds the views of the hiyuv details panel: two image-and-Lottie pairs, a ConstraintLayout
 * container and a details text. Besides the public fields, three getters return the same view
 * objects under other names. getLottie and bottomAnimation, getBenefitLottie and topAnimation, and
 * getLottiesLayout and rootLayout each refer to one view. The static inflate methods inflate the
 * hiyuv_details_panel layout and cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HiyuvDetailsPanelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final LottieAnimationView topAnimation;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final LottieAnimationView bottomAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView detailsText;

    protected HiyuvDetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView topIcon
        , LottieAnimationView topAnimation
        , ImageView bottomIcon
        , LottieAnimationView bottomAnimation
        , ConstraintLayout rootLayout
        , TextView detailsText
    ) {
        // Each view is stored once, and the getters below hand back these same references, so a
        // change made through either name affects the one view.
        super(_bindingComponent, _root, _localFieldCount);
        this.topIcon = topIcon;
        this.topAnimation = topAnimation;
        this.bottomIcon = bottomIcon;
        this.bottomAnimation = bottomAnimation;
        this.rootLayout = rootLayout;
        this.detailsText = detailsText;
    }

    @NonNull
    public static HiyuvDetailsPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. When root is null the view is not
        // attached, and attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HiyuvDetailsPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HiyuvDetailsPanelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.hiyuv_details_panel, root, attachToRoot, component);
    }

    /**
     * The layout's lottie view (held as bottomAnimation).
     */
    public com.airbnb.lottie.LottieAnimationView getLottie() {
        return bottomAnimation;
    }

    /**
     * The layout's benefitLottie view (held as topAnimation).
     */
    public com.airbnb.lottie.LottieAnimationView getBenefitLottie() {
        return topAnimation;
    }

    /**
     * The layout's lottiesLayout view (held as rootLayout).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getLottiesLayout() {
        return rootLayout;
    }
}
