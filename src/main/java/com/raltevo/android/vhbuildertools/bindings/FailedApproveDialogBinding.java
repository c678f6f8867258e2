/*
 * Exposes the title, message and action text views of the dialog_failed_approve layout for data
 * binding, with no bound variables. inflate passes the default component from DataBindingUtil to
 * inflateInternal, which inflates that layout through ViewDataBinding and casts the result to this
 * class.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FailedApproveDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    /**
     * Views arrive in title, message, action order; all three are TextView, so a swapped argument
     * compiles and binds the wrong view to a field.
     */
    protected FailedApproveDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView titleView, TextView messageView, TextView actionView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

    @NonNull
    public static FailedApproveDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FailedApproveDialogBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (FailedApproveDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.dialog_failed_approve, viewGroup, attachToParent, component);
    }
}
