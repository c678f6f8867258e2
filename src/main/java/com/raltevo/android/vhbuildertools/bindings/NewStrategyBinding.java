/*
 * Binds a RelativeLayout that holds a LottieAnimationView and a close ImageView, and passes both
 * to the superclass for callers to use directly. There are no variables and executeBindings only
 * clears dirtyFlags, so a rebind changes no view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class NewStrategyBinding extends NewStrategyFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 1 is the animation and slot 2 the close button; the root takes slot 0, which gives the
     * three slots passed to mapBindings.
     */
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.new_strategy_animation, 1);
        viewIds.put(com.renletix.leumicard.R.id.new_strategy_close_btn, 2);
    }

    public NewStrategyBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No code tests a particular bit here. Any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private NewStrategyBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LottieAnimationView) objArr[1], (ImageView) objArr[2]);
        // The -1 marks every bit dirty; invalidateAll then replaces it with 2 and requests the
        // first rebind.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
