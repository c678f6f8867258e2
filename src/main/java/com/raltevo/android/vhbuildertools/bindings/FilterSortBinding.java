/*
 * Binds the sort and filter popup layout, which has no variables and no observed fields, so this
 * class only locates views and tracks one dirty bit. The public constructor walks the inflated
 * tree once with mapBindings, using the id table filled in the static block. The private
 * constructor then passes the located views to the parent class in the parent's parameter order.
 * Because executeBindings writes nothing, the pending cycle only keeps hasPendingBindings
 * accurate: invalidateAll sets the flag and executeBindings clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class FilterSortBinding extends FilterChoosingPopupBinding {
    /**
     * Null because the layout has no included bound layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * view, which is not listed in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flag to 1. A value of 0 means there is nothing to
     * bind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The ids come in groups of four per filter category, in this slot order: container,
        // unselected text, selected text, icon. For example, date uses slots 3 to 6 and sum uses
        // slots 7 to 10.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.sort_popup_title, 2);
        sViewsWithIds.put(R.id.filter_category_date, 3);
        sViewsWithIds.put(R.id.filter_category_date_unselected, 4);
        sViewsWithIds.put(R.id.filter_category_date_selected, 5);
        sViewsWithIds.put(R.id.filter_category_date_icon, 6);
        sViewsWithIds.put(R.id.filter_category_sum, 7);
        sViewsWithIds.put(R.id.filter_category_sum_unselected, 8);
        sViewsWithIds.put(R.id.filter_category_sum_selected, 9);
        sViewsWithIds.put(R.id.filter_category_sum_icon, 10);
        sViewsWithIds.put(R.id.filter_category_account, 11);
        sViewsWithIds.put(R.id.filter_category_account_unselected, 12);
        sViewsWithIds.put(R.id.filter_category_account_selected, 13);
        sViewsWithIds.put(R.id.filter_category_account_icon, 14);
        sViewsWithIds.put(R.id.filter_category_category, 15);
        sViewsWithIds.put(R.id.filter_category_category_unselected, 16);
        sViewsWithIds.put(R.id.filter_category_category_selected, 17);
        sViewsWithIds.put(R.id.filter_category_category_icon, 18);
        sViewsWithIds.put(R.id.filter_category_business, 19);
        sViewsWithIds.put(R.id.filter_category_business_unselected, 20);
        sViewsWithIds.put(R.id.filter_category_business_selected, 21);
        sViewsWithIds.put(R.id.filter_category_business_icon, 22);
        sViewsWithIds.put(R.id.filter_category_type, 23);
        sViewsWithIds.put(R.id.filter_category_type_unselected, 24);
        sViewsWithIds.put(R.id.filter_category_type_selected, 25);
        sViewsWithIds.put(R.id.filter_category_type_icon, 26);
        sViewsWithIds.put(R.id.filter_category_currency, 27);
        sViewsWithIds.put(R.id.filter_category_currency_unselected, 28);
        sViewsWithIds.put(R.id.filter_category_currency_selected, 29);
        sViewsWithIds.put(R.id.filter_category_currency_icon, 30);
        sViewsWithIds.put(R.id.filter_category_tags, 31);
        sViewsWithIds.put(R.id.filter_category_tags_unselected, 32);
        sViewsWithIds.put(R.id.filter_category_tags_selected, 33);
        sViewsWithIds.put(R.id.filter_category_tags_icon, 34);
    }

    public FilterSortBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 35 is the array size: the root at slot 0 plus the 34 slots from the id table. It must
        // stay above the highest slot in that table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private FilterSortBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The parent expects the groups in the order account, business, category, currency, date,
        // sum, tags, type. Within each group the order is container, icon, selected text,
        // unselected text. The title at slot 2 and the top view at slot 1 come last. For example,
        // account is passed as slots 11, 14, 13, 12.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[11], (ImageView) objArr[14], (TextView) objArr[13], (TextView) objArr[12], (ConstraintLayout) objArr[19], (ImageView) objArr[22], (TextView) objArr[21], (TextView) objArr[20], (ConstraintLayout) objArr[15], (ImageView) objArr[18], (TextView) objArr[17], (TextView) objArr[16], (ConstraintLayout) objArr[27], (ImageView) objArr[30], (TextView) objArr[29], (TextView) objArr[28], (ConstraintLayout) objArr[3], (ImageView) objArr[6], (TextView) objArr[5], (TextView) objArr[4], (ConstraintLayout) objArr[7], (ImageView) objArr[10], (TextView) objArr[9], (TextView) objArr[8], (ConstraintLayout) objArr[31], (ImageView) objArr[34], (TextView) objArr[33], (TextView) objArr[32], (ConstraintLayout) objArr[23], (ImageView) objArr[26], (TextView) objArr[25], (TextView) objArr[24], (TextView) objArr[2], (LinearLayout) objArr[1]);
        this.rootLayout = (RelativeLayout) objArr[0];
        // Clears the marker tag that mapBindings used to find the root, so it does not stay on the
        // view. setRootTag then stores this binding on the root instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a flag
        // set on another thread is seen here.
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
