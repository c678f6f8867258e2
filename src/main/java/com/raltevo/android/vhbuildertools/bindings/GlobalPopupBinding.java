/*
 * Gives access to the eleven views of the global_popup layout: header, message, primary,
 * secondary, tertiary and footer texts, an icon, a Lottie animation, two FrameLayouts and a
 * buttons LinearLayout. No variable is bound, so callers fill these views directly after inflate.
 * Seven getters return some of the fields under other names; firstFrame, secondFrame, icon and
 * buttonsLayout have no getter and are reached through their public fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

public abstract class GlobalPopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView footerText;

    protected GlobalPopupBinding(Object obj, View view, int localFieldCount, TextView headerText, FrameLayout firstFrame, ImageView icon, FrameLayout secondFrame, LottieAnimationView animation, TextView messageText, LinearLayout buttonsLayout, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView footerText) {
        // The arguments are stored in the order they are declared, after the base class has
        // recorded the root view.
        super(obj, view, localFieldCount);
        this.headerText = headerText;
        this.firstFrame = firstFrame;
        this.icon = icon;
        this.secondFrame = secondFrame;
        this.animation = animation;
        this.messageText = messageText;
        this.buttonsLayout = buttonsLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
    }

    @NonNull
    public static GlobalPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default binding component; z decides whether the root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GlobalPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if global_popup is bound to a different class.
        return (GlobalPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_popup, container, z, obj);
    }

    /*
     * The names the popup fragment uses for the views: the header is the title, the message the
     * subtitle, the tertiary text the body and the footer the asterisk note; the primary and
     * secondary texts in the buttons row are the two buttons, and the animation is the Lottie view.
     */
    public TextView getTitle() {
        // Each getter hands back the very view held in its field, not a copy, so setting text
        // through getTitle changes headerText.
        return headerText;
    }

    public TextView getSubtitle() {
        return messageText;
    }

    public TextView getTextBody() {
        return tertiaryText;
    }

    public TextView getAsterisk() {
        return footerText;
    }

    public TextView getMainButton() {
        return primaryText;
    }

    public TextView getSecondaryButton() {
        return secondaryText;
    }

    /**
     * Returns the animation field, so playback is controlled on the same LottieAnimationView
     * instance.
     */
    public LottieAnimationView getLotti() {
        return animation;
    }
}
