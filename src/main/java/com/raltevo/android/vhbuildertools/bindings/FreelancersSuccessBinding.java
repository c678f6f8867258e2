/*
 * Holds the icon and text views of the freelancers success screen layout, together with two data
 * variables: the screen object and a ClientButtonsModel. Subclasses implement the two setters, and
 * the static inflate methods create the binding from the layout resource.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.freelancers.ClientButtonsModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.freelancers.freelancers_success_screen.FreelancersSuccessScreen;

public abstract class FreelancersSuccessBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Both variables stay null until an implementation of the matching setter stores them; the
     * getters return them unchanged.
     */
    protected FreelancersSuccessScreen screen;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    protected ClientButtonsModel successModel;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView primaryLabel;

    /**
     * Stores each view in the field of the same name. The parameter order (icon, subtitle,
     * message, primary, secondary) differs from the field order.
     */
    protected FreelancersSuccessBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconImage, TextView subtitleText, TextView messageText, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setScreen(FreelancersSuccessScreen screen);

    public abstract void setSuccessModel(ClientButtonsModel successModel);

    @NonNull
    public static FreelancersSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreelancersSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated view is added to viewGroup before the binding
        // is returned.
        return (FreelancersSuccessBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_freelancers_success_screen, viewGroup, attachToParent, bindingComponent);
    }

    public FreelancersSuccessScreen getScreen() {
        return screen;
    }

    public ClientButtonsModel getSuccessModel() {
        return successModel;
    }
}
