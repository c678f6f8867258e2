/*
 * Binds an Interface685Response.Screen to an OTP layout, extending DigitalCardOtpBinding.
 * setScreen stores the model, marks a dirty bit and requests a rebind. executeBindings then copies
 * the title, message, resend text, OTP error message and button text into their views. The private
 * constructor maps seven views from the inflated hierarchy, passes six to the superclass by index,
 * keeps the root scroll view itself and starts a full bind with invalidateAll. Access to
 * mDirtyFlags is synchronized on this instance.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.otpview.OTPView;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface685Response;

public class OtpScreenBindingImpl extends DigitalCardOtpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the button wrapper, the one view with an id but no binding expression, at slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is a changed screen and bit 2 a full invalidation; both trigger the same work.
     */
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView rootScroll;

    static {
        sViewsWithIds.put(R.id.buttonWrapper, 6);
    }

    public OtpScreenBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2. Because executeBindings masks with 3, this alone forces every text
            // to be rewritten.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the lock means a setScreen during the bind re-marks the binding for
            // a later pass.
            this.mDirtyFlags = 0;
        }
        Interface685Response.Screen screen = this.screen;
        // Stays null when the screen is null, which makes the button text null as well.
        ClientButton clientButton = null;
        if ((j & 3) != 0) {
            if (screen != null) {
                String resendValue = screen.getResendText();
                String errorValue = screen.getOtpErrorMessage();
                str4 = screen.getMessage();
                str5 = screen.getTitle();
                clientButton = screen.getButton();
                str2 = errorValue;
                str3 = resendValue;
            } else {
                str4 = null;
                str2 = null;
                str5 = null;
                str3 = null;
            }
            // A screen without a button still binds its texts. Example: a screen with a title and
            // message but getButton() null gives str null, so submitButton.setText(null) runs
            // while titleText and messageText get their values.
            if (clientButton != null) {
                str = clientButton.getText();
            } else {
                str = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // Views are written only when a dirty bit is set. With no screen, all five values are
        // null, which clears them.
        if ((j & 3) != 0) {
            this.submitButton.setText(str);
            // The error message goes to the OTP view's own setter, not to a TextView.
            this.otpView.setOtpErrorMessage(str2);
            TextViewBindingAdapter.setText(this.titleText, str5);
            TextViewBindingAdapter.setText(this.messageText, str4);
            TextViewBindingAdapter.setText(this.resendText, str3);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.DigitalCardOtpBinding
    public void setScreen(Interface685Response.Screen screen) {
        this.screen = screen;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners for variable id 10, the id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private OtpScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts by slot: 6 is the button wrapper from sViewsWithIds, 0 is the root scroll view
        // kept below, and 1 to 5 are the views with binding expressions.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[6], (PrimaryButton) objArr[5], (OTPView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[1]);
        // Setting all bits marks the binding as pending until invalidateAll runs.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.rootScroll = (NestedScrollView) objArr[0];
        this.rootScroll.setTag(null);
        this.otpView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.resendText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 10 returns false, and a value of another type throws
        // ClassCastException.
        if (10 == variableId) {
            setScreen((Interface685Response.Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
