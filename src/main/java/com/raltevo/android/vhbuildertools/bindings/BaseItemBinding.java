package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.Interface300Response;

/**
 * Base for bindings that hold a container LinearLayout, an ImageView, a RelativeLayout and a
 * mModel value; subclasses map the views and bind the value.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Protected so subclasses can bind it; this class gives no setter.
     */
    protected Interface300Response.PpChName mModel;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
          , LinearLayout containerLayout
          , ImageView imageView
          , RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
    }

}
