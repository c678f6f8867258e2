/*
 * Binds a ClientButton's name onto a text view inside a RelativeLayout root. setClientButton sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings writes the name whenever either bit is
 * pending.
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
import com.elvevo.app.models.response.ClientButton;

public class ClientButtonBinding extends AbroadRemoveTravelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public ClientButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout, passed to the superclass, and 1 is the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClientButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.removeText.setTag(null);
        setRootTag(root);
        // A full rebind, so the text is written once even before any button is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClientButton(ClientButton item) {
        this.clientButton = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Id 10 is the same one setVariable routes here. The rebind then rewrites the text from
        // the stored button.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setClientButton mid-pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClientButton item = this.clientButton;
        String clientButtonName = null;

        // Mask 0x3 means both a new button and a full rebind rewrite the text. A null button sets
        // the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read clientButton.name
                clientButtonName = item.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.removeText, clientButtonName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-ClientButton value for id 10 throws
        // ClassCastException.
        if (10 == variableId) {
            setClientButton((ClientButton) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
