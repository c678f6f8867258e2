/*
 * Binds one budget category cell model to an image view and three text views inside a
 * RelativeLayout root. setItem or setVariable stores the model and raises a dirty bit, and the
 * data binding library later runs executeBindings, which reads the title, subtitle, amount and
 * icon resource and applies them to the views. mDirtyFlags, read and written while synchronized on
 * this object, records which inputs changed between passes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel;

public class BudgetCategoryItemBinding extends BudgetCategoryCellBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; the initial -1 has every bit set, so
     * the binding counts as pending even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public BudgetCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks mapBindings for five slots: slot 0 is the root and slots 1 to 4 hold the image view
        // and the three text views, with no included layouts and no id-only views.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private BudgetCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,(ImageView) objArr[1],(TextView) objArr[2],(TextView) objArr[3],(TextView) objArr[4]);
        // Bound views carry tags from layout processing; clearing them leaves each view's tag free
        // after mapping.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setItem(BudgetCategoryScreenDataModel.CellDataModel budgetCategoryCell) {
        this.item = budgetCategoryCell;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Field id 10 is the same id setVariable accepts for the item.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BudgetCategoryScreenDataModel.CellDataModel budgetCategoryCell = this.item;
        // Mask 3 covers both the item bit and the invalidation bit. Example: after the constructor
        // the flags are 2, setItem makes them 3, and this pass reads 3, clears the field to 0 and
        // rebinds all four views.
        if ((j & 3) != 0) {
            String title = null;
            String amount = null;
            String subtitle = null;
            int iconRes = 0;
            // A null item leaves all three texts null and the icon without a drawable.
            if (budgetCategoryCell != null) {
                subtitle = budgetCategoryCell.getSubtitle();
                title = budgetCategoryCell.getTitle();
                iconRes = budgetCategoryCell.getIconRes();
                amount = budgetCategoryCell.getAmount();
            }
            // A zero resource id means no icon, so getDrawable is not called with 0 and the image
            // is cleared instead.
            Drawable drawable = iconRes != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
            if ((j & 3) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((BudgetCategoryScreenDataModel.CellDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
