/*
 * Gives typed access to the views of the credit-law layout and to three bound inputs: a credit-law
 * data model and two observable flags for error and loading. inflate is the entry point. The three
 * abstract setters are implemented by the layout's subclass, and each getter returns whatever that
 * subclass last stored in the matching protected field, or null before any setter has run.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDataModel;
import com.renletix.leumicard.R;

public abstract class CreditLawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * Both flags are ObservableBoolean, so bound views can follow later changes to their value
     * without a new setter call.
     */
    protected ObservableBoolean includedError;
    protected ObservableBoolean includedLoading;
    protected CreditLawDataModel creditLaw;

    /**
     * Argument order differs from field order, with titleText first and footerLayout last. A new
     * view must be added at the matching position both here and in the subclass's call to this
     * constructor.
     */
    protected CreditLawLayoutBinding(Object obj, View view, int i, TextView textView, ImageView imageView, RelativeLayout relativeLayout, TextView textView2, TextView textView3, LinearLayout linearLayout, View view2, TextView textView4, RelativeLayout relativeLayout2) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.headerLayout = relativeLayout;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.detailsLayout = linearLayout;
        this.divider = view2;
        this.footerText = textView4;
        this.footerLayout = relativeLayout2;
    }

    @NonNull
    public static CreditLawLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument form with the default binding component; attachToParent
        // decides whether the root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditLawLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the credit-law layout resource and casts the binding built for it to this type.
        return (CreditLawLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.credit_law_layout, viewGroup, attachToParent, obj);
    }

    public abstract void setCreditLaw(CreditLawDataModel creditLawDataModel);

    public abstract void setIncludedError(ObservableBoolean gVar);

    public abstract void setIncludedLoading(ObservableBoolean gVar);

    /**
     * Returns null until setIncludedError has stored a value; the same holds for the other two
     * getters.
     */
    public ObservableBoolean getIncludedError() {
        return includedError;
    }

    public ObservableBoolean getIncludedLoading() {
        return includedLoading;
    }

    public CreditLawDataModel getCreditLaw() {
        return creditLaw;
    }
}
