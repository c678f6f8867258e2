/*
 * Binds one credit-law row in the loans screens: a label text and a LinearLayout for the value
 * side. Its single input, a panel from the loans response, arrives through the abstract setDlPan
 * that the layout's subclass implements; getDlPan returns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    /**
     * A container rather than a text view, so the value side can hold more than one child view.
     */
    @NonNull
    public final LinearLayout valueLayout;
    /**
     * Null until setDlPan has been called.
     */
    protected Interface453Response.DO.DLPan dlPan;

    protected LoansCreditLawItemBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.labelText = textView;
        this.valueLayout = linearLayout;
    }

    @NonNull
    public static LoansCreditLawItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansCreditLawItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the white horizontal text-value row layout and casts the binding built for it.
        return (LoansCreditLawItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loans_credit_law_item_white_horizontally_text_value, viewGroup, attachToParent, obj);
    }

    public abstract void setDlPan(Interface453Response.DO.DLPan panel);

    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }
}
