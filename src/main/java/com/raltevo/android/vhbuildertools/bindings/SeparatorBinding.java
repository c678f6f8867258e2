/*
 * Holds a separator line view inside a LinearLayout root. The line is found by layout id and
 * nothing is bound, so a pass only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SeparatorBinding extends LoansCreditLawSeparationLineBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 marks a full pass as pending. The starting value of -1 keeps the binding pending
     * until invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout separator;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.separator_view, 1);
    }

    public SeparatorBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots hold the root in 0 and the line view in 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, dataBindingHolder, viewIds));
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private SeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The line is passed as a plain View, so its concrete type does not matter to this
        // binding.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        // The root is slot 0 and is kept locally. Its tag is cleared before setRootTag links it to
        // this binding.
        this.separator = (LinearLayout) bindings[0];
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
