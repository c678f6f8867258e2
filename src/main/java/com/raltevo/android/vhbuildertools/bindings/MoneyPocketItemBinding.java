/*
 * Binds a title and subtitle in the money pocket item layout to a PocketItemData view model, with
 * a PocketPanelData held in the listener slot. Subclasses implement the two setters, and the
 * getters read the protected fields back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.G9.PocketItemData;
import com.raltevo.android.vhbuildertools.G9.PocketPanelData;
import com.renletix.leumicard.R;

public abstract class MoneyPocketItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText, subtitleText;

    /**
     * Both views are AppCompatTextViews, so only position makes the first argument titleText and
     * the second subtitleText.
     */
    protected MoneyPocketItemBinding(Object obj, View root, int i,
                                     AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, root, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * The listener slot is typed PocketPanelData, not a callback interface. Code reading it
     * through getListener gets that data object, or null if nothing was stored.
     */
    protected PocketPanelData listener;
    protected PocketItemData viewModel;

    public abstract void setViewModel(PocketItemData pocketItemData);

    public abstract void setListener(PocketPanelData pocketPanelData);

    @NonNull
    public static MoneyPocketItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyPocketItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates R.layout.money_pocket_item and casts the runtime's binding to this type.
        return (MoneyPocketItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.money_pocket_item, parent, attachToParent, component);
    }

    public PocketPanelData getListener() {
        return listener;
    }

    public PocketItemData getViewModel() {
        return viewModel;
    }
}
