/*
 * Maps the global_popup layout into the eleven view fields of GlobalPopupBinding and keeps only a
 * dirty flag, since nothing is bound from data. The constructor maps all the views, clears their
 * binding tags and calls invalidateAll. The later executeBindings pass only resets the flag, so
 * hasPendingBindings turns false without any view changing.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

/**
 * Binding of layout global_popup. Each view of GlobalPopupBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class GlobalPopupBindingImpl extends GlobalPopupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings finds every view by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public GlobalPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root at 0 and the eleven views passed to the superclass at 1
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GlobalPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // The binding tags were only needed by mapBindings, so each one is cleared once the views
        // are in their fields.
        this.headerText.setTag(null);
        this.firstFrame.setTag(null);
        this.icon.setTag(null);
        this.secondFrame.setTag(null);
        this.animation.setTag(null);
        this.messageText.setTag(null);
        this.buttonsLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used. Any non-zero value keeps hasPendingBindings true until
            // executeBindings runs.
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
        // The local field count is 0, so no observable fields are registered and no change here
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
