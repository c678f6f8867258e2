/*
 * Binds a search layout with two parallel blocks, one for cities and one for streets, each with a
 * search button, a text field, a separator, a wrapper and a list. The public constructor has
 * mapBindings walk the inflated tree into a 13-slot array using the id-to-slot table. The private
 * constructor then casts each slot to its view type and hands the views to the parent. No data is
 * bound, so the dirty flag only records whether the one pass scheduled at construction has run.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CitiesStreetsSearchBinding extends TransactionFormBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root and has no id
     * entry, so the highest slot, 12, sets the array length of 13 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.citiesSearchWrapper, 1);
        sViewsWithIds.put(R.id.btnSearchCity, 2);
        sViewsWithIds.put(R.id.etSearchCity, 3);
        sViewsWithIds.put(R.id.citySeparator, 4);
        sViewsWithIds.put(R.id.citiesWrapper, 5);
        sViewsWithIds.put(R.id.recyclerCities, 6);
        sViewsWithIds.put(R.id.streetsSearchWrapper, 7);
        sViewsWithIds.put(R.id.btnSearchStreet, 8);
        sViewsWithIds.put(R.id.etSearchStreet, 9);
        sViewsWithIds.put(R.id.streetsSeparator, 10);
        sViewsWithIds.put(R.id.streetsWrapper, 11);
        sViewsWithIds.put(R.id.recyclerStreets, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The parent is given 0 observed fields, so no change is ever reported here and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views, so clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public CitiesStreetsSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CitiesStreetsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order: buttons 2 and 8, wrappers 1 and 5,
        // city separator 4, fields 3 and 9, lists 6 and 12, then street wrapper 7, separator 10
        // and wrapper 11. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (ImageButton) bindings[8], (RelativeLayout) bindings[1], (RelativeLayout) bindings[5], (View) bindings[4], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[9], (RecyclerView) bindings[6], (RecyclerView) bindings[12], (RelativeLayout) bindings[7], (View) bindings[10], (RelativeLayout) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
