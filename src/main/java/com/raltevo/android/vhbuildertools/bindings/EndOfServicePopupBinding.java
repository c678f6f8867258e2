/*
 * Abstract data-binding holder for the end-of-service popup layout. It exposes the title, close
 * icon, body and action views, plus a popup model that subclasses store through setPopUp. The
 * static inflate methods build the concrete binding. getClientPopUp and setClientPopUp only
 * forward to getPopUp and setPopUp.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO369;

public abstract class EndOfServicePopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView actionText;
    /**
     * Only subclasses write this field; getPopUp returns null until one of them assigns it.
     */
    protected DO369.ClientPopUp popUp;

    protected EndOfServicePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ImageView closeIcon
            , TextView bodyText
            , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    public abstract void setPopUp(DO369.ClientPopUp popUp);


    @NonNull
    public static EndOfServicePopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent held
        // by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndOfServicePopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding mapped to fragment_end_of_service_popup extends this class.
        return (EndOfServicePopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_end_of_service_popup, root, attachToRoot, component);
    }

    public DO369.ClientPopUp getPopUp() {
        return popUp;
    }

    /** The popup, under the name the end-of-service screen uses: the same as getPopUp. */
    public DO369.ClientPopUp getClientPopUp() {
        return getPopUp();
    }

    public void setClientPopUp(DO369.ClientPopUp clientPopUp) {
        // Same as calling setPopUp; whether the views rebind depends on the subclass's
        // implementation.
        setPopUp(clientPopUp);
    }
}
