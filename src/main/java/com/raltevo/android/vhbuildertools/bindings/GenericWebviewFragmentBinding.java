/*
 * Exposes the views of the generic_webview_fragment layout: a Toolbar, an ImageButton, a title
 * text view, a LinearLayout content area and a WebView. It has no bound variables, so the owning
 * code loads content into webView and wires toolbarButton itself.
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

import com.renletix.leumicard.R;

public abstract class GenericWebviewFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageButton toolbarButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Shows nothing until the caller loads a URL or data into it.
     */
    @NonNull
    public final WebView webView;

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then keeps each view
     * argument in its final field.
     */
    protected GenericWebviewFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageButton toolbarButton, Toolbar toolbar, LinearLayout contentLayout, AppCompatTextView titleText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarButton = toolbarButton;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull public static GenericWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static GenericWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GenericWebviewFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.generic_webview_fragment, root, attachToRoot, bindingComponent);
    }
}
