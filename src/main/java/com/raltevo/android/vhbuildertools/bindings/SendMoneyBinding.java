/*
 * Binds a send-money form layout that declares no variables, so it only wires views and tracks a
 * single dirty flag. mapBindings fills a 29-slot array: the root in slot 0 and the 28 id-mapped
 * views in slots 1 to 28. The private constructor casts each slot to its view type and passes them
 * to the superclass in that constructor's parameter order, which differs from slot order.
 * invalidateAll raises mDirtyFlags to 1 and requests a rebind; executeBindings only resets it to
 * 0, and hasPendingBindings reports whether that reset is still due.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.freelancers_selector.FreelancersSelector;

public class SendMoneyBinding extends PaymentFormBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot the view lands in, and the constructor reads slots by these numbers;
     * freelancers_send_money_button goes to slot 28 and is cast to CustomTextView, so changing a
     * view's type in the layout means changing its cast as well.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.send_money_scroller, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.upperLayout, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.to_title, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.contacts_balance_wrapper, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.contacts_choose, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.homepage_header_user_icon, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.type_note, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.name_floating_text, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.name_text_field, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.name_error, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.phone_floating_text, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.phone_text_field, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.phone_error, 13);
        sViewsWithIds.put(com.renletix.leumicard.R.id.how_much_title, 14);
        sViewsWithIds.put(com.renletix.leumicard.R.id.amount_type_floating_text, 15);
        sViewsWithIds.put(com.renletix.leumicard.R.id.amount_text_field, 16);
        sViewsWithIds.put(com.renletix.leumicard.R.id.amount_error, 17);
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_section, 18);
        sViewsWithIds.put(com.renletix.leumicard.R.id.balance_wrapper, 19);
        sViewsWithIds.put(com.renletix.leumicard.R.id.tooltip_anchor, 20);
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_title, 21);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_selector, 22);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reason_title, 23);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reason_floating_text, 24);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reason_text_field, 25);
        sViewsWithIds.put(com.renletix.leumicard.R.id.chars_amount, 26);
        sViewsWithIds.put(com.renletix.leumicard.R.id.send_money_button_layout, 27);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_send_money_button, 28);
    }

    public SendMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot plus the 28 ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SendMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots: the first argument is
        // slot 17 (amount_error), the second slot 16 (amount_text_field), and slot 0, the root, is
        // passed as a RelativeLayout. The 0 means no fields are observed.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[17], (TextInputEditText) bindings[16], (AppCompatTextView) bindings[15], (LinearLayoutCompat) bindings[19], (AppCompatTextView) bindings[26], (LinearLayoutCompat) bindings[4], (AppCompatTextView) bindings[5], (FreelancersSelector) bindings[22], (CustomTextView) bindings[28], (ImageView) bindings[6], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (TextInputEditText) bindings[9], (RelativeLayout) bindings[0], (LinearLayout) bindings[18], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[11], (TextInputEditText) bindings[12], (AppCompatTextView) bindings[24], (TextInputEditText) bindings[25], (AppCompatTextView) bindings[23], (LinearLayout) bindings[27], (ScrollView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[2]);
        // feeSection is a superclass field filled by the call above, so it is already assigned
        // when its tag is cleared.
        this.feeSection.setTag(null);
        setRootTag(root);
        // Invalidating last ensures the first pass runs only once every view field is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses; with no variables, nothing else ever raises the
            // flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags is what lets hasPendingBindings() report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
