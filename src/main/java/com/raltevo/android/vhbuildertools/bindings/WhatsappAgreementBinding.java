/*
 * A concrete binding for an agreement pop-up whose root is a CardView and whose five inner views
 * are found by id. The public constructor maps the tree into a six-slot array. The private
 * constructor passes slots one to five to the superclass and keeps slot zero as the root card.
 * With no variables or observed fields, invalidateAll only marks the binding dirty and schedules a
 * rebind, and executeBindings only clears that mark.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class WhatsappAgreementBinding extends RelativeInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final CardView cardView;

    // Maps each view id to its index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.homepage_insights_layout, 1);
        sparseIntArray.put(com.renletix.leumicard.R.id.whatsapp_agreement_icon, 2);
        sparseIntArray.put(com.renletix.leumicard.R.id.whatsapp_agreement_popup_title, 3);
        sparseIntArray.put(com.renletix.leumicard.R.id.whatsapp_agreement_popup_message, 4);
        sparseIntArray.put(com.renletix.leumicard.R.id.whatsapp_agreement_popup_approved, 5);
    }

    public WhatsappAgreementBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 0;
        }
    }

    private WhatsappAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order. The superclass gets index 5 (the approved view) before
        // index 4 (the message) and index 3 (the title), so its parameter order must be read from
        // its own constructor, not from the static block.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        // The root card's tag is cleared before setRootTag links the root view back to this
        // binding.
        cardView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
