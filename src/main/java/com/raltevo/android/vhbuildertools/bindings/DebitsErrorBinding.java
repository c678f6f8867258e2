/*
 * Binds an error block whose whole container acts as a retry control, so a tap calls refresh on
 * the current view model. The view model is the only variable. Setting it marks a dirty bit and
 * requests a rebind, but views change only on a full pass, which attaches the click listener to
 * the container. The title is found by id, and the root and container are found by their tags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.renletix.leumicard.R;

public class DebitsErrorBinding extends TextConstraintItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout container;

    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means the view model was set and 0x2 means a full rebind. The starting value of -1
     * keeps the binding pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.debits_error_title, 2);
    }

    public DebitsErrorBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots hold the root in 0, the container in 1 and the title in 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and it is the one bit executeBindings acts on.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The view model is read at tap time, so a model set after the last pass still receives
        // the refresh. When no model is set, the tap does nothing.
        Refreshable localViewModel = this.viewModel;
        if (localViewModel != null) {
            localViewModel.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x2) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    private DebitsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Slot 1 goes to the superclass and is also kept here as the click target.
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which does not use it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(Refreshable viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Bit 0x1 has no view work in executeBindings. The requested pass still clears it, after
        // which hasPendingBindings returns false.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((Refreshable) variable);
        } else {
            // Any id other than the view model's returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
