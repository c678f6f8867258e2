/*
 * Binding for money_plus_web_fragment, holding a close ImageButton, a Toolbar and a WebView. It
 * declares no layout variables, so it has no setters or getters beyond the three final view
 * fields. The two inflate overloads create it. All configuration of the web view, toolbar and
 * close button happens in outside code through these fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class MoneyPlusWebFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The int is the local field count for ViewDataBinding. Since no variables are declared, the
     * subclass has nothing observable to bind. The views are stored as given.
     */
    protected MoneyPlusWebFragmentBinding(Object obj, View view, int i, ImageButton closeButton, Toolbar toolbar, WebView webView) {
        super(obj, view, i);
        this.closeButton = closeButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static MoneyPlusWebFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyPlusWebFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (MoneyPlusWebFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_plus_web_fragment, viewGroup, attachToRoot, obj);
    }
}
