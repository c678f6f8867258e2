/*
 * Wraps a relative layout root holding a single Lottie animation view, with no data variables. The
 * animation view is located by id and passed to the superclass, and the root is kept in
 * mboundView0. Binding passes only clear the dirty flags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class LottieRelativeBinding extends AnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap;

    static {
        // Maps the animation view's id to slot 1, leaving slot 0 for the root.
        viewsMap = new SparseIntArray();
        viewsMap.put(R.id.progressAnimation, 1);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public LottieRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots, one for the root and one for the mapped animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsMap));
    }
    private LottieRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
        );
        // The root must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; it just marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no data to write; resetting to 0 makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
