/*
 * Declares the binding for the activate-card popup layout: four non-null view references and two
 * bound variables, a PopUp item and an ActivateCardPopUp view model. Callers get an instance
 * through inflate, then pass data to the abstract setters that the concrete subclass implements.
 * The getters return the protected fields as they stand.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface420Response;

public abstract class ActivateCardPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView buttonText;

    /**
     * These hold the values bound to the layout and stay null until assigned, so the getters
     * return null before any setter has run.
     */
    protected Interface420Response.PopUp popUp;
    protected ActivateCardPopUp viewModel;

    protected ActivateCardPopupBinding(Object obj, View view, int i, AppCompatTextView titleText, AppCompatImageView closeIcon, AppCompatTextView messageText, AppCompatTextView buttonText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.buttonText = buttonText;
    }

    @NonNull
    public static ActivateCardPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which is null unless one was
        // registered with setDefaultComponent.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivateCardPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object dataBindingComponent) {
        // The cast relies on inflateInternal building the binding class that the data binding
        // library maps to this layout id.
        return (ActivateCardPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activate_card_popup, container, attachToParent, dataBindingComponent);
    }

    public abstract void setPopUp(Interface420Response.PopUp item);

    public abstract void setViewModel(ActivateCardPopUp viewModel);

    public Interface420Response.PopUp getPopUp() {
        return popUp;
    }

    public ActivateCardPopUp getViewModel() {
        return viewModel;
    }
}
