/*
 * Abstract binding for the freelancers failure screen. It holds five views and a screen info model
 * that a concrete subclass applies through setViewModel. Inflation always happens with no parent
 * and no attaching, so the caller has to add the root view itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public abstract class FreelancersFailScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView messageText;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final CustomTextView titleText;

    /**
     * The icon image is the second parameter even though its field is declared last, and
     * subclasses must keep this order.
     */
    protected FreelancersFailScreenBinding(Object obj, View view, int i, CustomTextView titleText, ImageView iconImage, CustomTextView messageText, TextView primaryButton, TextView secondaryButton) {
        super(obj, view, i);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static FreelancersFailScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreelancersFailScreenBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and false for attach, the root's layout params are not resolved
        // against any parent at inflation time.
        return (FreelancersFailScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_freelancers_fail_screen, null, false, obj);
    }

    public abstract void setViewModel(@Nullable com.raltevo.android.vhbuildertools.freelancers.FreelancersFailScreenInfo iceCreamInfo);

    /**
     * The subclass's setViewModel sets this field. getViewModel returns it unchanged, and it is
     * null until set.
     */
    @Nullable
    protected com.raltevo.android.vhbuildertools.freelancers.FreelancersFailScreenInfo viewModel;

    @NonNull
    public final ImageView iconImage;

    public com.raltevo.android.vhbuildertools.freelancers.FreelancersFailScreenInfo getViewModel() {
        return viewModel;
    }
}
