/*
 * Binds a layout rooted in a ScrollView. The class keeps the root itself and passes five child
 * views to FragmentTravelSummaryCategoryPageBinding by index. Because no value is bound,
 * executeBindings has nothing to write, and the only state is the dirty flag used by
 * hasPendingBindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * This layout has no bound variables, so o() only clears the dirty flag and hasPendingBindings() is true only until
 * then.
 */
public class CategoriesScrollBinding extends FragmentTravelSummaryCategoryPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five child ids to slots 1 to 5 of the array read by the private constructor; slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootScroll;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.categories_layout, 2);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 3);
        sViewsWithIds.put(R.id.asterisk, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public CategoriesScrollBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the slot count, the root plus the five mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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
            // A single bit is enough because nothing else can mark this binding dirty:
            // onFieldChange always returns false and setVariable accepts no id.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CategoriesScrollBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order follows sViewsWithIds: 4 asterisk, 5 button, 2 categories layout, 3 icon, 1
        // title; a mismatch throws ClassCastException here.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[5], (LinearLayout) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        // Starts with every bit set until invalidateAll at the end narrows it to 1.
        this.mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) objArr[0];
        this.rootScroll = scrollView;
        scrollView.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
