/*
 * Gives typed access to a screen holding a toolbar with a back button and title text, a container
 * LinearLayout and a WebView. No variables are declared, so loading content into webView and any
 * setup of backButton go through the public fields after inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScanovateWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * Every parameter has a distinct view type, so an out-of-order subclass call fails to compile
     * rather than binding a wrong view.
     */
    protected ScanovateWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton2, Toolbar toolbar2, LinearLayout container2, AppCompatTextView titleText2, WebView webView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton2;
        this.toolbar = toolbar2;
        this.container = container2;
        this.titleText = titleText2;
        this.webView = webView2;
    }

    @NonNull
    public static ScanovateWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScanovateWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true attaches the inflated tree to root at once; false leaves adding it to
        // the caller.
        return (ScanovateWebviewBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.scanovate_webview_fragment, root, attachToRoot, component);
    }
}
