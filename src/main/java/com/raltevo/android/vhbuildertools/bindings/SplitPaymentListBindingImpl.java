/*
 * Holds the views of a split payment list screen, a scroll view and a LinearLayout list container,
 * with no expressions to bind. The two child views are found by id through the table in the static
 * block, and executeBindings only clears the dirty mask.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface458Response;

public class SplitPaymentListBindingImpl extends SplitPaymentListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the scroll view and slot 2 the list container. Slot 0 is the root, which the
        // constructor keeps as rootLayout.
        sparseIntArray.put(R.id.scroll_view, 1);
        sparseIntArray.put(R.id.perut_hiyuvim_split_payment_list, 2);
    }

    public SplitPaymentListBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this binding sets; executeBindings clears it without touching
            // any view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private SplitPaymentListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent receives the LinearLayout from slot 2 and the ScrollView from slot 1.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[2], (ScrollView) objArr[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.SplitPaymentListBinding
    public void setData(Interface458Response.DO data) {
        // This only stores the field. No dirty bit is set and no rebind is requested, so nothing
        // on screen changes here.
        this.data = data;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
