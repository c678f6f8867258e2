/*
 * Spinner row binding holding one label view and one payment type variable of the nested type
 * ManualExpensePaymentTypeWithText. setPaymentType is implemented by the subclass. getPaymentType
 * returns the protected field, which is null until a subclass assigns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface628Response;

/**
 * Spinner row binding for R.layout.travel_lobby_payment_type_spinner_item. labelText is its
 * only view.
 */
public abstract class TravelLobbyPaymentTypeSpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * Its type is nested three levels inside Interface628Response. A change to that model's
     * nesting breaks this declaration and both accessors.
     */
    protected Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText paymentType;

    /**
     * The int is the local field count for ViewDataBinding. labelText is stored as given.
     */
    protected TravelLobbyPaymentTypeSpinnerItemBinding(Object obj, View view, int i, AppCompatTextView labelText) {
        super(obj, view, i);
        this.labelText = labelText;
    }

    @NonNull
    public static TravelLobbyPaymentTypeSpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyPaymentTypeSpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the generated binding for
        // travel_lobby_payment_type_spinner_item extends this class.
        return (TravelLobbyPaymentTypeSpinnerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.travel_lobby_payment_type_spinner_item, viewGroup, attachToRoot, obj);
    }

    public abstract void setPaymentType(Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText paymentType);

    /**
     * A plain read with no side effects. It returns null until a subclass stores a value.
     */
    public Interface628Response.DO.AddExpensePopup.ManualExpensePaymentTypeWithText getPaymentType() {
        return paymentType;
    }
}
