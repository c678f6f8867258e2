/*
 * Minimal binding for a layout whose only exposed view is a RecyclerView, which the constructor
 * stores; it declares no variables and no inflate helpers.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding{

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object obj, View root, int i, RecyclerView recyclerView2) {
        super(obj, root, i);
        this.recyclerView = recyclerView2;
    }

}
