/*
 * Concrete binding that shows one Interface382Response.PieDL: its icon in an image view, its title
 * and value in two text views, and its content description on the root layout. setPieItem stores
 * the item, sets dirty bit 1 and requests a rebind. executeBindings reads and clears the mask
 * under the lock and rewrites all four properties when bit 1 or the full-rebind bit 2 is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.elvevo.app.models.response.Interface382Response;

public class PieSummaryBindingImpl extends PieSummaryBinding {
    /**
     * Neither included layouts nor id-only views exist here, so mapBindings finds all four views
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks pieItem as changed and bit 2 a full rebind; guarded by synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView valueText;

    public PieSummaryBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: 0 root, 1 icon, 2 title, 3 value, matching the casts in the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.PieSummaryBinding
    public void setPieItem(Interface382Response.PieDL pieItem) {
        this.pieItem = pieItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to setPieItem.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 is nonzero, so the next pass rewrites every view even if no item was set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int icon;
        String contentDescription;
        String value;
        String title;
        // Copying and clearing together means a setPieItem that runs meanwhile sets its bit for
        // the next pass instead of having it wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface382Response.PieDL pieItem = this.pieItem;
        // Example: after setPieItem, flags is 1 and 1 & 3 = 1; after invalidateAll it is 2 and 2 &
        // 3 = 2; either way the views update.
        long pieItemFlags = flags & 3;
        // A null item still reaches the update block with icon 0 and null texts, so stale values
        // are cleared rather than kept.
        if (pieItemFlags == 0 || pieItem == null) {
            contentDescription = null;
            value = null;
            title = null;
            icon = 0;
        } else {
            icon = pieItem.getIcon();
            contentDescription = pieItem.getContentDescription();
            value = pieItem.getValue();
            title = pieItem.getTitle();
        }
        if (pieItemFlags != 0) {
            ImageLoader.setImageResource(this.iconView, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.valueText, value);
            // The content description is applied only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(contentDescription);
            }
        }
    }

    private PieSummaryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll replaces it with 2.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // The root and the value text are private to this class because the base constructor
        // receives only the icon and the title.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        this.valueText = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // False for any other id tells the caller that the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setPieItem((Interface382Response.PieDL) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
