/*
 * Wraps a dialog card whose title, text and button views are found by layout id, with no variables
 * to bind. Construction maps the views, keeps the card root locally and schedules one pass, which
 * only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.renletix.leumicard.R;

public class DialogGcUserBinding extends BenefitGcUserPopupBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 is the only flag and marks a full pass as pending. The starting value of -1 keeps
     * the binding pending until invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final MaterialCardView cardView;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialogGcUserTitle, 1);
        viewIds.put(R.id.dialogGcUserText, 2);
        viewIds.put(R.id.dialogGcUserButton, 3);
    }

    public DialogGcUserBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots hold the card root in 0 and the three id-mapped text views in 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, dataBindingHolder, viewIds));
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
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private DialogGcUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 3, 2, 1 to match the superclass parameter order. All three are
        // AppCompatTextView, so a wrong order would compile without complaint.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The card root is slot 0. Its tag is cleared, and then setRootTag links the root to this
        // binding.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
