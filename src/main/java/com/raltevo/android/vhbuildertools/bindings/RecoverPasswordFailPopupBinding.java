/*
 * Binds the recover-password failure popup to an Interface438Response.ClientPopUp and a
 * RecoverPasswordFailDialog held as listener. The popup has a title, a message, an icon and two
 * action texts. Subclasses implement setListener and setPopUp, and getListener and getPopUp return
 * the protected fields. inflate builds R.layout.recover_password_fail_popup through the
 * data-binding runtime.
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

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.RecoverPasswordFailDialog;
import com.elvevo.app.models.response.Interface438Response;

public abstract class RecoverPasswordFailPopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText, messageText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Constructor order differs from field declaration order: the image comes second, between
     * titleText and messageText. The remaining three text views map to messageText, primaryText
     * and secondaryText in turn. Four of the five share a type, so a misordered call still
     * compiles.
     */
    protected RecoverPasswordFailPopupBinding(Object obj, View root, int i,
                                              AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView,
                                              AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
                                              AppCompatTextView appCompatTextView4) {
        super(obj, root, i);
        this.titleText = appCompatTextView;
        this.icon = appCompatImageView;
        this.messageText = appCompatTextView2;
        this.primaryText = appCompatTextView3;
        this.secondaryText = appCompatTextView4;
    }

    /**
     * Both start null; only subclasses can write them, so the getters return null until one does.
     */
    protected RecoverPasswordFailDialog listener;
    protected Interface438Response.ClientPopUp popUp;

    public abstract void setListener(RecoverPasswordFailDialog recoverPasswordFailDialog);

    public abstract void setPopUp(Interface438Response.ClientPopUp clientPopUp);

    @NonNull
    public static RecoverPasswordFailPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Default-component shortcut for the overload below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecoverPasswordFailPopupBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (RecoverPasswordFailPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recover_password_fail_popup, parent, attachToParent, component);
    }

    public RecoverPasswordFailDialog getListener() {
        return listener;
    }

    public Interface438Response.ClientPopUp getPopUp() {
        return popUp;
    }
}
