/*
 * Binds a collapsible category row. It maps eleven views, passes ten of them to the superclass and
 * keeps the section icon itself, then shows a CardMenuResponse.Category's title and icon.
 * setCategory, or setVariable with id 10, sets bit 0x1; invalidateAll sets 0x2; executeBindings
 * reads and clears both under the object lock. Only the full-refresh bit turns off the recycler's
 * item animator, so a plain category change leaves that setting alone.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.CardMenuResponse;

public class CollapsibleCategoryBinding extends CategoriesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to slots 4 to 10. Slots 0 to 3 are the four views whose tags the private
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsibleTopSection, 4);
        sViewsWithIds.put(R.id.collapsibleContent, 5);
        sViewsWithIds.put(R.id.chevron, 6);
        sViewsWithIds.put(R.id.collapsibleSectionIcon, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.topFrame, 9);
        sViewsWithIds.put(R.id.expandView, 10);
    }

    private final @NonNull
    AppCompatImageView sectionIcon;
    /**
     * Bit 0x1 marks a new category and 0x2 a full refresh. The -1 start value is overwritten with
     * 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CollapsibleCategoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest mapped slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which satisfies both the 0x3 text test and the 0x2
            // animator test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardMenuResponse.Category category1 = category;
        // With no category, the icon resource stays 0 and the title null, so the pass clears both
        // the icon and the text.
        int categoryIconResId = 0;
        String categoryTitle = null;

        if (((dirtyFlags & 0x3L) != 0) && category1 != null) {
            categoryIconResId = category1.getIconResId();
            categoryTitle = category1.getTitle();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh: once after construction and again after any later
            // invalidateAll, never on a category change alone.
            recyclerView.setItemAnimator(null);
        }
        // For example, setCategory leaves flags 0x1. Since 0x1 & 0x2 is 0, the animator step is
        // skipped; since 0x1 & 0x3 is nonzero, the title and icon are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, categoryTitle);
            sectionIcon.setImageResource(categoryIconResId);
        }
    }

    @Override
    public void setCategory(CardMenuResponse.Category Category) {
        // Stored before the bit is set, so the requested rebind reads the new category.
        this.category = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CollapsibleCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[8]
                , (FrameLayout) bindings[9]
        );
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // The icon at slot 1 is kept here because the superclass constructor takes no field for
        // it.
        this.sectionIcon = (AppCompatImageView) bindings[1];
        this.sectionIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, so the caller knows this layout has no such variable.
        if (10 == variableId) {
            setCategory((CardMenuResponse.Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
