/*
 * Gives typed access to the four views of the layout_registration_blocked layout, one image and
 * three text views, with no binding variables. Instances come from inflate, which uses the default
 * binding component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRegistrationBlockedBinding extends ViewDataBinding
{

    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Stores the views in argument order. textView, textView2 and textView3 share a type, so
     * swapping them would compile but point each field at a different on-screen text.
     */
    protected LayoutRegistrationBlockedBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, TextView textView3)
    {
        super(obj, view, i);
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public static LayoutRegistrationBlockedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRegistrationBlockedBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach true adds the inflated view to root at once. With false, root only supplies
        // layout parameters, or none when it is null.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.layout_registration_blocked, root, attach, component);
    }
}
