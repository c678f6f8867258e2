/*
 * Connects fragment_login_start's six tagged views to the fields of FragmentLoginStartBinding and
 * runs data binding's dirty-flag cycle with a single bit. Construction maps the views, clears
 * their tags, registers the binding on the root and schedules one rebind. executeBindings then
 * only clears the flag, and setPresenter stores the presenter without scheduling anything.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.raltevo.android.vhbuildertools.login5.LoginStartData;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_login_start. Each view of FragmentLoginStartBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentLoginStartBindingImpl extends FragmentLoginStartBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings finds every view by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentLoginStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLoginStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (PrimaryButton) bindings[2]
                , (TextView) bindings[3]
                , (LinkButton) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Clearing the binding_N tags after mapping leaves each view's tag free for other use.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.linkButton.setTag(null);
        this.animationView.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root so data binding can look it up from the view later.
        setRootTag(root);
        // Marks bit 1 dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since localFieldCount is 0, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this needs to do, because no view value depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setPresenter(@Nullable LoginStartData presenter) {
        // No dirty bit is set and no rebind is requested, so the value only comes back through
        // getPresenter.
        this.presenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
