/*
 * Binds one DLPan response item into a layout made of a RelativeLayout root and one TextView.
 * setDlPan, or setVariable with id 8, stores the item, marks a dirty bit and schedules a rebind.
 * executeBindings then reads the item's text panel and writes its item text into the view. It also
 * passes the same panel to ImageLoader.applyTxt for that view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.elvevo.app.models.response.Interface453Response;

public class DlPanTextBinding extends LoansCreditLawItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public DlPanTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a two-slot array from the view tree: the root is at 0 and the text
        // view at 1. Both lookup tables are null, so each view is found by its binding tag alone.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DlPanTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (TextView) objects[1]
                );
        this.mDirtyFlags = -1;
        // The views' tags are reset to null once mapBindings has used them to locate the views.
        this.valueText.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The -1 set above is overwritten here with 2, the full-rebind bit, so the first binding
        // pass always writes the text.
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void setDlPan(Interface453Response.DO.DLPan dlPan) {
        this.dlPan = dlPan;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared under the lock. A setter that runs during this pass then
            // sets fresh bits for a later pass instead of having them wiped.
            this.mDirtyFlags = 0L;
        }
        Interface453Response.DO.DLPan panel = this.dlPan;
        Interface453Response.DO.DLPan.Txt textPanel = null;
        String itemText = null;
        // bit 1: dlPan changed, bit 2: full rebind
        if ((j & 3L) != 0) {
            // A null item or a null text panel leaves str null, and that null is what reaches
            // setText and applyTxt.
            if (panel != null) {
                textPanel = panel.getText();
            }
            if (textPanel != null) {
                itemText = textPanel.getItemText();
            }
            str = itemText;
        }
        if ((j & 3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str);
            ImageLoader.applyTxt(this.valueText, textPanel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the same property id that setDlPan reports through notifyPropertyChanged.
        if (8 == variableId) {
            setDlPan((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
