/*
 * Binds the row_family_add_card_button layout, a ConstraintLayout with a label and an icon, to a
 * single ClientButton value. The subclass implements setClientButton, and getClientButton only
 * reads the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public abstract class FamilyAddCardButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Null until assigned; getClientButton returns null unless the subclass setter or other code
     * with protected access fills it in.
     */
    protected ClientButton clientButton;

    /**
     * Hands the first three arguments to ViewDataBinding and keeps the three views as given.
     */
    protected FamilyAddCardButtonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView labelText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @NonNull public static FamilyAddCardButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FamilyAddCardButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on inflateInternal mapping row_family_add_card_button to this binding
        // class.
        return (FamilyAddCardButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_family_add_card_button, root, attachToRoot, bindingComponent);
    }

    public abstract void setClientButton(ClientButton clientButton);

    public ClientButton getClientButton() {
        return clientButton;
    }
}
