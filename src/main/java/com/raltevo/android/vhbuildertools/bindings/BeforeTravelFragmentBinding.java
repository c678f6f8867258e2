/*
 * Abstract data-binding holder for the before_travel_fragment layout, keeping its RecyclerView and
 * RelativeLayout in public final fields set once by the constructor. Instances come only from the
 * static inflate overloads, which route through ViewDataBinding.inflateInternal.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class BeforeTravelFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout backgroundContainer;

    /**
     * backgroundContainer comes before list in the argument order, the reverse of the field declarations.
     */
    protected BeforeTravelFragmentBinding(Object object, View view, int i, RelativeLayout backgroundContainer, RecyclerView list) {
        super(object, view, i);
        this.backgroundContainer = backgroundContainer;
        this.list = list;
    }

    @Deprecated
    @NonNull
    public static BeforeTravelFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes inflateInternal yields the concrete binding generated for this layout
        // id; z tells it whether to attach the inflated root to viewGroup.
        return (BeforeTravelFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.before_travel_fragment, viewGroup, z, obj);
    }

    @NonNull
    public static BeforeTravelFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
