/*
 * Binds a ProductDataObject's title into the titleText view of the product_header_item layout.
 * setProductHeader stores the object and marks bit 1 dirty. executeBindings then clears the flags
 * and writes the title. It does not test which bit is set, so any dirty state leads to the same
 * single write.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject;
import com.renletix.leumicard.R;

/**
 * Binding of layout product_header_item. Each view of ProductHeaderItemBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). titleText shows the header's title.
 */
public class ProductHeaderItemBindingImpl extends ProductHeaderItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty rather than null, but with no entries every view is still found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public ProductHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views: the root and titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Both binding tags are cleared once the views are mapped, and setRootTag then marks the
        // root for this binding.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 1, the same bit that setProductHeader sets.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getTitle is read at bind time, so the latest header is used. A null productHeader sets
        // null on the view.
        TextViewBindingAdapter.setText(this.titleText, productHeader != null ? productHeader.getTitle() : null);
    }

    @Override
    public void setProductHeader(@Nullable ProductDataObject productDataObject) {
        this.productHeader = productDataObject;
        synchronized (this) {
            // Only the dirty bit is set and a rebind requested. No property-change notification is
            // sent.
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
