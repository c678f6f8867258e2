/*
 * Binds the views of a signup form. A root scroll view holds a title, user name, password and
 * confirm password fields, a bio section with an icon, texts and a toggle, and a button inside a
 * wrapper. The id table places each view in a slot of the array that mapBindings fills, and the
 * private constructor casts those slots into the superclass's fields. No data is bound, so a pass
 * only clears the pending flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.design_system.toggle.Toggle;

public class SignupBinding extends CreatePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps thirteen view ids to slots 1 to 13; slot 0 is the root scroll view, which is found by
     * its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public SignupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type found at its slot. The argument order follows the
        // superclass constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[6]
            ,(ImageView) bindings[7]
            ,(CardView) bindings[5]
            ,(TextView) bindings[9]
            ,(TextView) bindings[10]
            ,(TextView) bindings[8]
            ,(Toggle) bindings[11]
            ,(PrimaryButton) bindings[13]
            ,(LinearLayout) bindings[12]
            ,(TextInputField) bindings[4]
            ,(TextInputField) bindings[3]
            ,(TextView) bindings[1]
            ,(TextInputField) bindings[2]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's locating tag before setRootTag stores this binding on it.
        this.rootScrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so resetting the flags is the whole pass, and afterward
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.confirm_password, 4);
        sViewsWithIds.put(R.id.bio_layout, 5);
        sViewsWithIds.put(R.id.bio_container, 6);
        sViewsWithIds.put(R.id.bio_icon, 7);
        sViewsWithIds.put(R.id.bio_title, 8);
        sViewsWithIds.put(R.id.bio_subtitle, 9);
        sViewsWithIds.put(R.id.bio_terms, 10);
        sViewsWithIds.put(R.id.bio_toggle, 11);
        sViewsWithIds.put(R.id.button_wrapper, 12);
        sViewsWithIds.put(R.id.button, 13);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
