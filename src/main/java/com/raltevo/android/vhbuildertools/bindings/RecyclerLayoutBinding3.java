/*
 * Holds typed references for a list layout: a RecyclerView inside a ConstraintLayout, with a
 * header and footer held as nested DLPanelsBinding and ProgressAnimationBinding4 bindings. It has
 * no inflate method or variable, so instances come from a concrete subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding3 extends ViewDataBinding {
    /**
     * A nested binding, so the header's views are reached through it rather than as View fields of
     * this class.
     */
    @NonNull
    public final DLPanelsBinding header;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ProgressAnimationBinding4 footer;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected RecyclerLayoutBinding3(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     DLPanelsBinding header,
                                     RecyclerView itemList,
                                     ProgressAnimationBinding4 footer,
                                     ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.itemList = itemList;
        this.footer = footer;
        this.rootLayout = rootLayout;
    }
}
