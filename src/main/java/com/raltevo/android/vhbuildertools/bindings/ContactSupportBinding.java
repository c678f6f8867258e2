/*
 * Binds a support screen layout that declares no variables: it finds thirteen views by resource
 * id, hands them to the superclass and keeps only the root ScrollView itself. Because nothing is
 * bound, the dirty flag only reports that the first pass is due, and executeBindings clears it
 * without touching any view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContactSupportBinding extends FragmentServiceAndSupportNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each resource id to its slot in the array that mapBindings fills; slots 1 to 13 come
     * from here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.appsflyer.R.id.image, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.chat_button, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_container, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_title, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_checkbox, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_checkbox_text, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.contact_details_title, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.tech_call_button_container, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.tech_call_button_text, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.abroad_whats_app_button_container, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.abroad_whats_app_button_text, 13);
    }

    @NonNull
    private final ScrollView rootScrollView;

    /**
     * All ones at first, then overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactSupportBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContactSupportBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not slot order, so each
        // cast must match the type of the view in that slot; a mismatch throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0

                , (CardView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (CardView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (CheckBox) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]

        );


        // The root is kept here rather than passed to the superclass; its tag is cleared, and
        // setRootTag ties the root to this binding.
        this.rootScrollView = (ScrollView) bindings[0];

        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, then false unless
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since executeBindings has no per-variable work to choose
            // between.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views keep whatever the layout gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
