/*
 * Concrete binding for a form with a NestedScrollView root, a primary button, a check box view, a
 * radio button with two titles, three text input fields, and helper, error and forgot-password
 * texts. Two variables drive it. A LoginViewModel supplies every text on each pass where its bit
 * or the full-refresh bit is set. A LoginRegisterFragment receives onSubmitClicked when the button
 * is tapped. The tap goes through one IndexedClickListener that the constructor creates and that
 * is attached only on full refreshes.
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
import com.raltevo.android.vhbuildertools.checkbox.CheckBoxItem;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;
import com.elvevo.app.design_system.radio_button.RadioButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.fragments.login_mvp.login_register_fragment.LoginRegisterFragment;
import com.elvevo.app.models.response.ClientButton;

public class RegistrationBindingImpl extends FragmentLoginRegisterBinding
                                    implements IndexedClickListener.ItemClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView nestedScrollView2;
    private final View.OnClickListener mCallback1;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        
        // Only these four views are found by id. Slots 0 to 6 are found by tag, and slot 10, the
        // highest, fixes the array size of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.buttonWrapper, 10);
        sViewsWithIds.put(R.id.registrationIdInputField, 7);
        sViewsWithIds.put(R.id.registrationMailInputField, 9);
        sViewsWithIds.put(R.id.registrationPhoneInputField, 8);
    }

    public RegistrationBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, RegistrationBindingImpl.sIncludes, RegistrationBindingImpl.sViewsWithIds));
    }

    private RegistrationBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each slot is cast to the type the superclass constructor takes at that position. For
        // example, slot 6 becomes the PrimaryButton and slot 10, buttonWrapper, the
        // RelativeLayout, so the id map and these casts must change together.
        super(dataBindingComponent, view, 0, (PrimaryButton)array[6], (RelativeLayout)array[10], (CheckBoxView)array[5], (AppCompatTextView)array[3], (RadioButton)array[4], (TextInputField)array[7], (TextInputField)array[9], (TextInputField)array[8], (AppCompatTextView) array[2], (AppCompatTextView) array[1]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag((Object)null);
        this.checkBoxView.setTag((Object)null);
        this.forgotPasswordText.setTag((Object)null);
        this.nestedScrollView2 = (NestedScrollView)array[0];
        this.nestedScrollView2.setTag((Object)null);
        this.radioButton.setTag((Object)null);
        this.helperText.setTag((Object)null);
        this.errorText.setTag((Object)null);
        this.setRootTag(view);
        // Created once so that every full refresh attaches the same instance. onItemClick ignores
        // the index 1.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit. It attaches the click listener and, since it lies
            // inside the 0x6 mask, also rebinds every view-model text.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The fragment is read when the click happens, so a null fragment makes the tap do
        // nothing, and a later setFragment takes effect without a rebind.
        final LoginRegisterFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onSubmitClicked();
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so setter calls made during the pass mark
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        final long viewModelChanged = dirtyFlags & 0x6L;
        String buttonTextValue = null;
        String errorTextValue;
        String forgotPasswordTextValue;
        String helperTextValue;
        String secondRadioTitle;
        String firstRadioTitle;
        String checkBoxText;
        String checkBoxErrorText;
        String checkBoxLinkPattern;
        // Bits 0x2 (setViewModel) and 0x4 (invalidateAll) both lead here. Bit 0x1 from setFragment
        // alone leaves every text unchanged.
        if (viewModelChanged != 0L) {
            CheckBoxItem checkBox;
            ClientButton button;
            if (viewModel != null) {
                errorTextValue = viewModel.getErrorText();
                forgotPasswordTextValue = viewModel.getForgotPasswordText();
                checkBox = viewModel.getCheckBox();
                button = viewModel.getButton();
                helperTextValue = viewModel.getHelperText();
                secondRadioTitle = viewModel.getSecondRadioTitle();
                firstRadioTitle = viewModel.getFirstRadioTitle();
            }
            else {
                // With a null view model, every text is null and null is pushed to each view.
                firstRadioTitle = null;
                errorTextValue = null;
                forgotPasswordTextValue = null;
                checkBox = null;
                button = null;
                helperTextValue = null;
                secondRadioTitle = null;
            }
            // A missing check box item or button yields null only for those views. The other texts
            // still come from the view model.
            if (checkBox != null) {
                checkBoxText = checkBox.getText();
                checkBoxErrorText = checkBox.getErrorText();
                checkBoxLinkPattern = checkBox.getLinkPattern();
            }
            else {
                checkBoxLinkPattern = null;
                checkBoxText = null;
                checkBoxErrorText = null;
            }
            if (button != null) {
                buttonTextValue = button.getName();
            }
        }
        else {
            // These values are never read when the mask is zero; they only satisfy definite
            // assignment.
            firstRadioTitle = null;
            errorTextValue = null;
            forgotPasswordTextValue = null;
            checkBoxLinkPattern = null;
            helperTextValue = null;
            secondRadioTitle = null;
            checkBoxText = null;
            checkBoxErrorText = null;
        }
        if (viewModelChanged != 0L) {
            // Applied as a group, so one setViewModel call rewrites all nine properties even if
            // only one getter's value changed.
            this.primaryButton.setText(buttonTextValue);
            this.checkBoxView.setCheckBoxText(checkBoxText);
            this.checkBoxView.setTextLinkPattern(checkBoxLinkPattern);
            this.checkBoxView.setCheckBoxErrorText(checkBoxErrorText);
            TextViewBindingAdapter.setText(this.forgotPasswordText, forgotPasswordTextValue);
            this.radioButton.setRadio1Title(firstRadioTitle);
            this.radioButton.setRadio2Title(secondRadioTitle);
            TextViewBindingAdapter.setText(this.helperText, helperTextValue);
            TextViewBindingAdapter.setText(this.errorText, errorTextValue);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Set only on full refreshes, so the listener stays attached across view-model updates
            // without being reattached.
            this.primaryButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers with the id that setVariable routes to this setter, then schedules a
        // pass.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(LoginRegisterFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x1, so setting the fragment schedules a pass
            // that changes no view.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (16 == variableId) {
            setFragment((LoginRegisterFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
