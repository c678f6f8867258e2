/*
 * Binds a constraint layout containing a gradient view, an icon, a title, a subtitle and two
 * buttons; mapBindings finds them by the ids in the static table, and the constructor passes them
 * to the parent binding. The synchronized dirty flag is the only per-instance state: invalidateAll
 * sets it and asks for a rebind, executeBindings resets it, and neither touches the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class GradientButtonsBinding extends LoginPopupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    public GradientButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 and the six ids mapped in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sBindingComponent, sViewsWithIds));
    }

    private GradientButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: first_button from slot 5 leads,
        // second_button from slot 6 comes fourth, and subtitle (4) precedes title (3).
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[5]
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (LinkButton) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            // Nothing is bound because the layout has no expressions; clearing the flag is what
            // makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.gradient, 1);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.first_button, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.second_button, 6);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
