/*
 * Abstract base that holds the four views of a text item layout, an icon, a title, a subtitle and
 * an action text, as final public fields that subclasses supply through the constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
        , TextView actionText
    ) {
        // The component, root and local field count go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
