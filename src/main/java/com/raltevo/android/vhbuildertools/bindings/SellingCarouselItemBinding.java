/*
 * Binds a carousel row whose root and four children are all held by RowMultiSellingCaruselBinding,
 * so this class keeps no view field of its own. With no bound values, executeBindings only clears
 * the dirty flag, and hasPendingBindings reports whether that has happened since the last
 * invalidate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public class SellingCarouselItemBinding extends RowMultiSellingCaruselBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image, title, text and bottom text ids to slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.selling_carusel_img, 1);
        sViewsWithIds.put(R.id.selling_carusel_row_title, 2);
        sViewsWithIds.put(R.id.selling_carusel_row_text, 3);
        sViewsWithIds.put(R.id.selling_carusel_row_bottom_text, 4);
    }

    public SellingCarouselItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the slot count, the root plus four mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports true from here until the next o() clears the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from being
        // half-applied.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private SellingCarouselItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root RelativeLayout is slot 0 and goes to the superclass as the root field; the
        // other casts must match the slots in sViewsWithIds or throw ClassCastException.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[1], (RelativeLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        // All bits set until invalidateAll at the end narrows them to 1.
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared, since it is the only view taken as a bound view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
