/*
 * Declares the abstract binding for a popup with header, body and footer text views, plus two
 * static factories that inflate its layout through the data binding library. The three fields are
 * set once in the constructor and never change after that.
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

public abstract class BenefitGcUserPopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView headerText;

    protected BenefitGcUserPopupBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView,
                                        AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // i is passed through as the local field count; the three views arrive in header, body,
        // footer order.
        super(obj, view, i);
        this.headerText = appCompatTextView;
        this.bodyText = appCompatTextView2;
        this.footerText = appCompatTextView3;
    }

    @NonNull
    public static BenefitGcUserPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean z) {
        // Delegates to the overload below with the library's default binding component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BenefitGcUserPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                    boolean z, Object obj) {
        // z is the attach-to-parent flag: when true, the inflated view is added to viewGroup.
        return (BenefitGcUserPopupBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.benefit_gc_user_popup, viewGroup, z, obj);
    }
}
