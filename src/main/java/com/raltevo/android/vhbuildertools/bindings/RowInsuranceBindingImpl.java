/*
 * Connects an inflated insurance row to RowInsuranceBinding. mapBindings gathers ten views, slots
 * 1 to 9 go to the superclass as text views, each mapped view has its tag cleared and the root is
 * tagged with this binding. No text is written and no variable is accepted: setVariable returns
 * false for every id, so the nine text fields must be filled from outside. A single dirty-flag
 * long, guarded by synchronizing on this, goes from -1 to 1 in invalidateAll and to 0 in
 * executeBindings, and hasPendingBindings reads it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Binding of layout row_insurance. Each view of RowInsuranceBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class RowInsuranceBindingImpl extends RowInsuranceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public RowInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array: slot 0 for the root and slots 1 to 9 for the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.detailText.setTag(null);
        this.extraText.setTag(null);
        // Runs after all tags are cleared and tags the root with this binding, so the binding can
        // be found again from that view.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass, so hasPendingBindings turns false once it runs.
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
