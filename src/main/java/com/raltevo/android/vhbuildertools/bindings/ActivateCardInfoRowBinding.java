/*
 * Gives typed access to the title and value text views of the activate-card info row layout. It
 * also inflates that layout into this binding type. Both inflate overloads end in inflateInternal
 * with the same layout resource.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renletix.leumicard.R;

public abstract class ActivateCardInfoRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Takes views that a concrete binding has already located. _localFieldCount is passed
     * unchanged to the base class.
     */
    protected ActivateCardInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ActivateCardInfoRowBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default binding component set through DataBindingUtil, then takes the same
        // path as the longer overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivateCardInfoRowBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // When attachToRoot is true the inflated row is added to root. The result is cast to this
        // type, so the resource must be bound to a subclass of it.
        return (ActivateCardInfoRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.activate_card_info_row, root, attachToRoot, _bindingComponent);
    }

}
