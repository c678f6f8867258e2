/*
 * Binds a layout whose root RelativeLayout, mboundView0, wraps a Lottie animation view found by id
 * at slot 1. The layout has no expressions, so the flag word only marks a pending rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class HomePageRefundsInitItemBindingImpl extends HomePageRefundsInitItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All 64 bits are set, the same value as -1, until the constructor's invalidateAll narrows it
     * to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomePageRefundsInitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and the id-mapped animation view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomePageRefundsInitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (LottieAnimationView) bindings[1]
        );


        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock so that a concurrent invalidateAll is seen before
            // answering.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
