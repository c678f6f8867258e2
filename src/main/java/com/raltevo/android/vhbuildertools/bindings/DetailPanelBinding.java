/*
 * Binds a panel model into a RelativeLayout row with a title text and a value text, both found
 * through layout tags rather than ids. setPanel stores the model, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2 instead. executeBindings snapshots and clears the bits
 * under the lock. If either bit was set, it reads the panel's text and value items, hands each
 * item to ImageLoader and writes its item text, hiding the value text when that string is empty.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.elvevo.app.models.response.Interface453Response;

public class DetailPanelBinding extends CreditLawSplitItemTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout detailLayout;
    @NonNull
    private final TextView valueText;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills only the tagged views at slots 0 to 2.
        sViewsWithIds = null;
    }

    public DetailPanelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.titleText.setTag(null);
        this.detailLayout = (RelativeLayout) bindings[0];
        this.detailLayout.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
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
            // This assigns rather than ORs, so any pending panel bit is dropped. executeBindings
            // masks with 3, so it treats bit 2 and bit 1 alike.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPanel(Interface453Response.DO.DLPan panel) {
        this.panel = panel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 8 is the property id that setVariable accepts for this panel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a setPanel call during binding
            // sets a fresh bit and requests another pass.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface453Response.DO.DLPan panel = this.panel;
        // Bit 1 (panel set) or bit 2 (invalidateAll) means a rebind is due. With neither, no view
        // is touched.
        long j3 = j2 & 3;
        int i2 = 0;
        String str_panel_getValue_getItemText = null;
        Interface453Response.DO.DLPan.Txt panel_getText = null;
        Interface453Response.DO.DLPan.Val panel_getValue;
        String str_panel_getText_getItemText;
        if (j3 != 0) {
            if (panel != null) {
                panel_getText = panel.getText();
                panel_getValue = panel.getValue();
            } else {
                panel_getValue = null;
                panel_getText = null;
            }
            str_panel_getText_getItemText = panel_getText != null ? panel_getText.getItemText() : null;
            if (panel_getValue != null) {
                str_panel_getValue_getItemText = panel_getValue.getItemText();
            }
            // Only a non-null empty string hides the value. A null string leaves z false, so the
            // view stays visible with null text. Example: a value item text of "" gives z true and
            // i2 8 (GONE).
            boolean z = str_panel_getValue_getItemText != null ? str_panel_getValue_getItemText.isEmpty() : false;
            if (j3 != 0) {
                j2 |= z ? 8 : 4;
            }
            if (z) {
                i2 = 8;
            }
        } else {
            panel_getValue = null;
            str_panel_getValue_getItemText = null;
            str_panel_getText_getItemText = null;
        }
        if ((j2 & 3) != 0) {
            // The whole text and value items go to ImageLoader before their strings are set. When
            // the panel is null, ImageLoader receives null items.
            ImageLoader.applyTxt(this.titleText, panel_getText);
            TextViewBindingAdapter.setText(this.titleText, str_panel_getText_getItemText);
            this.valueText.setVisibility(i2);
            ImageLoader.applyVal(this.valueText, panel_getValue);
            TextViewBindingAdapter.setText(this.valueText, str_panel_getValue_getItemText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setPanel((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
