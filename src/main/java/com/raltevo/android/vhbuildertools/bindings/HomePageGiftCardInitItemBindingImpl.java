/*
 * Binds a layout whose root RelativeLayout holds one Lottie animation view found by id. With no
 * variables or observed fields, the dirty flag only tracks whether a rebind has been requested
 * since the last executeBindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class HomePageGiftCardInitItemBindingImpl extends LottieBinding {
    /**
     * Despite its name, this holds the include table; it is null because the layout includes no
     * other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * -1 until the constructor's invalidateAll sets the single full-rebind bit, 1.
     */
    private long mDirtyFlags = -1;

    public HomePageGiftCardInitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sBindingComponent, sViewsWithIds));
    }

    private HomePageGiftCardInitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag the layout put on the root; setRootTag then ties the root view to
        // this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Static blocks run in source order, so sViewsWithIds is already created when this puts
        // the animation view at slot 1.
        sViewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 1);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
