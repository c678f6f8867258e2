/*
 * Concrete binding for the card selector layout. mapBindings walks the inflated tree once, and the
 * recycler and pager indicator are picked out by id and handed to the parent constructor. The
 * layout has no variables or observed fields, so binding work is only clearing one dirty flag
 * word. pendingFlags is the shared state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's monitor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.views.PagerIndicator;

public class CardSelectorBindingImpl extends CardSelectorLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 holds the root view, so ids start at slot 1. The slot count of 3 passed to
     * mapBindings must exceed the highest slot used here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll or executeBindings.
     */
    private long pendingFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    // Maps view ids to their slot in the bindings array.
    static {
        viewIdMap.put(R.id.cards_recycler, 1);
        viewIdMap.put(R.id.pager_indicator, 2);
    }

    public CardSelectorBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3,
                includes, viewIdMap));
    }

    private CardSelectorBindingImpl(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        super(dataBindingComponent, root, 0, (RecyclerView) bindings[1],
                (PagerIndicator) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; it marks the binding dirty and requests a rebind.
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
        // No observable fields are registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout is bound to data, so executing only marks the binding clean.
        // hasPendingBindings then returns false until invalidateAll runs again.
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
