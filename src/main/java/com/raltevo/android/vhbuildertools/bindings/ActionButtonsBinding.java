/*
 * Binds a LoginQuickInfoDataObject presenter onto a ConstraintLayout root that holds a Lottie
 * view, a primary button, a link button and two text views. setPresenter stores the presenter and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings then takes and clears the
 * flags under the lock and copies the presenter's strings into the views. A null presenter or a
 * null ClientButton leaves the matching text null when it is written, and setVariable accepts only
 * variable id 10.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.login9.LoginQuickInfoDataObject;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.models.response.ClientButton;

public class ActionButtonsBinding extends LoginQuickInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by view id rather than by binding tag. It reaches the superclass only as
        // the Lottie view and never receives text.
        sViewsWithIds.put(com.renletix.leumicard.R.id.lottie, 5);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, are mapped, matching the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[5]
                , (PrimaryButton) bindings[3]
                , (LinkButton) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Each bound view has the tag that mapBindings used to locate it cleared, leaving the tag
        // free once the views are held in fields.
        this.primaryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linkButton.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the views even before any presenter is
        // set, which puts null text in them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed because bit 0x2 alone passes the 0x3 mask
            // in executeBindings, so a pending presenter bit is covered anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setPresenter arriving while views
        // are written therefore raises a fresh bit and another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterTitle = null;
        java.lang.String presenterSecondaryButtonName = null;
        java.lang.String presenterPrimaryButtonName = null;
        ClientButton presenterSecondaryButton = null;
        ClientButton presenterPrimaryButton = null;

        LoginQuickInfoDataObject presenter = mPresenter;
        java.lang.String presenterDescription = null;

        // Mask 0x3 matches a presenter change or invalidateAll. For example, after setPresenter
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            if (presenter != null) {
                // read presenter.title
                presenterTitle = presenter.getTitle();
                // read presenter.secondaryButton
                presenterSecondaryButton = presenter.getSecondaryButton();
                // read presenter.primaryButton
                presenterPrimaryButton = presenter.getPrimaryButton();
                // read presenter.description
                presenterDescription = presenter.getDescription();
            }


            if (presenterSecondaryButton != null) {
                // read presenter.secondaryButton.name
                presenterSecondaryButtonName = presenterSecondaryButton.getName();
            }
            if (presenterPrimaryButton != null) {
                // read presenter.primaryButton.name
                presenterPrimaryButtonName = presenterPrimaryButton.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title view gets the presenter's description and the subtitle view gets its
            // title. The primary button takes its name through its own setText rather than the
            // adapter.
            this.primaryButton.setText(presenterPrimaryButtonName);
            TextViewBindingAdapter.setText(this.linkButton, presenterSecondaryButtonName);
            TextViewBindingAdapter.setText(this.title, presenterDescription);
            TextViewBindingAdapter.setText(this.subtitle, presenterTitle);
        }
    }

    @Override
    public void setPresenter(@Nullable LoginQuickInfoDataObject presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 10 is the same one setVariable accepts, and requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the presenter unchanged. A
        // non-LoginQuickInfoDataObject passed with id 10 fails the cast.
        if (10 == variableId) {
            setPresenter((LoginQuickInfoDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
