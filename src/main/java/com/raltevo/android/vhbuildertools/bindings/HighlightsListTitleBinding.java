/*
 * Gives typed access to an icon and a label in a highlights list title layout, plus a String title
 * variable that a subclass binds through setTitle.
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

public abstract class HighlightsListTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * Only getTitle reads this here, and it stays null until a subclass setter assigns it.
     */
    protected String title;

    protected HighlightsListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon2, TextView label2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon2;
        this.label = label2;
    }

    @NonNull
    public static HighlightsListTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HighlightsListTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the result of inflateInternal, which builds the binding for the highlights title
        // layout. With attachToRoot true the new view is added to root; with false, root only
        // supplies layout parameters.
        return (HighlightsListTitleBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.highlights_list_title, root, attachToRoot, component);
    }

    public abstract void setTitle(String str);

    public String getTitle() {
        return title;
    }
}
