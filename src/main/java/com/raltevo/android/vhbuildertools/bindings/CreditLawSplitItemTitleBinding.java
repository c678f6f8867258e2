/*
 * Holds the single title TextView of a list-item layout and declares one bindable panel variable.
 * Callers inflate through the static methods and then call setPanel. The concrete subclass stores
 * the value in the protected panel field, which getPanel returns.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface453Response;

public abstract class CreditLawSplitItemTitleBinding extends androidx.databinding.ViewDataBinding {

    protected CreditLawSplitItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public static CreditLawSplitItemTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so globally registered binding adapters
        // apply. Otherwise it behaves the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditLawSplitItemTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CreditLawSplitItemTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.loans_credit_law_split_item_title, root, attachToRoot, bindingComponent);
    }

    public abstract void setPanel(Interface453Response.DO.DLPan panel);

    protected Interface453Response.DO.DLPan panel;

    public Interface453Response.DO.DLPan getPanel() {
        return panel;
    }
}
