/*
 * Shows one split item as a title and value pair: setSplitItem() stores the item and marks it
 * dirty, and the next executeBindings() pass reads the item's Txt and Val parts and writes them to
 * the two text views. Dirty bit 1 means a new split item and bit 2 means invalidateAll(); a pass
 * updates the views when either bit is set and clears both. setVariable() lets generic code set
 * the item through variable id 8.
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

public class DlPanBinding extends LoansCreditLawSplitItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mValueText;
    private long mDirtyFlags;

    public DlPanBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: 0 for the root, 1 for the title view and 2 for the value view.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DlPanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.mRoot = (RelativeLayout) objArr[0];
        this.mRoot.setTag(null);
        // The superclass constructor takes only the title view, so the value view is kept here.
        this.mValueText = (TextView) objArr[2];
        this.mValueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, kept apart from bit 1, which setSplitItem() uses.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        String text;
        String value;
        Interface453Response.DO.DLPan.Txt txt;
        Interface453Response.DO.DLPan.Val val;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and causes another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface453Response.DO.DLPan splitItem = this.splitItem;
        // Example: after setSplitItem() alone j is 1 and j & 3 is 1; after invalidateAll() alone j
        // is 2 and j & 3 is 2; either case updates the views.
        long j2 = j & 3;
        if (j2 != 0) {
            // A null item or a null part gives null text, which clears the view instead of leaving
            // the old value.
            if (splitItem != null) {
                txt = splitItem.getTxt();
                val = splitItem.getVal();
            } else {
                txt = null;
                val = null;
            }
            text = txt != null ? txt.getText() : null;
            value = val != null ? val.getText() : null;
        } else {
            txt = null;
            val = null;
            text = null;
            value = null;
        }
        if (j2 != 0) {
            // Each view first receives its whole part object through ImageLoader, then its text
            // string.
            ImageLoader.applyTxt(this.titleText, txt);
            TextViewBindingAdapter.setText(this.titleText, text);
            ImageLoader.applyVal(this.mValueText, val);
            TextViewBindingAdapter.setText(this.mValueText, value);
        }
    }

    @Override
    public void setSplitItem(Interface453Response.DO.DLPan splitItem) {
        this.splitItem = splitItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under property id 8, the same id that setVariable() accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setSplitItem((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
