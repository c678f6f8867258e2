/*
 * Abstract binding for the digital card details end screen layout. It holds seven typed view
 * references and one end-screen model field, and a concrete subclass implements setEndScreen to
 * apply that model. Callers inflate it through inflate, which delegates to inflateWithComponent
 * with the default data binding component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface653Response;

public abstract class DigitalCardDetailsEndScreenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only the subclass's setEndScreen sets this field. It is null until then, and getEndScreen
     * returns it as it is.
     */
    @Nullable
    protected Interface653Response.EndScreen endScreen;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order. The int goes unchanged to ViewDataBinding.
     */
    protected DigitalCardDetailsEndScreenBinding(Object obj, View view, int i, ImageButton closeButton, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, ImageView iconImage, TextView primaryText, TextView secondaryText) {
        super(obj, view, i);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static DigitalCardDetailsEndScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup. If viewGroup is null, nothing
        // is attached.
        return inflateWithComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DigitalCardDetailsEndScreenBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The inflated binding is cast to this type, so a binding of another type registered for
        // this layout would throw ClassCastException.
        return (DigitalCardDetailsEndScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_digital_card_details_end_screen, viewGroup, z, obj);
    }

    public abstract void setEndScreen(@Nullable Interface653Response.EndScreen endScreen);

    public Interface653Response.EndScreen getEndScreen() {
        return endScreen;
    }
}
