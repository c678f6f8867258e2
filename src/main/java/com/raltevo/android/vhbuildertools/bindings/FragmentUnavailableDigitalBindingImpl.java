/*
 * Fills four text views from an UnavailableDigitalDataObject: the asterisk text into titleView,
 * the main text into title3, and the WhatsApp support button's text and name into title4 and
 * subtitle4. setViewModel, also reached through setVariable with id 10, stores the model and sets
 * bit 0x1, while invalidateAll sets 0x2. executeBindings rewrites the texts when either bit is
 * set. The buttons, containers and image are only located by id and handed to the superclass; no
 * values are bound to them here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FragmentUnavailableDigitalBindingImpl extends UnavailableDigitalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 5 to 15 are located by id; the root and the texts at indexes 0 to 4 come from
        // binding tags.
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavalible_digital_image, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_whatsapp_button_container, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_whatsapp_button, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_call_button_container, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_call_button, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_call_button_title, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_call_button_subtitle, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_secretPhone_call_button_container, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_secretPhone_call_button, 13);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_secretPhone_call_button_title, 14);
        sViewsWithIds.put(com.renletix.leumicard.R.id.unavailable_digital_secretPhone_call_button_subtitle, 15);
    }
    
    /**
     * Index 4; unlike the other bound texts, this view is kept here and not handed to the
     * superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * -1 counts as pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentUnavailableDigitalBindingImpl(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // 16 slots cover indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    private FragmentUnavailableDigitalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.title3.setTag(null);
        this.title4.setTag(null);
        this.subtitle4.setTag(null);
        setRootTag(root);
        // Schedules the first pass; if no view model is set by then, all four texts get null.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x2; the 0x3 mask in executeBindings makes this rewrite
                // every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only local flags count, as this layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 10 is the one setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a setViewModel during the pass leaves bit 0x1
            // set for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAsterisk = null;
        com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject.ClientButton viewModelWhatsappSupportButton = null;
        java.lang.String viewModelText = null;
        java.lang.String viewModelWhatsappSupportButtonText = null;
        java.lang.String viewModelWhatsappSupportButtonName = null;
        com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject viewModel = this.mViewModel;
    
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {
        
                // A null model leaves all four strings null, and those nulls are still written
                // below.
                if (viewModel != null) {
                    // read viewModel.asterisk
                    viewModelAsterisk = viewModel.getAsterisk();
                    // read viewModel.whatsappSupportButton
                    viewModelWhatsappSupportButton = viewModel.getWhatsappSupportButton();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
            
                // Without a WhatsApp support button only title4 and subtitle4 get null; asterisk
                // and text still come from the model.
                if (viewModelWhatsappSupportButton != null) {
                    // read viewModel.whatsappSupportButton.text
                    viewModelWhatsappSupportButtonText = viewModelWhatsappSupportButton.getText();
                    // read viewModel.whatsappSupportButton.name
                    viewModelWhatsappSupportButtonName = viewModelWhatsappSupportButton.getName();
                }
        }
        // Same test as above, so the reads and the writes both happen only in a pass where bit 0x1
        // or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
    
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAsterisk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title3, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title4, viewModelWhatsappSupportButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle4, viewModelWhatsappSupportButtonName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A wrongly typed object throws ClassCastException here; null is accepted and stored.
            setViewModel((com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
