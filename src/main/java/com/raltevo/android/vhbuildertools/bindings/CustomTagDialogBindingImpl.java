/*
 * Concrete binding for the custom tag dialog. mapBindings walks the inflated tree once into a
 * seven-slot array, and the private constructor casts each slot to the view type the parent
 * expects. The layout has no variables or observed fields, so binding only clears the pendingFlags
 * word. invalidateAll sets that word and requests a rebind, hasPendingBindings reads it, and
 * executeBindings zeroes it, all under the object's monitor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CustomTagDialogBindingImpl extends CustomTagDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 is the root RelativeLayout and the ids fill slots 1 to 6. The size of 7 passed to
     * mapBindings is therefore one past the highest slot.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    private long pendingFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    // Maps view ids to their slot in the bindings array.
    static {
        viewIdMap.put(R.id.swipeArea, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvSubTitle, 3);
        viewIdMap.put(R.id.tvAmount, 4);
        viewIdMap.put(R.id.etTagging, 5);
        viewIdMap.put(R.id.tags_list, 6);
    }

    public CustomTagDialogBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7,
                includes, viewIdMap));
    }

    private CustomTagDialogBindingImpl(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // Slots are not read in parameter order; the order is 5, 1, 6, 4, 3, 2. So etTagging comes
        // from slot 5 and tvTitle from slot 2. Any slot changed in the static block needs the
        // matching index changed here.
        super(dataBindingComponent, root, 0, (EditText) bindings[5], (View) bindings[1],
                (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the binding starts dirty with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object,
            int fieldID) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
