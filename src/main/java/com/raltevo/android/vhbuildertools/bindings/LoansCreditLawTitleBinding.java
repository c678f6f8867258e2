/*
 * Binds the loans_credit_law_item_title layout to a DLPan from Interface453Response. The class
 * holds no view references, so callers affect the layout only through setDlPan, which a subclass
 * implements; getDlPan returns the stored panel, null before the first set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawTitleBinding extends ViewDataBinding {
    protected Interface453Response.DO.DLPan dlPan;

    /**
     * Only the binding component, root view and observed-field count are passed on, since there
     * are no child views to store.
     */
    protected LoansCreditLawTitleBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @NonNull
    public static LoansCreditLawTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansCreditLawTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class; z decides
        // whether the root is attached to container.
        return (LoansCreditLawTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loans_credit_law_item_title, container, z, obj);
    }

    public abstract void setDlPan(Interface453Response.DO.DLPan panel);

    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }
}
