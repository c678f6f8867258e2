/*
 * Abstract data binding base for the fragment_unavailable_digital layout, exposing fourteen views:
 * one back button, three containers, each with its own title, subtitle or action button, an extra
 * title and an image. It holds an UnavailableDigitalDataObject as mViewModel, set through the
 * abstract setViewModel of a concrete subclass. inflate creates the layout with no parent and
 * without attaching it, using the default component unless one is given, and casts what
 * inflateInternal returns.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject;

public abstract class UnavailableDigitalBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout unavailableDigitalCallButtonContainer;
    @NonNull
    public final TextView subtitle1;
    @NonNull
    public final TextView title1;
    @NonNull
    public final ImageButton actionButton1;
    @NonNull
    public final LinearLayout unavailableDigitalSecretPhoneCallButtonContainer;
    @NonNull
    public final TextView subtitle2;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final ImageButton actionButton2;
    @NonNull
    public final LinearLayout unavailableDigitalWhatsappButtonContainer;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView subtitle4;
    @NonNull
    public final ImageView imageView;
    /**
     * Null until a subclass assigns it; getViewModel returns it as it is.
     */
    protected UnavailableDigitalDataObject mViewModel;

    /**
     * The parameter order must match exactly, because many parameters share a type and a swap
     * would still compile.
     */
    protected UnavailableDigitalBinding(Object obj, View view, int i, ImageButton backButton, LinearLayout unavailableDigitalCallButtonContainer, TextView subtitle1, TextView title1, ImageButton actionButton1, LinearLayout unavailableDigitalSecretPhoneCallButtonContainer, TextView subtitle2, TextView title2, TextView title3, ImageButton actionButton2, LinearLayout unavailableDigitalWhatsappButtonContainer, TextView title4, TextView subtitle4, ImageView imageView) {
        super(obj, view, i);
        this.backButton = backButton;
        this.unavailableDigitalCallButtonContainer = unavailableDigitalCallButtonContainer;
        this.subtitle1 = subtitle1;
        this.title1 = title1;
        this.actionButton1 = actionButton1;
        this.unavailableDigitalSecretPhoneCallButtonContainer = unavailableDigitalSecretPhoneCallButtonContainer;
        this.subtitle2 = subtitle2;
        this.title2 = title2;
        this.title3 = title3;
        this.actionButton2 = actionButton2;
        this.unavailableDigitalWhatsappButtonContainer = unavailableDigitalWhatsappButtonContainer;
        this.title4 = title4;
        this.subtitle4 = subtitle4;
        this.imageView = imageView;
    }

    @NonNull
    public static UnavailableDigitalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnavailableDigitalBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent, so the caller adds the root view to a container.
        return (UnavailableDigitalBinding) ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_unavailable_digital, null, false, obj);
    }

    /**
     * The parameter type is the data object itself, though the setter and field are named for a
     * view model.
     */
    public abstract void setViewModel(UnavailableDigitalDataObject unavailableDigitalData);

    public UnavailableDigitalDataObject getViewModel() {
        return mViewModel;
    }
}
