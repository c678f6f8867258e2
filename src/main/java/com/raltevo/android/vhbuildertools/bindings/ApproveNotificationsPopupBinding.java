/*
 * Holds typed references to the views of the approve-notifications popup layout and to the popup
 * model shown in it. A caller gets an instance from inflate, which inflates that layout and
 * returns the layout's concrete subclass. The caller then passes the model to setPopUp, whose body
 * lives in that subclass, and can read it back with getPopUp. The constructor only stores the
 * views it is given and creates none.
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
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.models.response.Interface300Response;

public abstract class ApproveNotificationsPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LottieAnimationView animation;
    /** The animation view under the name the notifications popup reads. */
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinkButton linkButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    /**
     * Set by the subclass's setPopUp and null until that runs; getPopUp returns it unchanged.
     */
    protected Interface300Response.ClientPopUpWithRate popUp;

    protected ApproveNotificationsPopupBinding(Object obj, View view, int i, FrameLayout frameLayout, View view2, ImageView imageView, LottieAnimationView lottieAnimationView, PrimaryButton primaryButton, LinearLayout linearLayout, LinkButton linkButton, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.divider = view2;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        // The same view object as animation, so a change made through either field affects one
        // view on screen.
        this.lottie = lottieAnimationView;
        this.primaryButton = primaryButton;
        this.buttonLayout = linearLayout;
        this.linkButton = linkButton;
        this.titleText = textView;
        this.messageText = textView2;
    }

    @NonNull
    public static ApproveNotificationsPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the app-wide default binding component. With attachToParent true the inflated root
        // is added to viewGroup; otherwise viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApproveNotificationsPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds because inflateInternal builds the binding class made for this layout
        // resource, and that class extends this type.
        return (ApproveNotificationsPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.approve_notifications_popup, viewGroup, attachToParent, obj);
    }

    /**
     * Abstract; the layout-specific subclass decides how the popup model reaches the views.
     */
    public abstract void setPopUp(Interface300Response.ClientPopUpWithRate clientPopUpWithRate);

    public Interface300Response.ClientPopUpWithRate getPopUp() {
        return popUp;
    }
}
