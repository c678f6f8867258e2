/*
 * Shows a presenter's title and error text in an OTP registration layout. The constructor maps 7
 * slots without includes and calls invalidateAll, which sets bit 2. setPresenter and
 * setVariable(10, ...) set bit 1. executeBindings copies and clears the flags under the lock, then
 * writes both texts when either bit is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.registration.ContentDetails;
import com.elvevo.app.views.input_fields.InputField;

public class FastRegisterOtpBinding extends PreliminaryRegistrationOtpBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Id-only views get slots 3 to 6, which the private constructor hands to the superclass.
        // Slots 0 to 2 are tagged views.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.fast_register_otp_upper_lay, 3);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.fast_register_otp_user_details_id, 4);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.fast_register_otp_send_again, 5);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.fast_register_otp_lower_lay, 6);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.ScrollView scrollRoot;

public FastRegisterOtpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 3 mask, so a full invalidation rewrites both texts even when
            // no presenter was set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the super constructor registers no observed fields, so no field change
        // is ever consumed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextAndroidString = null;
        java.lang.String errorTextAndroidString = null;


        ContentDetails presenter = this.presenter;
        // With a null presenter both strings stay null, and null is written to both text views.
        if ((dirtyFlags & 3L) != 0
                && presenter != null) {
            titleTextAndroidString = presenter.getTitleText();
            errorTextAndroidString = presenter.getErrorText();
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidString);
            TextViewBindingAdapter.setText(this.errorText, errorTextAndroidString);
        }
    }

    @Override
    public void setPresenter(ContentDetails presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 10 is the same id that setVariable dispatches to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private FastRegisterOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Slots 1 and 2 are the tagged title and error
        // views, kept by the superclass.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (InputField) bindings[4]
            , (TextView) bindings[1]
            );

        this.titleText.setTag( null );
        this.errorText.setTag( null );
        this.scrollRoot = (android.widget.ScrollView) bindings[ 0 ];

        this.scrollRoot.setTag( null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. Any other id returns false, and a non-ContentDetails value fails
        // at the cast.
        if (10 == variableId) {
            setPresenter((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
