/*
 * Shows one DLPan's text object and item text in the single panText view. setDlPan stores the
 * panel, sets dirty bit 1, announces property 8 and requests a rebind. executeBindings takes and
 * clears the dirty bits under the lock, then writes to panText when bit 1 or bit 2 is set.
 * invalidateAll sets bit 2, and the constructor calls it so the first pass writes panText even if
 * no panel is ever set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface453Response;
import com.renletix.leumicard.R;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

/**
 * Binding of layout loans_credit_law_item_title. Each view of LoansCreditLawTitleBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). It shows the text of its DLPan in panText, as
 * LoansCreditLawItemMainBindingImpl does.
 */
public class LoansCreditLawItemTitleBindingImpl extends LoansCreditLawTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit as pending, and the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView panText;

    public LoansCreditLawItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root at 0 and panText at 1. sViewsWithIds has no
        // entries, so both views are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoansCreditLawItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.panText = (TextView) bindings[1];
        this.panText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this is true right after construction, when the flags are 2, until the
            // first pass clears them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside the lock means a setDlPan that runs during a pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // A null dlPan or a null getText() both give null, and that null then reaches both
        // adapters.
        Interface453Response.DO.DLPan.Txt txt = dlPan != null ? dlPan.getText() : null;
        // Mask 3 covers bit 1 (dlPan) and bit 2 (full rebind). For example, after setDlPan alone
        // the flags are 1, 1 & 3 is 1, and both writes run.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindTxt(this.panText, txt);
            // setText runs after bindTxt on the same view with getItemText(), which is null when
            // txt is null.
            TextViewBindingAdapter.setText(this.panText, txt != null ? txt.getItemText() : null);
        }
    }

    @Override
    public void setDlPan(@Nullable Interface453Response.DO.DLPan panel) {
        // The panel is stored before its bit is set, so a pass that sees bit 1 reads the new
        // value.
        this.dlPan = panel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted, and any other id returns false with nothing changed. An
        // object that is not a DLPan fails the cast with a ClassCastException.
        if (8 == variableId) {
            setDlPan((Interface453Response.DO.DLPan) variable);
            return true;
        }
        return false;
    }
}
