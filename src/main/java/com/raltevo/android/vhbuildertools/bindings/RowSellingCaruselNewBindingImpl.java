/*
 * Shows one panel-data item as three texts in a container next to an image that is only looked up.
 * setPanelData stores the item, marks bit 1 and asks for a rebind. executeBindings then reads the
 * title, action text and left title, and writes them out when bit 1 or the full-rebind bit 2 is
 * set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface562Response;

public class RowSellingCaruselNewBindingImpl extends RowSellingCaruselNewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id (slot 4); the container and the three texts in slots 0 to
        // 3 are the views whose tags the constructor clears.
        sViewsWithIds.put(com.renletix.leumicard.R.id.selling_carusel_new_img, 4);
    }

    public RowSellingCaruselNewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowSellingCaruselNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Tags are cleared on the container and the three text views after lookup; the image is
        // left as it is.
        this.panelContainer.setTag(null);
        this.panelTitle.setTag(null);
        this.panelSubtitle.setTag(null);
        this.panelValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; executeBindings masks with 3, so this bit counts the
            // same as a new panel item.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPanelData(Interface562Response.DO.Pnl.PanelData panelData) {
        this.panelData = panelData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface562Response.DO.Pnl.PanelData panelData = this.panelData;
        // Mask 3 combines bit 1 (new panel data) and bit 2 (full rebind). For example, after
        // setPanelData alone j is 1 and j2 is 1, so the texts are rewritten.
        long j2 = j & 3;
        String str_panelData_getTitle;
        String str_panelData_getAction_text;
        String str_panelData_getLeft_title;
        // A null item while a dirty bit is set clears all three texts to null.
        if (j2 != 0 && panelData != null) {
            str_panelData_getTitle = panelData.getTitle();
            str_panelData_getAction_text = panelData.getAction_text();
            str_panelData_getLeft_title = panelData.getLeft_title();
        } else {
            str_panelData_getTitle = null;
            str_panelData_getAction_text = null;
            str_panelData_getLeft_title = null;
        }
        if (j2 != 0) {
            // The action text is shown in panelTitle, the item's title in panelSubtitle and the
            // left title in panelValue.
            TextViewBindingAdapter.setText(this.panelTitle, str_panelData_getAction_text);
            TextViewBindingAdapter.setText(this.panelSubtitle, str_panelData_getTitle);
            TextViewBindingAdapter.setText(this.panelValue, str_panelData_getLeft_title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 matches the id setPanelData passes to notifyPropertyChanged; any other id returns
        // false.
        if (10 == variableId) {
            setPanelData((Interface562Response.DO.Pnl.PanelData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
