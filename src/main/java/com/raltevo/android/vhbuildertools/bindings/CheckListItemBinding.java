/*
 * Binds a checklist row layout that has no data variables. Its constructor maps the inflated view
 * tree into an array, hands six child views to the parent binding and keeps the root layout
 * itself. The dirty-flag field is its only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the binding's own lock. No observable fields are
 * tracked, so only invalidateAll marks the binding dirty.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CheckListItemBinding extends TravelLobbyChecklistItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Maps each child id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 to 6. The title id comes from a different package's
        // R class than the other ids.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.checkBox, 1);
        sparseIntArray.put(R.id.text_container, 2);
        sparseIntArray.put(com.appsflyer.R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
        sparseIntArray.put(R.id.menu_button, 5);
        sparseIntArray.put(R.id.cta_button, 6);
    }

    public CheckListItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: the root plus the six indexed children, with no included layouts.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIndexes));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists. Setting it makes hasPendingBindings() report dirty until the first pass runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor passes zero observed fields to super, so no field change can arrive here
        // and none is reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Nothing to evaluate, but the flags still have to be cleared or hasPendingBindings() would keep returning
        // true.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private CheckListItemBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots must match viewIndexes. For example, the spinner is read from slot 5 because
        // menu_button was put at 5.
        super(dataBindingComponent, view, 0, (CheckBox) objArr[1], (TextView) objArr[6], (AppCompatSpinner) objArr[5], (TextView) objArr[4], (LinearLayout) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Replaces the -1 set above with the single flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
