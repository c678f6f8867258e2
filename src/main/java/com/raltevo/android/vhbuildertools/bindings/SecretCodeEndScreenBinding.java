/*
 * Exposes the seven views of the fragment_secret_code_end_screen layout and carries two bound
 * values, an Integer code and an Interface438Response.FinishScreen. inflate passes
 * DataBindingUtil's default component to inflateInternal, which inflates the layout through
 * ViewDataBinding and casts the result to this class. Both setters are abstract, so a subclass
 * decides how each value reaches the views, while the getters only read the protected fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvevo.app.models.response.Interface438Response;

public abstract class SecretCodeEndScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * A boxed Integer, so it can be null; unboxing a null result of getCode into an int throws
     * NullPointerException.
     */
    protected Integer code;

    protected Interface438Response.FinishScreen finishScreen;

    /**
     * rootLayout comes first, and the five TextView arguments share a type, so a swap among them
     * compiles and binds the wrong text view.
     */
    protected SecretCodeEndScreenBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, ImageView iconView, TextView messageText, TextView buttonText, TextView detailText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static SecretCodeEndScreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SecretCodeEndScreenBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Throws ClassCastException if the layout's binding is not this class or a subclass.
        return (SecretCodeEndScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_secret_code_end_screen, viewGroup, attachToParent, component);
    }

    public abstract void setFinishScreen(Interface438Response.FinishScreen finishScreen);

    public abstract void setCode(Integer code);

    public Integer getCode() {
        return code;
    }

    public Interface438Response.FinishScreen getFinishScreen() {
        return finishScreen;
    }
}
