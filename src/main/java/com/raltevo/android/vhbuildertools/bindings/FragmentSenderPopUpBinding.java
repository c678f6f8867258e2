/*
 * Binding for the sender pop-up layout. It holds a title, an image, a message text and an action
 * text, and one DO369.ClientPopUp variable. Callers inflate it and then call setPopUp, implemented
 * by the subclass. getPopUp returns the protected field, which is null until a subclass assigns
 * it.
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

public abstract class FragmentSenderPopUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView senderImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;
    /**
     * Starts null. Nothing in this class writes it.
     */
    protected DO369.ClientPopUp popUp;

    /**
     * The int is the local field count for ViewDataBinding. Three of the four views are TextView,
     * so their argument order matters.
     */
    protected FragmentSenderPopUpBinding(Object obj, View view, int i, TextView titleText, ImageView senderImage, TextView messageText, TextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.senderImage = senderImage;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    public static FragmentSenderPopUpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSenderPopUpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the generated binding for fragment_sender_pop_up extends this
        // class.
        return (FragmentSenderPopUpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sender_pop_up, viewGroup, attachToRoot, obj);
    }

    public abstract void setPopUp(DO369.ClientPopUp popUp);

    public DO369.ClientPopUp getPopUp() {
        return popUp;
    }
}
