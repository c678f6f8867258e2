/*
 * Holds typed references to the three views of the car_lead_popup layout (a LinearLayout root, an
 * icon and a message text) and inflates that layout through data binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class CarLeadPopupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The view arguments go to rootLayout, icon and messageText in that order, so a subclass must
     * pass them in that order.
     */
    protected CarLeadPopupBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.icon = imageView;
        this.messageText = textView;
    }

    @NonNull
    public static CarLeadPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. The boolean says whether the inflated view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarLeadPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on the binding that is generated for R.layout.car_lead_popup being a
        // CarLeadPopupBinding.
        return (CarLeadPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.car_lead_popup, viewGroup, z, obj);
    }
}
