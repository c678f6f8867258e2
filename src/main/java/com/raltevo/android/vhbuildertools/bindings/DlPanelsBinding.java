/*
 * Binds an error panel. The panels object supplies a title and a button text for two text views,
 * and a click on the inner LinearLayout asks the bound Refreshable item to refresh. There are two
 * variables: dlPanels marks dirty bit 0x2 and item marks bit 0x1, while invalidateAll uses bit 0x4
 * for a full pass that also attaches the click listener. Only bits 0x2 and 0x4 cause the texts to
 * be rewritten. The item appears in no view and is read from its field when a click arrives.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface300Response;

public class DlPanelsBinding extends DlPanelBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;

    public DlPanelsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots and there is no id map, so every view comes from its
        // binding tag: slot 3 is the title, 1 the detail text, 0 the container and 2 the clickable
        // LinearLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DlPanelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener is created per binding and reused; index 1 is the only index used here, so
        // onItemClick ignores its position argument.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes both the 6L text test and the 4L listener test in
            // executeBindings, so a full pass writes the texts and attaches mCallback.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the field on each click, so a later setItem takes effect without a rebind; a null
        // item makes the click do nothing.
        Refreshable refreshable = this.item;
        if (refreshable != null){
            refreshable.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface300Response.DLPanels dlPanels = this.dlPanels;
        java.lang.String dlPanelsErrorTitle = null;
        java.lang.String dlPanelsErrorButtonText = null;

        // A null dlPanels leaves both strings null, so the two text views are cleared rather than
        // keeping their old text.
        if ((dirtyFlags & 6L) != 0) {
            if (dlPanels != null) {
                dlPanelsErrorTitle = dlPanels.getErrorTitle();
                dlPanelsErrorButtonText = dlPanels.getErrorButtonText();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dlPanelsErrorTitle);
            TextViewBindingAdapter.setText(this.detailText, dlPanelsErrorButtonText);
        }
        // Only a full invalidation reaches this point, so the listener is attached on the first
        // pass and not again when only dlPanels changes.
        if ((dirtyFlags & 4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public void setDlPanels(@Nullable Interface300Response.DLPanels dlPanels) {
        this.dlPanels = dlPanels;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Refreshable item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind changes no view; the new
            // item is used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails its cast.
        if (10 == variableId) {
            setDlPanels((Interface300Response.DLPanels) variable);
        } else if (16 == variableId) {
            setItem((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
