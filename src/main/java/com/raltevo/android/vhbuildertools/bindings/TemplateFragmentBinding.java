/*
 * Wraps the two text views of the template_fragment layout and a TemplateModel kept in the
 * presenter field, set through setTemplateModel and read through getTemplateModel.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.template.TemplateModel;
import com.renletix.leumicard.R;

public abstract class TemplateFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected TemplateModel presenter;

    protected TemplateFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Takes no parent, unlike the other inflate methods, and uses DataBindingUtil's default
     * component.
     */
    @NonNull public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false the view comes back detached and the layout
        // attributes of its root element are not applied, so the caller must add getRoot() to a
        // container and supply layout parameters.
        return (TemplateFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.template_fragment, null, false, bindingComponent);
    }

    public abstract void setTemplateModel(TemplateModel presenter);

    /** The model last handed to setTemplateModel. */
    public TemplateModel getTemplateModel() {
        return presenter;
    }
}
