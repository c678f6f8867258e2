/*
 * Abstract data-binding holder for R.layout.login_popup, exposing an icon, title and message
 * texts, a divider and two buttons. Both inflate methods inflate with no parent and without
 * attaching, so the caller places the returned root view itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class LoginPopupBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;
    /** The layout's first_button and second_button under their data-binding names. */
    @NonNull
    public final PrimaryButton firstButton;
    @NonNull
    public final LinkButton secondButton;

    protected LoginPopupBinding(Object obj, View view, int i, PrimaryButton primaryButton, View view2, ImageView imageView, LinkButton linkButton, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.primaryButton = primaryButton;
        this.divider = view2;
        this.icon = imageView;
        this.linkButton = linkButton;
        this.titleText = textView;
        this.messageText = textView2;
        // These two fields point at the same PrimaryButton and LinkButton objects as primaryButton
        // and linkButton. A listener set through either name therefore acts on one view.
        this.firstButton = primaryButton;
        this.secondButton = linkButton;
    }

    @NonNull
    public static LoginPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginPopupBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ attributes
        // against any container.
        return (LoginPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_popup, null, false, obj);
    }
}
