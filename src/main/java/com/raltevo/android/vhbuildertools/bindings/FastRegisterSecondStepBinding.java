/*
 * Fills the header, consent and footer texts of a registration step from one FormModel. The step's
 * input fields, layouts and check box are only located and handed to the parent; nothing here
 * writes to them. setFormModel marks bit 0x1 and invalidateAll marks bit 0x2. When either bit is
 * set, executeBindings reads all three strings from the model and writes them to their text views
 * in one step. A null model writes null to all three views and clears them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.registration.FormModel;
import com.elvevo.app.views.input_fields.InputField;

public class FastRegisterSecondStepBinding extends FragmentPreliminaryRegistrationSecondStepBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are located by id into slots 4 to 9 of a ten-slot bindings array; slot 0 is the
     * root and slots 1 to 3 are the three text views that executeBindings writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_upper_lay, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_user_first_name, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_user_last_name, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_user_details_email, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_lower_lay, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.fast_register_second_step_check_box, 9);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FastRegisterSecondStepBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FastRegisterSecondStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CheckBox) bindings[9]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (InputField) bindings[7]
                , (InputField) bindings[5]
                , (InputField) bindings[6]
                , (TextView) bindings[1]
        );
        // Clears the binding tags of the three written text views and of the root once mapBindings
        // has found them; the id-mapped views keep their ids.
        this.title.setTag(null);
        this.consentText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test, so the first pass after construction writes all three texts
            // even before a model is set, leaving them empty.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String footer = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setFormModel call that lands during this pass marks
            // bit 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        FormModel formModel = this.formModel;
        java.lang.String consent = null;
        java.lang.String header = null;

        // Example: after setFormModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the header
        // goes to title, consent to consentText and footer to footerText.
        if ((dirtyFlags & 0x3L) != 0) {

            if (formModel != null) {
                // read formModel.consent
                consent = formModel.getConsent();
                // read formModel.header
                header = formModel.getHeader();
                // read formModel.footer
                footer = formModel.getFooter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, header);
            TextViewBindingAdapter.setText(this.consentText, consent);
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
    }

    @Override
    public void setFormModel(@Nullable FormModel formModel) {
        this.formModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 10 given here is the same id setVariable maps back to setFormModel.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 10 leaves the value unused and returns false; a value of another type
        // under id 10 fails the cast with ClassCastException.
        if (10 == variableId) {
            setFormModel((FormModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
