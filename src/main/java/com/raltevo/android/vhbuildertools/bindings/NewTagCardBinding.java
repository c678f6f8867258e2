/*
 * Binds a card that holds a title text and an animated new-tag view, both located by resource id.
 * The layout declares no variables, so a binding pass writes nothing and only clears the pending
 * flag that construction and invalidateAll() set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class NewTagCardBinding extends ProfileNewActionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRoot;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title fills slot 1 and the new-tag view fills slot 2.
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.new_tag, 2);
    }

    public NewTagCardBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root in 0 and the two ids registered above in 1 and 2.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private NewTagCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The new-tag view in slot 2 comes before the title in slot 1 to match the superclass's
        // parameter order.
        super(dataBindingComponent, view, 0, (LottieAnimationView) objArr[2], (TextView) objArr[1]);
        // All bits stay set until invalidateAll() below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.mRoot = (CardView) objArr[0];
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings() turns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
