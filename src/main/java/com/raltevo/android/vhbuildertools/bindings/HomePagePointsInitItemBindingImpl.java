/*
 * Binds a layout with a RelativeLayout root, progressLayout, at slot 0 and a Lottie view at slot 1
 * found by id. There are no variables, so mDirtyFlags records only whether a rebind is pending.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class HomePagePointsInitItemBindingImpl extends LottieAnimationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout progressLayout;
    private long mDirtyFlags;

    public HomePagePointsInitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills two slots from the view tree: the tagged root and the id-mapped
        // animation view.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private HomePagePointsInitItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (LottieAnimationView) objects[1]
        );
        // All bits are set until invalidateAll replaces the value with 1, so the binding reports
        // pending work from construction on.
        this.mDirtyFlags = -1;
        this.progressLayout = (RelativeLayout) objects[0];
        this.progressLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // The id map holds one entry; root slot 0 comes from the layout's binding tag, not from an
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressAnimation, 1);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
