/*
 * Binds a layout whose root is a ScrollView and whose six child views are found by id. There are
 * no data variables, so the class only wires views and tracks a dirty flag. The constructor maps
 * the view tree into a seven-slot array, hands the child views to the parent class, clears the
 * root's tag and calls invalidateAll. That schedules one rebind, and its executeBindings only
 * clears the flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class ConveyorScrollBinding extends TravelSummaryStartBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.first_text, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.second_text, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.conveyor, 5);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 6);
    }

    public ConveyorScrollBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array for slot 0 plus the six id slots, so it must stay larger
        // than every slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConveyorScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. The parent takes the views in its own parameter order, not in slot
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[3],
                (LottieAnimationView) bindings[6], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the single invalidation bit and requests the first
        // rebind.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
