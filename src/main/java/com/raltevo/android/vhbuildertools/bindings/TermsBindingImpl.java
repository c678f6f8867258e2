/*
 * Shows a terms screen for a biometric sign-up state. It covers a title, a description, a checkbox
 * with its title, error text and link pattern, a primary confirm button and a secondary cancel
 * link. setState stores the state object and requests a pass. executeBindings then reads
 * everything through a chain of getters and writes seven view properties together. Each level of
 * the chain is null-checked, so a missing state, checkbox or button yields null for the values
 * below it rather than an exception. The Lottie view is only exposed as a field and gets no bound
 * value.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.checkbox.CheckBoxItem;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.login.LoginJoinBiometricIdentificationDataObject;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;
import com.elvevo.app.models.response.ClientButton;

/**
 * Binds a LoginJoinBiometricIdentificationDataObject to the terms layout. Dirty bits: 0x1 is set by setState and 0x2
 * by invalidateAll, so the mask 0x3 means either one.
 */
public class TermsBindingImpl extends LoginBiometricBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Lottie view, slot 6, is found by id. Slots 1 to 5 are the bound views whose
        // tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(com.renletix.leumicard.R.id.lottie, 6);
    }
    public TermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, numbered 0 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBoxView) bindings[3]
                , (LottieAnimationView) bindings[6]
                , (PrimaryButton) bindings[4]
                , (LinkButton) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The all-ones value is overwritten with 0x2 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.termsCheckBox.setTag(null);
        this.confirmButton.setTag(null);
        // The root is held only by this class; the superclass receives the views from slots 1 to
        // 6.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelLink.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void setState(@Nullable LoginJoinBiometricIdentificationDataObject State) {
        this.state = State;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable accepts, so listeners on this binding hear about
        // the new state.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String stateAbstractInteractionGetTitle = null;
        java.lang.String stateSecondaryButtonGetText = null;
        java.lang.String stateAbstractInteractionGetDescription = null;
        CheckBoxItem stateGetCheckbox = null;
        ClientButton stateGetPrimaryButton = null;
        LoginJoinBiometricIdentificationDataObject state = this.state;
        java.lang.String stateGetCheckboxGetTitle = null;
        java.lang.String stateGetCheckboxGetErrorText = null;
        java.lang.String stateGetCheckboxGetLinkPattern = null;
        java.lang.String stateGetPrimaryButtonGetText = null;
        ClientButton stateGetSecondaryButton = null;
        // For example, setState(null) sets 0x1, so the mask passes but the state check fails.
        // Every intermediate value then stays null, and all seven view properties are set to null.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (state != null) {
                stateAbstractInteractionGetTitle = state.getTitle();
                stateGetSecondaryButton = state.getSecondaryButton();
                stateAbstractInteractionGetDescription = state.getDescription();
                stateGetCheckbox = state.getCheckbox();
                stateGetPrimaryButton = state.getPrimaryButton();
            }
            // This check sits outside the state test; if state was null the reference is still
            // null and the branch is skipped.
            if (stateGetSecondaryButton != null) {
                stateSecondaryButtonGetText = stateGetSecondaryButton.getText();
            }
            // A state without a checkbox leaves the checkbox title, error text and link pattern
            // all null.
            if (stateGetCheckbox != null) {
                stateGetCheckboxGetTitle = stateGetCheckbox.getTitle();
                stateGetCheckboxGetErrorText = stateGetCheckbox.getErrorText();
                stateGetCheckboxGetLinkPattern = stateGetCheckbox.getLinkPattern();
            }
            if (stateGetPrimaryButton != null) {
                stateGetPrimaryButtonGetText = stateGetPrimaryButton.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven writes happen together whenever either bit is set. There is no finer mask
            // because only one variable feeds this layout.
            this.termsCheckBox.setCheckBoxErrorText(stateGetCheckboxGetErrorText);
            this.termsCheckBox.setCheckBoxText(stateGetCheckboxGetTitle);
            this.termsCheckBox.setTextLinkPattern(stateGetCheckboxGetLinkPattern);
            this.confirmButton.setText(stateGetPrimaryButtonGetText);
            TextViewBindingAdapter.setText(this.cancelLink, stateSecondaryButtonGetText);
            TextViewBindingAdapter.setText(this.titleText, stateAbstractInteractionGetDescription);
            TextViewBindingAdapter.setText(this.descriptionText, stateAbstractInteractionGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 10 is accepted. Any other id returns false and leaves the state untouched.
        boolean variableSet = true;
        if (10 == variableId) {
            setState((LoginJoinBiometricIdentificationDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
