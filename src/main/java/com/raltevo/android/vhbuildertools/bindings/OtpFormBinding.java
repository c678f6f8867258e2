/*
 * Fills an OTP login form from one LoginOTPDataObject. setListener, or setVariable with id 10,
 * stores the object, marks it changed and requests a rebind. executeBindings takes and clears the
 * flags under the lock. If either flag was set, it reads five strings from the object and writes
 * them to the button, the OTP view and three text views. A null object, or a null button inside
 * it, writes null to the affected views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.otpdata.LoginOTPDataObject;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.otpview.OTPView;
import com.elvevo.app.models.response.ClientButton;

/**
 * Binds one LoginOTPDataObject into the OTP form. There is only one bound variable, so dirtyFlags needs
 * just bit 1 (model set) and bit 2 (full rebind).
 */
public class OtpFormBinding extends LoginOtpBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final NestedScrollView scrollView;

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.buttonWrapper, 6);
    }

    public OtpFormBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are seven slots. buttonWrapper is found by id into slot 6, and slots 1 to 5 hold
        // the five views that executeBindings writes.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        String note;
        String description;
        String linkText;
        String buttonText = null;
        synchronized (this) {
            // The flags are read and cleared inside the lock. A setListener that lands after this
            // point sets bit 1 again and asks for another rebind, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses one object, even if setListener swaps
        // it mid-rebind.
        LoginOTPDataObject otpData = this.listener;
        // bit 1: bound variable changed, bit 2: full rebind requested
        long changed = flags & 3;
        // For example, invalidateAll alone leaves 2, and 2 & 3 = 2; a setListener after it gives
        // 3, and 3 & 3 = 3. Both cases write the views, while 0 skips them.
        if (changed != 0) {
            ClientButton button;
            if (otpData != null) {
                title = otpData.getTitle();
                note = otpData.getNote();
                description = otpData.getDescription();
                button = otpData.getButton();
                linkText = otpData.getLinkText();
            } else {
                title = null;
                note = null;
                linkText = null;
                description = null;
                button = null;
            }
            if (button != null) {
                buttonText = button.getName();
            }
        } else {
            // These nulls only satisfy Java's definite-assignment rule; when changed is 0, the
            // write block below is skipped as well.
            title = null;
            note = null;
            linkText = null;
            description = null;
        }
        if (changed != 0) {
            // Each getter feeds the view given here: linkText goes to the OTP error message,
            // description to titleText, note to subtitleText and title to errorText.
            this.submitButton.setText(buttonText);
            this.otpView.setOtpErrorMessage(linkText);
            TextViewBindingAdapter.setText(this.titleText, description);
            TextViewBindingAdapter.setText(this.subtitleText, note);
            TextViewBindingAdapter.setText(this.errorText, title);
        }
    }

    @Override
    public void setListener(LoginOTPDataObject otpData) {
        this.listener = otpData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the same id that setVariable accepts, so property callbacks registered on this
        // binding are told of the new object before the rebind runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private OtpFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[6], (PrimaryButton) objArr[5], (OTPView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1;
        this.submitButton.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.otpView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(view);
        // R() runs last, after setRootTag(view) and the tag clears, so every view field is assigned before
        // the first rebind request.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (10 == variableId) {
            setListener((LoginOTPDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
