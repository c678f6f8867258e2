/*
 * Abstract data binding for the abroad_remove_travel layout, holding the root RelativeLayout, the
 * remove TextView and a ClientButton variable. setClientButton is abstract, so storing the button
 * and pushing it into the views happen in a concrete subclass, and getClientButton returns the
 * protected field as that subclass last set it. Instances are built by inflate, which casts
 * whatever inflateInternal produces for the layout id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public abstract class AbroadRemoveTravelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView removeText;
    protected ClientButton clientButton;

    /**
     * The int argument passes unchanged to ViewDataBinding, and the two views arrive already found
     * by the subclass's layout mapping.
     */
    protected AbroadRemoveTravelBinding(Object bindingComponent, View view, int i, RelativeLayout rootLayout, TextView removeText) {
        super(bindingComponent, view, i);
        this.rootLayout = rootLayout;
        this.removeText = removeText;
    }

    public abstract void setClientButton(ClientButton clientButton);

    @NonNull
    public static AbroadRemoveTravelBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbroadRemoveTravelBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only while the layout generates this binding type; with attachToParent
        // true the inflated root is added to viewGroup.
        return (AbroadRemoveTravelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.abroad_remove_travel, viewGroup, attachToParent, bindingComponent);
    }

    public ClientButton getClientButton() {
        return clientButton;
    }
}
