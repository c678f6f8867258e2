/*
 * Concrete binding for a layout with a ConstraintLayout root, a RecyclerView and eighteen views
 * found by id. mapBindings resolves all of them once, and they are handed in a fixed order to the
 * CollapsibleListBinding constructor. No variables are declared, so binding does one thing: on a
 * pass where invalidateAll's bit is set, it removes the RecyclerView's item animator.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CollapsibleSectionBindingImpl extends CollapsibleListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the mapBindings array. Slots 0 and 1 are absent because the
        // root and the RecyclerView are found by their tags. The highest slot, 19, sets the array
        // size of 20.
        sViewsWithIds.put(R.id.collapsibleTopSection, 2);
        sViewsWithIds.put(R.id.collapsibleContent, 3);
        sViewsWithIds.put(R.id.chevron, 4);
        sViewsWithIds.put(R.id.collapsibleSectionIcon, 5);
        sViewsWithIds.put(R.id.collapsibleSectionTitle, 6);
        sViewsWithIds.put(R.id.collapsibleSectionSecondTitle, 7);
        sViewsWithIds.put(R.id.collapsibleSectionSecondText1, 8);
        sViewsWithIds.put(R.id.collapsibleSectionSecondText2, 9);
        sViewsWithIds.put(R.id.collapsibleSectionSecondText3, 10);
        sViewsWithIds.put(R.id.collapsibleSectionTopTitle, 11);
        sViewsWithIds.put(R.id.collapsibleSectionTopText, 12);
        sViewsWithIds.put(R.id.collapsibleSectionTopSumText, 13);
        sViewsWithIds.put(R.id.collapsibleAnotherTextTitle, 14);
        sViewsWithIds.put(R.id.collapsibleAnotherText, 15);
        sViewsWithIds.put(R.id.collapsibleAnotherSumText, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.topFrame, 18);
        sViewsWithIds.put(R.id.expandView, 19);
    }

    public CollapsibleSectionBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, CollapsibleSectionBindingImpl.sIncludes, CollapsibleSectionBindingImpl.sViewsWithIds));
    }

    private CollapsibleSectionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each slot is cast to the type the superclass constructor expects at that position. For
        // example, the chevron id maps to slot 4, which becomes the first view argument as an
        // ImageView. Changing the id map without these casts would misassign views or throw
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView)array[4], (AppCompatTextView)array[16], (AppCompatTextView)array[15], (AppCompatTextView)array[14], (RelativeLayout)array[3], (RecyclerView)array[1], (AppCompatImageView)array[5], (AppCompatTextView)array[8], (AppCompatTextView)array[9], (AppCompatTextView)array[10], (LinearLayout)array[7], (AppCompatTextView)array[6], (AppCompatTextView)array[13], (AppCompatTextView)array[12], (LinearLayout)array[11], (RelativeLayout)array[2], (RelativeLayout)array[19], (ConstraintLayout)array[0], (View)array[17], (FrameLayout)array[18]);
        this.dirtyFlags = -1L;
        // Only the two tag-located views have their tags cleared after lookup.
        this.itemsList.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under the lock, so an invalidateAll that arrives mid-pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x1, so the animator is removed on the first pass and after
        // each full invalidation. With no animator, list item changes appear without animation.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            this.itemsList.setItemAnimator((RecyclerView.ItemAnimator)null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
