/*
 * Exposes a FrameLayout and a TextView from one layout as fields, with no data variables or
 * inflate helpers.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FrameTextViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    /**
     * Both views are supplied by a concrete binding and stored as given.
     */
    protected FrameTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.text = text;
    }

}
