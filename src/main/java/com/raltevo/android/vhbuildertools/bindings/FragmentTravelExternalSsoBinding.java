/*
 * Holds typed references to the views of the fragment_travel_external_sso layout and inflates that
 * layout through data binding. Getters return several of the same view objects under other names,
 * so code can reach one view through either a field or a getter.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class FragmentTravelExternalSsoBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleText;

    /**
     * The argument order differs from the field order. The first ConstraintLayout becomes
     * rootLayout and the second becomes contentLayout. view2 becomes topDivider and view3 becomes
     * bottomDivider. The two TextViews come last, title first and subtitle second. Both pairs
     * share a type, so a subclass that passes views in the wrong order compiles and silently mixes
     * them up.
     */
    protected FragmentTravelExternalSsoBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, ImageView imageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, View view3, PrimaryButton primaryButton, LinkButton linkButton, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.topDivider = view2;
        this.iconImage = imageView;
        this.loadingAnimation = lottieAnimationView;
        this.contentLayout = constraintLayout2;
        this.bottomDivider = view3;
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @NonNull
    public static FragmentTravelExternalSsoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component; the boolean says whether the inflated view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTravelExternalSsoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on the binding that is generated for
        // R.layout.fragment_travel_external_sso being a FragmentTravelExternalSsoBinding.
        return (FragmentTravelExternalSsoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_travel_external_sso, viewGroup, z, obj);
    }

    /**
     * The layout's lottieContainer view (held as contentLayout).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getLottieContainer() {
        // Returns the field itself, so a change made through either name affects the same view.
        return contentLayout;
    }

    /**
     * The layout's contentContainer view (held as rootLayout).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getContentContainer() {
        return rootLayout;
    }

    /**
     * The layout's lottieView view (held as loadingAnimation).
     */
    public com.airbnb.lottie.LottieAnimationView getLottieView() {
        return loadingAnimation;
    }

    /**
     * The layout's gradientBackground view (held as topDivider).
     */
    public android.view.View getGradientBackground() {
        return topDivider;
    }

    /**
     * The layout's icon view (held as iconImage).
     */
    public android.widget.ImageView getIcon() {
        return iconImage;
    }

    /**
     * The layout's bodyText view (held as subtitleText).
     */
    public android.widget.TextView getBodyText() {
        return subtitleText;
    }

    /**
     * The layout's secondaryButton view (held as linkButton).
     */
    public com.elvevo.app.design_system.button.LinkButton getSecondaryButton() {
        return linkButton;
    }
}
