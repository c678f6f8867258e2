/*
 * Holds a single FrameLayout reference, container, into which other code can add views. With no
 * inflate methods or variables here, instances come through DataBindingUtil or a concrete
 * subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public final android.widget.FrameLayout container;

}
