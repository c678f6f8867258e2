/*
 * Backs the fragment_money_plus_sso_popup layout, exposing nine views and two bound variables: a
 * ClientPopUp panel and a MoneyPlusSsoPopup. The views are an animation, title, message, primary
 * and secondary texts, a close icon, a header icon and two layouts. Each variable has its own
 * abstract setter, implemented by a subclass, and a getter that returns the stored field. Setting
 * one does not set the other, so a caller that needs both must call both setters.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup;
import com.elvevo.app.models.response.Interface585Response;

public abstract class MoneyPlusSsoPopupBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * Both variables start null and are written by the subclass through their setters; each getter
     * returns null until its setter has stored a value.
     */
    protected Interface585Response.DO.Panels.ClientPopUp clientPopUp;
    protected MoneyPlusSsoPopup ssoPopup;

    protected MoneyPlusSsoPopupBinding(Object obj, View view, int localFieldCount, LottieAnimationView animation, TextView titleText, RelativeLayout buttonLayout, TextView messageText, ImageView closeIcon, LinearLayout actionsLayout, ImageView headerIcon, TextView primaryText, TextView secondaryText) {
        super(obj, view, localFieldCount);
        this.animation = animation;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.closeIcon = closeIcon;
        this.actionsLayout = actionsLayout;
        this.headerIcon = headerIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static MoneyPlusSsoPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default component; z decides whether the root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyPlusSsoPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class.
        return (MoneyPlusSsoPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_money_plus_sso_popup, container, z, obj);
    }

    public abstract void setClientPopUp(Interface585Response.DO.Panels.ClientPopUp clientPopUp2);

    public abstract void setSsoPopup(MoneyPlusSsoPopup ssoPopup2);

    public Interface585Response.DO.Panels.ClientPopUp getClientPopUp() {
        return clientPopUp;
    }

    public MoneyPlusSsoPopup getSsoPopup() {
        return ssoPopup;
    }
}
