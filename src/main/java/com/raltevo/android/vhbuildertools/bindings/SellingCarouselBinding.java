/*
 * Binds a selling carousel row layout with no variables: a RelativeLayout container, an
 * AppCompatImageView and three TextViews in a five-slot view array. No data is written to the
 * views. The dirty flag only lets invalidateAll and hasPendingBindings follow the usual binding
 * cycle, and executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SellingCarouselBinding extends RowSingleSellingCarouselBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public SellingCarouselBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Only the container at slot 0 is found by its binding tag. The image and the three texts
        // at slots 1 to 4 come through sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SellingCarouselBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The TextViews are passed as slots 4, 3 and 2, the bottom text, row text and title ids
        // below. The base constructor's parameter order fixes this, so reordering here would hand
        // it the wrong views.
        super(bindingComponent, view, 0
                , (AppCompatImageView) objects[1]
                , (RelativeLayout) objects[0]
                , (TextView) objects[4]
                , (TextView) objects[3]
                , (TextView) objects[2]
                );
        this.mDirtyFlags = -1;
        // The container's tag is reset to null after mapBindings has located it.
        this.container.setTag(null);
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
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Each entry maps a view id to its slot in the constructor's array, and the numbers must
        // stay in step with the casts there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selling_carusel_img, 1);
        sViewsWithIds.put(R.id.selling_carusel_row_title, 2);
        sViewsWithIds.put(R.id.selling_carusel_row_text, 3);
        sViewsWithIds.put(R.id.selling_carusel_row_bottom_text, 4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
