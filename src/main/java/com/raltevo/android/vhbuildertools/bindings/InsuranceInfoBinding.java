/*
 * Binding for a static insurance info layout. It maps the root ConstraintLayout and three text
 * views by id and declares no variables, so each pass only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class InsuranceInfoBinding extends RowUpsellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title, body and legal text views fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tvInsuranceTitle, 1);
        sViewsWithIds.put(R.id.tvInsuranceBody, 2);
        sViewsWithIds.put(R.id.tvInsuranceLegal, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings() is true before any pass.
     */
    private long dirtyFlags = -1;

    public InsuranceInfoBinding(DataBindingComponent component, @NonNull View view) {
        // 4 slots: the root plus the three mapped views.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private InsuranceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes body, legal and title in that order, so the slots are passed as 2,
        // 3, 1. The 0 means there are no observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[2],
            (TextView) bindings[3], (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing to refresh; it keeps hasPendingBindings
            // true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
