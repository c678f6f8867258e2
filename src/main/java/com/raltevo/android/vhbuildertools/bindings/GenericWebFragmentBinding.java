/*
 * Wraps the generic_web_fragment layout so its WebView is reachable as a typed field. Instances
 * come from inflate, which uses the default binding component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GenericWebFragmentBinding extends ViewDataBinding
{

    @NonNull
    public final WebView webView;

    /**
     * Passes obj, view and i unchanged to ViewDataBinding and keeps the WebView reference supplied
     * by the concrete subclass.
     */
    protected GenericWebFragmentBinding(Object obj, View view, int i, WebView webView)
    {
        super(obj, view, i);
        this.webView = webView;
    }

    @NonNull
    public static GenericWebFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericWebFragmentBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach true adds the inflated view to root at once. With false, root only supplies
        // layout parameters, or none when it is null.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.generic_web_fragment, root, attach, component);
    }
}
