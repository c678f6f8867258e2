/*
 * Abstract view holder for the fragment_mailing_finished layout: four text views and an icon, plus
 * two variables, a Screen from Interface569Response and the MailingFinishFragment that hosts it.
 * Subclasses implement both setters; the getters return the stored fields. Inflation goes through
 * ViewDataBinding.inflateInternal, and the short overload uses the default component.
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
import com.elvevo.app.fragments.mailing.MailingFinishFragment;
import com.elvevo.app.models.response.Interface569Response;

public abstract class MailingFinishedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView footerText;
    /**
     * Both fields are null until their abstract setters run; each getter returns its field
     * unchanged.
     */
    protected Interface569Response.DO.Screen screen;
    protected MailingFinishFragment fragment;


    /**
     * Views are assigned in parameter order.
     */
    protected MailingFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView messageText
            , android.widget.TextView buttonText
            , android.widget.ImageView iconImage
            , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    //noinspection deprecation
    @NonNull
    public static MailingFinishedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MailingFinishedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_mailing_finished, attaching only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mailing_finished, root, attachToRoot, component);
    }


    public abstract void setScreen(Interface569Response.DO.Screen Screen);

    /**
     * Stores the host fragment as a binding variable; subclasses implement it along with
     * setScreen.
     */
    public abstract void setFragment(MailingFinishFragment fragment);

    public Interface569Response.DO.Screen getScreen() {
        return screen;
    }

    public MailingFinishFragment getFragment() {
        return fragment;
    }
}
