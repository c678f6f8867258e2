/*
 * Holds references to the twenty views of an expanded details layout without binding any data into
 * them. The constructor has mapBindings place each view by resource id using viewsMap, with the
 * scroll view as the root at slot 0. It then hands the views to the superclass and schedules one
 * binding pass. Because the layout has no variables, executeBindings only clears the dirty flags,
 * and that flag state serves just to answer hasPendingBindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ExpandedDetailsBinding extends HiyuvDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap;

    static {
        // Every child view is found by id, so slots 1 to 19 come from this map and slot 0 is the
        // root.
        viewsMap = new SparseIntArray();
        viewsMap.put(R.id.frame_layout_background, 1);
        viewsMap.put(R.id.gradient_background, 2);
        viewsMap.put(R.id.content_layout, 3);
        viewsMap.put(R.id.amount, 4);
        viewsMap.put(R.id.business_name, 5);
        viewsMap.put(R.id.category_name, 6);
        viewsMap.put(R.id.category_icon, 7);
        viewsMap.put(R.id.share, 8);
        viewsMap.put(R.id.phone, 9);
        viewsMap.put(R.id.map, 10);
        viewsMap.put(R.id.add_tag_layout, 11);
        viewsMap.put(R.id.add_tag_icon, 12);
        viewsMap.put(R.id.add_tag_text, 13);
        viewsMap.put(R.id.hiyuv_details_title, 14);
        viewsMap.put(R.id.info_panels_layout, 15);
        viewsMap.put(R.id.collapse_btn_layout, 16);
        viewsMap.put(R.id.collapse_text, 17);
        viewsMap.put(R.id.collapse_arrow, 18);
        viewsMap.put(R.id.action_panels, 19);
    }
    private long mDirtyFlags = -1;

    public ExpandedDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the nineteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsMap));
    }
    private ExpandedDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[19]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (NestedScrollView) bindings[0]
                , (ImageView) bindings[8]
        );
        // Only the root scroll view has its tag cleared here, since every other view was located
        // by id.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass runs.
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
        // No observable fields were registered in the constructor, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write; clearing the flags still ends the pending
        // state that hasPendingBindings reports.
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
