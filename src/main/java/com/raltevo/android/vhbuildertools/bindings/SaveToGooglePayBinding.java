/*
 * Holds a card with a title and a save button, both found by layout id. No variables are bound, so
 * the only pass, requested by the constructor, just clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SaveToGooglePayBinding extends ProfileActionsAddToWalletItemBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 marks a full pass as pending. The starting value of -1 keeps the binding pending
     * until invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.appsflyer.R.id.title, 1);
        viewIds.put(R.id.save_to_google_pay_button, 2);
    }

    public SaveToGooglePayBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots hold the card root in 0, the title in 1 and the button in 2.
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
        // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private SaveToGooglePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes first and then the title, following the superclass parameter order
        // rather than the slot numbers.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        // The card root is slot 0, found by its tag. The tag is cleared before setRootTag links
        // the root to this binding.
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
