/*
 * Abstract binding for the login identification selection layout. It holds thirteen view
 * references and a selected option field that a concrete subclass applies through
 * setSelectedOption. It is inflated with no parent through inflate, which uses the default data
 * binding component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;

public abstract class LoginIdentificationSelectBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView subtitleText;

    /**
     * The fields are declared in two groups, but all thirteen are assigned here. Subclasses must
     * follow this parameter order.
     */
    protected LoginIdentificationSelectBinding(Object obj, View view, int i, ImageView backIcon, ConstraintLayout headerLayout, ImageView logoImage, TextView titleText, TextView subtitleText, ImageView firstIcon, ImageView secondIcon, TextView firstLabel, TextView secondLabel, ImageView checkIcon, ConstraintLayout footerLayout, TextView footerText, TextView actionText) {
        super(obj, view, i);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.checkIcon = checkIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @NonNull
    public static LoginIdentificationSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginIdentificationSelectBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and false for attach, the caller has to place the returned root view.
        return (LoginIdentificationSelectBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fargment_login_identification_select, null, false, obj);
    }

    /**
     * getSelectedOption reads selectedOption directly, so it reflects only what an implementation
     * of this method stores there.
     */
    public abstract void setSelectedOption(@Nullable com.raltevo.android.vhbuildertools.login.CreditCardInfo creditCardInfo);

    @NonNull
    public final ImageView backIcon;

    /**
     * Null until a subclass sets it.
     */
    @Nullable
    protected com.raltevo.android.vhbuildertools.login.CreditCardInfo selectedOption;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView logoImage;

    public com.raltevo.android.vhbuildertools.login.CreditCardInfo getSelectedOption() {
        return selectedOption;
    }
}
