/*
 * Binds a LoginStartData presenter to a start screen with a title, a subtitle, a primary button
 * and a link button. An animation is also captured but never bound. setPresenter, or setVariable
 * with id 10, stores the presenter and sets a dirty bit. The scheduled executeBindings pass then
 * reads the greeting texts and the two button titles and writes them into the views. No
 * observables are registered, so later changes inside the presenter show only after setPresenter
 * or invalidateAll runs again.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.models.response.ClientButton;

public class SignUpBindingImpl extends LoginStartBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the animation is found by id, in slot 5; slots 0 to 4 hold the bound views. The
        // 6-slot array size must cover the highest index.
        sViewsWithIds.put(com.renletix.leumicard.R.id.sign_up_animation, 5);
    }
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidation; both trigger the same work.
     */
    private long dirtyFlags;

    public SignUpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (PrimaryButton) bindings[3]
                , (TextView) bindings[1]
                , (LinkButton) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (TextView) bindings[2]
        );
        // Starts with every bit set, which invalidateAll then replaces with 0x2.
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.linkButton.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a setPresenter call during the pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String primaryButtonGetTitle = null;
        com.raltevo.android.vhbuildertools.login5.LoginStartData presenter = this.presenter;
        java.lang.String secondButtonTitle = null;
        java.lang.String niceToMeetYou = null;
        java.lang.String oppsNeedTo = null;
        ClientButton primaryButton = null;
        ClientButton signUpButton = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves every string null, so all four views end up with null
                // text.
                if (presenter != null) {
                    // read presenter.primaryButton
                    primaryButton = presenter.getPrimaryButton();
                    // read presenter.signUpButton
                    signUpButton = presenter.getSignUpButton();
                    // read presenter.niceToMeetYou
                    niceToMeetYou = presenter.getNiceToMeetYou();
                    // read presenter.oppsNeedTo
                    oppsNeedTo = presenter.getOppsNeedTo();
                }


                // Each button title is read only when its button object exists, so a missing
                // button gives a null title instead of an exception.
                if (signUpButton != null) {
                    // read presenter.signUpButton.title
                    secondButtonTitle = signUpButton.getTitle();
                }
                if (primaryButton != null) {
                    // read presenter.primaryButton.title
                    primaryButtonGetTitle = primaryButton.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The primary button gets its text through its own setText, while the other three
            // views go through TextViewBindingAdapter.setText.
            this.primaryButton.setText(primaryButtonGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, niceToMeetYou);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, secondButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, oppsNeedTo);
        }
    }

    @Override
    public void setPresenter(com.raltevo.android.vhbuildertools.login5.LoginStartData Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Only sets a bit; the views are untouched until the requested rebind runs
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        // 10 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((com.raltevo.android.vhbuildertools.login5.LoginStartData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
