/*
 * Declares the abstract binding for a two-button popup layout. A subclass supplies the four text
 * views and implements setPopup, and the inflate methods create it from
 * R.layout.second_stage_popup.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface443Response;

/**
 * Binding base for the second_stage_popup layout. It holds the title, message and two button
 * views, plus the mPopup model set through setPopup.
 */
public abstract class SecondStagePopupBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView primaryButton;

    protected Interface443Response.SPopUp mPopup;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final TextView titleText;

    /**
     * Views are taken in the order title, message, primary, secondary, and subclasses must pass
     * them in that order.
     */
    protected SecondStagePopupBinding(Object component, View root, int localFieldCount, TextView titleText,
            TextView messageText, TextView primaryButton, TextView secondaryButton) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Inflates with an explicit binding component; the cast fails if the layout does not map to
     * this type.
     */
    @Deprecated
    public static @NonNull SecondStagePopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object component) {
        return (SecondStagePopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.second_stage_popup,
                parent, attachToParent, component);
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static @NonNull SecondStagePopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the only setter for mPopup, since the field is protected.
     */
    public abstract void setPopup(Interface443Response.SPopUp mPopup);

    /**
     * Returns the popup last stored by setPopup, or null until then.
     */
    public Interface443Response.SPopUp getPopup() {
        return mPopup;
    }
}
