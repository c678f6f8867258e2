/*
 * Keeps its own typed references to an icon and three texts while also handing the same views to
 * its superclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends TransactionResultBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView detail;

    protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title2, ImageView icon2, TextView subtitle2, TextView detail2) {
        // The superclass takes icon first, then title, subtitle and detail, so the arguments are
        // reordered from this constructor's title-first list.
        super(_bindingComponent, _root, _localFieldCount, icon2, title2, subtitle2, detail2);
        this.title = title2;
        this.icon = icon2;
        this.subtitle = subtitle2;
        this.detail = detail2;
    }
}
