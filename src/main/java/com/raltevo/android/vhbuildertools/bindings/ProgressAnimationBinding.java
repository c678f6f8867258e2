/*
 * Binds a layout with a single animation view inside a relative-layout root. The layout declares
 * no variables, so a binding pass has nothing to write. The dirty flag only records whether the
 * full-rebind pass has run yet; construction and invalidateAll() request that pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ProgressAnimationBinding extends AnimationOnlyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The animation view fills slot 1.
        sViewsWithIds.put(R.id.progressAnimation, 1);
    }

    public ProgressAnimationBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root in 0 and the animation view in 1.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ProgressAnimationBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LottieAnimationView) objArr[1]);
        // All bits stay set until invalidateAll() below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.mRoot = (RelativeLayout) objArr[0];
        this.mRoot.setTag(null);
        // Links this binding to its root view so the binding can be looked up from the view later.
        setRootTag(view);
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
            this.mDirtyFlags = 1;
        }
        // Schedules a pass, and that pass does no more than clear the bit.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending bit that hasPendingBindings() reports.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
