/*
 * Abstract data-binding holder for an agreement section. It keeps the container and the accept and
 * decline text views, and leaves storing the agreement and the InsuranceSectionView presenter to
 * subclasses through the abstract setters. bindAgreement and setListener only forward to those
 * setters, and the getters return the protected fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView;
import com.elvevo.app.models.response.Interface526ResponseNew;

public abstract class AgreementBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView acceptButton;
    @NonNull
    public final AppCompatTextView declineButton;
    /**
     * Nothing in this class writes these two fields, so they stay null unless a subclass's setter
     * assigns them.
     */
    protected Interface526ResponseNew.Agreement agreement;
    protected InsuranceSectionView presenter;
    @NonNull
    public final ConstraintLayout agreementContainer;
    /** Names the insurance section reads for the same views (bound in the constructor). */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView buttonText;

    protected AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView acceptButton
            , AppCompatTextView declineButton
            , ConstraintLayout agreementContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.agreementContainer = agreementContainer;
        this.layout = agreementContainer;
        // descriptionText and buttonText hold the same view objects as declineButton and
        // acceptButton, so a change through either name alters the same view.
        this.descriptionText = declineButton;
        this.buttonText = acceptButton;
    }

    public abstract void setAgreement(Interface526ResponseNew.Agreement Agreement);

    public abstract void setPresenter(InsuranceSectionView Presenter);

    public void bindAgreement(Interface526ResponseNew.Agreement agreement) {
        setAgreement(agreement);
    }

    public void setListener(InsuranceSectionView listener) {
        setPresenter(listener);
    }

    public Interface526ResponseNew.Agreement getAgreement() {
        return agreement;
    }

    public InsuranceSectionView getPresenter() {
        return presenter;
    }
}
