/*
 * Maps the tagged views of the login layout into the base class's fields and otherwise does almost
 * no binding work. executeBindings only clears the dirty flag, setModel just stores the model, and
 * setVariable accepts nothing. The flag still follows the usual cycle, so hasPendingBindings is
 * true from construction until the first pass runs.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.raltevo.android.vhbuildertools.login.LoginExistUserModel;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_login_exist_user. Each view of LoginExistUserFragmentBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentLoginExistUserBindingImpl extends LoginExistUserFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentLoginExistUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views at 1 to 5, which the private constructor
        // casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLoginExistUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (PrimaryButton) bindings[2]
                , (LinkButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Clearing the binding tags frees each view's tag once mapping is done.
        this.logoImage.setTag(null);
        this.loginButton.setTag(null);
        this.forgotButton.setTag(null);
        this.welcomeText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setModel(@Nullable LoginExistUserModel model) {
        // Sets no dirty bit and requests no rebind, so storing a model leaves every view as it is.
        this.mModel = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
