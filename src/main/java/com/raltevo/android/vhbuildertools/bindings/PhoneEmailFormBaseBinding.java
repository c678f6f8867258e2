/*
 * Holds the views of the fragment_eco_bill_personal_info layout as typed fields and provides
 * static entry points that inflate or bind that layout. The constructor hands every view to
 * EcoBillPersonalInfoBinding in the same order and also stores it in this class's own final
 * fields. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call the ViewDataBinding
 * library methods with this layout's id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Abstract binding that PhoneEmailFormBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
/* The layout fragment_eco_bill_personal_info is also bound as EcoBillPersonalInfoBinding (the eco bill personal
 * info screen inflates it under that type), so this binding is one: its views go to that class's fields in order. */
public abstract class PhoneEmailFormBaseBinding extends EcoBillPersonalInfoBinding {
    /**
     * Each view field is final and is set once in the constructor. It holds the same object that
     * was passed on to the superclass constructor.
     */
    @NonNull
    public final ConstraintLayout emailsContainer;
    @NonNull
    public final TextView joinButton;
    @NonNull
    public final AppCompatSpinner mailSpinner;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView phoneHintTitle;
    @NonNull
    public final ImageView prepIcon;
    @NonNull
    public final TextView prepSubtitle;
    @NonNull
    public final TextView prepTitle;
    @NonNull
    public final View spinnerBorder;
    @NonNull
    public final TextView spinnerHintTitle;
    @NonNull
    public final ImageView spinnerMoreButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwitchCompat termsToggle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView toggleText;

    /**
     * localFieldCount is passed through untouched. The fifteen views arrive positionally, so
     * callers must keep this parameter order, which is also the order the superclass receives them
     * in.
     */
    protected PhoneEmailFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout emailsContainer, TextView joinButton, AppCompatSpinner mailSpinner, TextView phone, TextView phoneHintTitle, ImageView prepIcon, TextView prepSubtitle, TextView prepTitle, View spinnerBorder, TextView spinnerHintTitle, ImageView spinnerMoreButton, TextView subtitle, SwitchCompat termsToggle, TextView title, TextView toggleText) {
        super(bindingComponent, root, localFieldCount, emailsContainer, joinButton, mailSpinner, phone, phoneHintTitle, prepIcon,
                prepSubtitle, prepTitle, spinnerBorder, spinnerHintTitle, spinnerMoreButton, subtitle, termsToggle, title, toggleText);
        this.emailsContainer = emailsContainer;
        this.joinButton = joinButton;
        this.mailSpinner = mailSpinner;
        this.phone = phone;
        this.phoneHintTitle = phoneHintTitle;
        this.prepIcon = prepIcon;
        this.prepSubtitle = prepSubtitle;
        this.prepTitle = prepTitle;
        this.spinnerBorder = spinnerBorder;
        this.spinnerHintTitle = spinnerHintTitle;
        this.spinnerMoreButton = spinnerMoreButton;
        this.subtitle = subtitle;
        this.termsToggle = termsToggle;
        this.title = title;
        this.toggleText = toggleText;
    }

    @NonNull
    public static PhoneEmailFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this overload behaves like the
        // four-argument one called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneEmailFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates fragment_eco_bill_personal_info under root and attaches it only
        // when attachToRoot is true. The generic call types the result as this class.
        return ViewDataBinding.<PhoneEmailFormBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_eco_bill_personal_info, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneEmailFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneEmailFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attaching is off, so the layout's root layout params are not
        // applied and the caller must add the returned root view itself.
        return ViewDataBinding.<PhoneEmailFormBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_eco_bill_personal_info, null, false, component);
    }

    public static PhoneEmailFormBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneEmailFormBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be the root of an inflated fragment_eco_bill_personal_info layout,
        // and the binding the library returns is cast to this class.
        return (PhoneEmailFormBaseBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_eco_bill_personal_info);
    }
}
