/*
 * Provides references to two linear-layout groups, each holding an image and a text view, plus a
 * title text view, without binding any data. All seven child views are found by resource id
 * through viewsMap and passed to the superclass in the order it takes them. The constraint layout
 * root stays in mboundView0, and the single scheduled pass only resets the dirty flags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SortExportBinding extends SortAndExportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap;

    static {
        // Ids map to slots 1 to 7. The superclass arguments read those slots in a different order,
        // so adding a view needs both a slot here and its cast in the constructor.
        viewsMap = new SparseIntArray();
        viewsMap.put(R.id.perut_hiyuvim_sort, 1);
        viewsMap.put(R.id.perut_hiyuvim_sort_icon, 2);
        viewsMap.put(R.id.perut_hiyuvim_sort_button, 3);
        viewsMap.put(R.id.perut_hiyuvim_export, 4);
        viewsMap.put(R.id.perut_hiyuvim_export_icon, 5);
        viewsMap.put(R.id.perut_hiyuvim_export_button, 6);
        viewsMap.put(R.id.perut_hiyuvim_transactions_title, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public SortExportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsMap));
    }
    private SortExportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[7]
        );
        // The root is cast to ConstraintLayout here, so the layout's root must be that type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only needs to be nonzero, to mark a pass as pending.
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
        // No variables exist, so the pass only clears the flags reported by hasPendingBindings.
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
