/*
 * Holds the views of the login notifications and marketing approval screen: an animation, two
 * toggles, a submit button, a title, a description and a divider. It also holds an approval data
 * object that subclasses receive through setApprovalModel. Unlike the other inflate helpers here,
 * these take no parent, so the fragment_login_approve_notifications layout is always inflated
 * detached.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.toggle.Toggle;

public abstract class LoginApproveNotificationsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Toggle approveToggle;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final Toggle denyToggle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;

    /**
     * Null until a subclass setter stores it; getApprovalModel returns this reference directly.
     */
    protected com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject approvalModel;

    protected LoginApproveNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , Toggle approveToggle
        , PrimaryButton submitButton
        , Toggle denyToggle
        , TextView titleText
        , TextView descriptionText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.approveToggle = approveToggle;
        this.submitButton = submitButton;
        this.denyToggle = denyToggle;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    public abstract void setApprovalModel(com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject ApprovalModel);

    @NonNull
    public static LoginApproveNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut to the deprecated overload, passing the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginApproveNotificationsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the inflated root view is not added to any
        // parent and gets no layout params from one, so the caller has to attach it.
        return (LoginApproveNotificationsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_login_approve_notifications, null, false, component);
    }

    public com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject getApprovalModel() {
        return approvalModel;
    }
}
