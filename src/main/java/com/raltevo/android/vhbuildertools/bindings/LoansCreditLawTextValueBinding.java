/*
 * Binds a single value TextView from R.layout.loans_credit_law_white_item_main_text_value to one
 * data variable, a nested Interface453Response.DO.DLPan. inflate adds the default binding
 * component and defers to inflateWithComponent, which has the data binding library inflate the
 * layout and casts it. The variable is written through the abstract setDlPan and read back by
 * getDlPan from the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawTextValueBinding extends ViewDataBinding {
    /**
     * Null until a setDlPan implementation assigns it. getDlPan returns this reference unchanged.
     */
    protected Interface453Response.DO.DLPan dlPan;
    @NonNull
    public final TextView valueText;

    protected LoansCreditLawTextValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    @NonNull
    public static LoansCreditLawTextValueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansCreditLawTextValueBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (LoansCreditLawTextValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loans_credit_law_white_item_main_text_value, root, attachToRoot, _bindingComponent);
    }

    public abstract void setDlPan(Interface453Response.DO.DLPan dlPan);

    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }
}
