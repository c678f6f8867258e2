/*
 * Declares the views and the two variables of an agreement item layout: a title text and a
 * description text inside a constraint root, an Interface643Response.Agreement and an
 * InsuranceFragment as action handler. The getters only return whatever the protected fields hold,
 * so they read null until something assigns those fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.insurance4.InsuranceFragment;
import com.elvevo.app.models.response.Interface643Response;

/**
 * Has no inflate methods, so instances come only from a subclass. The mAgreement and the handler
 * start null until the abstract setters are called.
 */
public abstract class AgreementItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Read back by getAgreement.
     */
    protected Interface643Response.Agreement mAgreement;

    /**
     * Read back by getActionHandler.
     */
    protected InsuranceFragment mActionHandler;

    /**
     * Views are assigned by position: title, description, then root, so a subclass passing them in
     * another order would silently swap them.
     */
    protected AgreementItemBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView descriptionText,
            ConstraintLayout rootLayout
    ) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
    }

    public abstract void setAgreement(Interface643Response.Agreement mAgreement);

    public abstract void setActionHandler(InsuranceFragment mActionHandler);

    public Interface643Response.Agreement getAgreement() {
        return mAgreement;
    }

    public InsuranceFragment getActionHandler() {
        return mActionHandler;
    }
}
