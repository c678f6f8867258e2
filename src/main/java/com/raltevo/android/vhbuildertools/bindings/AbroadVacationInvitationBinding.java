/*
 * Declares the binding for the abroad_vacation_invitation layout. A subclass constructor hands in
 * a container and two text views, a subclass supplies the setter for one nullable ButtonPanel
 * variable, and static inflate and bind factories are tied to that layout resource. getButtonPanel
 * returns whatever the subclass setter last stored in buttonPanel. This class itself never writes
 * to the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface614Response;

/**
 * Abstract binding that ButtonPanelBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class AbroadVacationInvitationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    @Nullable
    protected Interface614Response.ButtonPanel buttonPanel;

    /**
     * Views are assigned in parameter order: containerLayout, titleText, messageText. A subclass
     * must pass them in exactly that order.
     */
    protected AbroadVacationInvitationBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout containerLayout, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * getButtonPanel can only return what an implementation of this setter stores in buttonPanel.
     */
    public abstract void setButtonPanel(@Nullable Interface614Response.ButtonPanel buttonPanel);

    @Nullable
    public Interface614Response.ButtonPanel getButtonPanel() {
        return buttonPanel;
    }

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil's default component.
     */
    @NonNull
    public static AbroadVacationInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbroadVacationInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbroadVacationInvitationBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.abroad_vacation_invitation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
     * view group.
     */
    @NonNull
    public static AbroadVacationInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbroadVacationInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbroadVacationInvitationBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.abroad_vacation_invitation, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast in the two-argument overload assumes it came
     * from abroad_vacation_invitation.
     */
    public static AbroadVacationInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbroadVacationInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbroadVacationInvitationBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.abroad_vacation_invitation);
    }
}
