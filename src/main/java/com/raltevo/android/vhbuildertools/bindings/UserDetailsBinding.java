/*
 * Binds a login form to a LoginUsernamePasswordDataObject. It fills a submit button, a remember-me
 * checkbox and four text views from the model and from its nested checkbox and button objects.
 * setLoginModel stores the model, marks bit 0x1 and requests a rebind, while invalidateAll marks
 * 0x2. executeBindings copies and clears those bits under a lock; when either is set, it reads the
 * whole model and rewrites every bound view in one pass. The three input fields, the note card and
 * its icon, and the button wrapper are only handed to the superclass and get no values here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.checkbox.CheckBoxItem;
import com.raltevo.android.vhbuildertools.login.LoginUsernamePasswordDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.models.response.ClientButton;

public class UserDetailsBinding extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are placed by id into slots 7 to 12 of the 13-slot binding array. None of them is
     * given any value by this binding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.id_number, 9);
        sViewsWithIds.put(R.id.note_layout, 10);
        sViewsWithIds.put(R.id.note_info_icon, 11);
        sViewsWithIds.put(R.id.buttonWrapper, 12);
    }

    // views
    @NonNull
    private final NestedScrollView mRootLayout;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array of views, which the private constructor
     * unpacks by index.
     */
    public UserDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Passes twelve mapped views to the superclass and keeps only the scroll root (slot 0). It
     * clears tags on the root and on the six views that executeBindings writes, then schedules the
     * first bind.
     */
    private UserDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[6]
                , (RelativeLayout) bindings[12]
                , (CheckBoxView) bindings[5]
                , (TextView) bindings[3]
                , (TextInputField) bindings[9]
                , (ImageView) bindings[11]
                , (CardView) bindings[10]
                , (TextView) bindings[4]
                , (TextInputField) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextInputField) bindings[7]
        );
        this.submitButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (NestedScrollView) bindings[0];
        this.mRootLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which is inside the 0x3 mask, so the first bind writes every view even before a
     * model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null at any level stops only its own branch. A null loginModel leaves every local null,
     * and a model that has no remember-me checkbox or no button still fills the other views. Each
     * view then receives null rather than keeping its old value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoginUsernamePasswordDataObject loginModel = this.loginModel;
        String primaryLabel = null;
        String description = null;
        String helpText = null;
        CheckBoxItem rememberMeDetails = null;
        ClientButton secondaryButton = null;
        ClientButton primaryButton = null;
        String footer = null;
        String error = null;
        String checkBoxText = null;
        String linkPattern = null;
        String secondaryLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (loginModel != null) {
                // read loginModel.description
                description = loginModel.getDescription();
                // read loginModel.helpText
                helpText = loginModel.getHelpText();
                // read loginModel.rememberMeCheckBox
                rememberMeDetails = loginModel.getRememberMeCheckBox();
                // read loginModel.secondaryButton
                secondaryButton = loginModel.getSecondaryButton();
                // read loginModel.primaryButton
                primaryButton = loginModel.getPrimaryButton();
                // read loginModel.footer
                footer = loginModel.getFooter();
            }
            // The checkbox text, error text and link pattern come only from rememberMeDetails.
            // When it is absent, all three stay null.
            if (rememberMeDetails != null) {
                // read rememberMeDetails.text
                checkBoxText = rememberMeDetails.getText();
                // read rememberMeDetails.errorText
                error = rememberMeDetails.getErrorText();
                // read rememberMeDetails.linkPattern
                linkPattern = rememberMeDetails.getLinkPattern();
            }

            // Each button contributes only its name.
            if (secondaryButton != null) {
                // read secondaryButton.name
                secondaryLabel = secondaryButton.getName();
            }
            if (primaryButton != null) {
                // read primaryButton.name
                primaryLabel = primaryButton.getName();
            }
        }

        // The labels cross over: submitButton shows the secondary button's name, and titleText
        // below shows the primary button's name.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setText(secondaryLabel);
            // The checkbox receives its error text, label and link pattern in this order, all
            // taken from the same rememberMeDetails.
            this.rememberCheckBox.setCheckBoxErrorText(error);
            this.rememberCheckBox.setCheckBoxText(checkBoxText);
            this.rememberCheckBox.setTextLinkPattern(linkPattern);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryLabel);
            // forgotPasswordText gets the help text, errorText gets the footer, and helperText
            // gets the description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordText, helpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, footer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, description);
        }
    }

    /**
     * Stores the model, marks 0x1 and asks for a rebind. 10 is the variable id that setVariable
     * routes here.
     */
    @Override
    public void setLoginModel(LoginUsernamePasswordDataObject loginModel) {
        this.loginModel = loginModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only id 10 is accepted. Any other id returns false and leaves loginModel unchanged, and a
     * value of the wrong type for id 10 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setLoginModel((LoginUsernamePasswordDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
