/*
 * Abstract view holder for the fragment_eco_bill_personal_info layout, with view references and no
 * binding variables. Fifteen views arrive by position through the constructor, and two more,
 * joinButton and spinnerMoreButton, are found by id on the root after the positional ones are
 * stored. The two inflate overloads inflate this layout through ViewDataBinding.inflateInternal;
 * the shorter one uses DataBindingUtil's default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class EcoBillPersonalInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatSpinner accountSpinner;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView photoIcon;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView joinButton;
    @NonNull
    public final ImageView spinnerMoreButton;


    /**
     * Positional parameters map one to one onto fields in this order, so callers must keep the
     * order.
     */
    protected EcoBillPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , androidx.appcompat.widget.AppCompatSpinner accountSpinner
            , android.widget.TextView nameLabel
            , android.widget.TextView nameText
            , android.widget.ImageView photoIcon
            , android.widget.TextView phoneLabel
            , android.widget.TextView phoneText
            , android.view.View divider
            , android.widget.TextView emailLabel
            , android.widget.ImageView emailIcon
            , android.widget.TextView addressText
            , androidx.appcompat.widget.SwitchCompat switchToggle
            , android.widget.TextView addressLabel
            , android.widget.TextView statusText
    ) {
        // _localFieldCount tells the superclass how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.accountSpinner = accountSpinner;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.photoIcon = photoIcon;
        this.phoneLabel = phoneLabel;
        this.phoneText = phoneText;
        this.divider = divider;
        this.emailLabel = emailLabel;
        this.emailIcon = emailIcon;
        this.addressText = addressText;
        this.switchToggle = switchToggle;
        this.addressLabel = addressLabel;
        this.statusText = statusText;
        // Looked up by id, as the positional arguments above carry no slot for them.
        this.joinButton = _root.findViewById(R.id.join_button);
        // findViewById searches _root and its descendants, so both ids must exist in the inflated
        // hierarchy for these fields to hold views.
        this.spinnerMoreButton = _root.findViewById(R.id.spinner_more_button);
    }

    //noinspection deprecation
    @NonNull
    public static EcoBillPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcoBillPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_eco_bill_personal_info and returns its binding, typed by
        // inference as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eco_bill_personal_info, root, attachToRoot, component);
    }


}
