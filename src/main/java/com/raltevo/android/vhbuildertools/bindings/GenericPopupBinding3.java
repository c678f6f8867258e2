/*
 * Binding for the generic popup layout. It holds title, subtitle, body and footer texts, a button,
 * an icon and a RelativeLayout container, plus a GenericDialogData presenter. A concrete class
 * implements setPresenter, and getPresenter returns what it stored. The inflate overloads load the
 * generic popup layout and cast the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.raltevo.android.vhbuildertools.popup2.GenericDialogData;
import com.renletix.leumicard.R;

public abstract class GenericPopupBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView subtitle;

    /**
     * Written by the concrete setPresenter and read by getPresenter. It stays null until set.
     */
    protected GenericDialogData mPresenter;

    /**
     * Views arrive in the order title, container, button, icon, body, footer, subtitle. Four of
     * them are TextViews, so the order must match the fields.
     */
    protected GenericPopupBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , RelativeLayout container
        , Button button
        , ImageView icon
        , TextView body
        , TextView footer
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.button = button;
        this.icon = icon;
        this.body = body;
        this.footer = footer;
        this.subtitle = subtitle;
    }

    /**
     * Each concrete binding decides how the presenter's data reaches the views.
     */
    public abstract void setPresenter(GenericDialogData presenter);

    @NonNull
    public static GenericPopupBinding3 inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates to the longer overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericPopupBinding3 inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // root supplies layout parameters, and attachToRoot controls whether the popup is added to
        // it.
        return (GenericPopupBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.generic_popup, root, attachToRoot, _bindingComponent);
    }

    public GenericDialogData getPresenter() {
        return mPresenter;
    }
}
