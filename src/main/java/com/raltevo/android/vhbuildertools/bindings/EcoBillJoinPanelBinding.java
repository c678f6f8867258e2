/*
 * Abstract data-binding holder for the eco bill join panel. It exposes the icon, title, message
 * and action text views and the panel layout, and its static inflate methods create the concrete
 * binding for that layout.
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

public abstract class EcoBillJoinPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout joinPanel;
    @NonNull
    public final TextView actionText;

    protected EcoBillJoinPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView titleText
            , TextView messageText
            , LinearLayout joinPanel
            , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.joinPanel = joinPanel;
        this.actionText = actionText;
    }


    @NonNull
    public static EcoBillJoinPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // has been set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EcoBillJoinPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding the library maps to it; the
        // cast holds only if that binding extends this class.
        return (EcoBillJoinPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.eco_bill_join_panel, root, attachToRoot, component);
    }

}
