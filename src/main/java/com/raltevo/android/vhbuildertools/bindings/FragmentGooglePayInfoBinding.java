/*
 * Binds the fragment_google_pay_info layout. It exposes ten views (a header, a title, two label
 * and value pairs, a note, an action text and two linear layouts) and two variables: an
 * OfferButtonInfo item model and a GooglePayInfoFragment. After inflate, callers pass both
 * variables through the abstract setters, which a subclass implements. The getters return the
 * protected fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.offers2.OfferButtonInfo;
import com.elvevo.app.fragments.google_pay.google_pay_info.GooglePayInfoFragment;

public abstract class FragmentGooglePayInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView detailLabel;

    @NonNull
    public final AppCompatTextView detailValue;

    @NonNull
    public final AppCompatTextView amountLabel;

    @NonNull
    public final AppCompatTextView amountValue;

    @NonNull
    public final AppCompatTextView noteText;

    /**
     * Returned by getItemViewModel. It is null under Java defaults until a subclass stores a
     * value.
     */
    protected OfferButtonInfo itemViewModel;

    /**
     * Returned by getFragment. Like itemViewModel, it stays null until a subclass stores it.
     */
    protected GooglePayInfoFragment fragment;

    protected FragmentGooglePayInfoBinding(
            Object obj,
            View view,
            int i,
            TextView headerText,
            TextView titleText,
            LinearLayout contentLayout,
            AppCompatTextView detailLabel,
            AppCompatTextView detailValue,
            AppCompatTextView amountLabel,
            AppCompatTextView amountValue,
            AppCompatTextView noteText,
            AppCompatTextView actionText,
            LinearLayout footerLayout) {
        // The root view and local field count go to ViewDataBinding first. The ten view references
        // are then copied in the constructor's own argument order, which differs from the field
        // order.
        super(obj, view, i);
        this.headerText = headerText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.noteText = noteText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static FragmentGooglePayInfoBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Delegates with the default DataBindingComponent, which may be null when no default was
        // registered. z is the attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGooglePayInfoBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // Inflates fragment_google_pay_info into viewGroup, attaching only when z is true, and
        // returns the binding typed as this class.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.fragment_google_pay_info,
                viewGroup,
                z,
                obj);
    }

    public abstract void setItemViewModel(OfferButtonInfo offerButtonInfo);

    public abstract void setFragment(GooglePayInfoFragment fragment);

    public OfferButtonInfo getItemViewModel() {
        return itemViewModel;
    }

    public GooglePayInfoFragment getFragment() {
        return fragment;
    }
}
