/*
 * Binds an Interface124Response.DO model to the validation code screen, filling a help text and an
 * error text from the model's Gen part. setModel stores the model, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears both bits and, if
 * either was set, writes the two texts. The input field and the continue button are only mapped,
 * not bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.views.input_fields.InputField;

public class RegisterValidationCodeBinding extends RecoverPasswordOtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the input field and the button are mapped by id, to slots 3 and 4; slots 1 and 2,
        // which hold the two bound text views, are not in this map.
        sViewsWithIds.put(R.id.complete_register_validation_code_inputfield, 3);
        sViewsWithIds.put(R.id.complete_register_validation_code_continue_button, 4);
    }

    /**
     * Bit 0x1 is the model and 0x2 is a full invalidation; -1 keeps hasPendingBindings true until
     * the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollRoot;

    public RegisterValidationCodeBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 slots: the ScrollView root at 0 and four views at 1 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RegisterValidationCodeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[4], (InputField) bindings[3], (TextView) bindings[2],
            (TextView) bindings[1]);
        helpText.setTag(null);
        errorText.setTag(null);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own makes the next pass refresh both texts, even if no model has been
            // set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(Interface124Response.DO recoverModel) {
        this.recoverModel = recoverModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 8 is the variable id that setVariable routes to setModel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface124Response.DO recoverModel = this.recoverModel;
        String errorPhoneNumber = null;
        String helpText = null;

        // Either bit triggers the refresh. A null model or a null Gen leaves both strings null,
        // and the phone string goes through AppUtils.wrapLtrMark in every case, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            Interface124Response.Gen troubleLogin = null;
            if (recoverModel != null) {
                troubleLogin = recoverModel.getGen();
            }
            if (troubleLogin != null) {
                errorPhoneNumber = troubleLogin.getNPhone();
                helpText = troubleLogin.getTxt();
            }
            errorPhoneNumber = AppUtils.wrapLtrMark(errorPhoneNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The local helpText shadows the view field of the same name, which is why the view is
            // reached as this.helpText.
            TextViewBindingAdapter.setText(this.helpText, helpText);
            TextViewBindingAdapter.setText(errorText, errorPhoneNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 8 returns false, showing the variable was not taken.
        if (8 == variableId) {
            setModel((Interface124Response.DO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
