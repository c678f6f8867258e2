/*
 * Binds a sign-up start screen to a LoginStartData presenter. The title, subtitle and both button
 * labels come from the presenter and from its first and second ClientButton. setPresenter stores
 * the presenter, raises bit 1, notifies property id 10 and requests a rebind, and setVariable
 * forwards id 10 to it. executeBindings takes a snapshot of the flags and clears them under the
 * lock, then applies the four texts when bit 1 or the full-invalidation bit 2 is set, using null
 * where the presenter or a button is null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login5.LoginStartData;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.models.response.ClientButton;

public class SignUpBinding extends LoginStartBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the animation view is looked up by id; slots 1 to 4 hold the bound text views,
        // whose tags the constructor clears after mapping.
        sViewsWithIds.put(com.renletix.leumicard.R.id.sign_up_animation, 5);
    }

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the four bound views at 1 to 4, and the animation at 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: root 0, titleText 1, subtitleText 2, primaryButton 3, linkButton 4, animation
        // 5.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (PrimaryButton) bindings[3], (TextView) bindings[1], (LinkButton) bindings[4], (LottieAnimationView) bindings[5], (TextView) bindings[2]);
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
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; together with the presenter bit 1 it forms the mask
            // 3 tested in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(LoginStartData presenter) {
        // The presenter is stored before the flag is raised, so the pass that requestRebind
        // triggers reads the new value.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 10 is the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String titleTextText;
        String primaryButtonText;
        String linkButtonText;
        String subtitleTextText;
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass raises the flags again for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginStartData presenter = this.presenter;
        // For example, after only setPresenter the flags are 1, and 1 & 3 = 1, so the texts are
        // read; after invalidateAll, 2 & 3 = 2 also reads them.
        if ((dirtyFlags & 3) != 0) {
            if (presenter != null) {
                ClientButton secondButton = presenter.getSecondButton();
                titleTextText = presenter.getMaxTitle();
                ClientButton firstButton = presenter.getFirstButton();
                String altTitle = presenter.getAltTitle();
                // A missing button yields a null label, not a skipped update.
                if (secondButton != null) {
                    linkButtonText = secondButton.getName();
                } else {
                    linkButtonText = null;
                }
                if (firstButton != null) {
                    primaryButtonText = firstButton.getName();
                    subtitleTextText = altTitle;
                } else {
                    subtitleTextText = altTitle;
                    primaryButtonText = null;
                }
            } else {
                linkButtonText = null;
                titleTextText = null;
                primaryButtonText = null;
                subtitleTextText = null;
            }
        } else {
            linkButtonText = null;
            titleTextText = null;
            primaryButtonText = null;
            subtitleTextText = null;
        }
        // When neither bit is set, the nulls above are never applied, so the views keep their
        // current text.
        if ((dirtyFlags & 3) != 0) {
            // The primary button's label is set through the PrimaryButton's own setText, not
            // through the adapter used for the other three views.
            this.primaryButton.setText(primaryButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, linkButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // setVariable(10, data) calls setPresenter and returns true; any other id returns false
        // without touching the flags.
        if (10 == variableId) {
            setPresenter((LoginStartData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
