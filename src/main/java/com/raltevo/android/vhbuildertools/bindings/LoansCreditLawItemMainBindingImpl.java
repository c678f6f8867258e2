/*
 * Binds the main credit-law item row, a relative layout holding one text view, to an
 * Interface453Response.DO.DLPan. The constructor takes the root and the text view from a two-slot
 * bindings array with no ids mapped, clears their tags and calls invalidateAll. setDlPan sets bit
 * 1 and invalidateAll sets bit 2. executeBindings clears the flags and, when either bit is set,
 * passes the panel's Txt to ViewBindingAdapters.bindTxt and then sets the item text.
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
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;
import com.elvevo.app.models.response.Interface453Response;

public class LoansCreditLawItemMainBindingImpl extends LoansCreditLawItemBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because neither view in this row is looked up by id.
     */
    private static final SparseIntArray viewIds = null;
    /**
     * Set to -1 in the constructor before invalidateAll replaces it with 2.
     */
    private long dirtyFlags;
    @NonNull
    private final TextView panText;
    @NonNull
    private final RelativeLayout rootLayout;

    public LoansCreditLawItemMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String str;
        Interface453Response.DO.DLPan.Txt txt;
        String str2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface453Response.DO.DLPan panel = this.dlPan;
        // Masks with 3, so a data change (bit 1) or a full invalidate (bit 2) both trigger the
        // reads and the writes through the single value j2.
        long j2 = j & 3;
        if (j2 != 0) {
            str = null;
            if (panel != null) {
                txt = panel.getText();
            } else {
                txt = null;
            }
            if (txt != null) {
                str = txt.getItemText();
            }
            // str2 is null whenever the panel or its Txt is null, so the text view is then
            // cleared.
            str2 = str;
        } else {
            txt = null;
            str2 = null;
        }
        if (j2 != 0) {
            // bindTxt runs before setText, so the item text is the last text this pass writes to
            // panText.
            ViewBindingAdapters.bindTxt(this.panText, txt);
            TextViewBindingAdapter.setText(this.panText, str2);
        }
    }

    @Override
    public void setDlPan(Interface453Response.DO.DLPan panel) {
        this.dlPan = panel;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidateAll bit is not lost.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private LoansCreditLawItemMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.panText = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 maps to a setter; any other id returns false and leaves the panel unchanged.
        if (8 == variableId) {
            setDlPan((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
