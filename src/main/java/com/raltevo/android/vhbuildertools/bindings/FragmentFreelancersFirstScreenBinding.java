/*
 * Declares the views of fragment_freelancers_first_screen and the factories that produce a binding
 * for that layout. Each inflate creates the views from the layout; each bind wraps a view that is
 * already inflated. The shorter overloads pass DataBindingUtil's default component on to the
 * deprecated overloads that take one. Those call ViewDataBinding with the layout id, and the
 * binding they return depends on the mapping registered for that id. The subclass fills the 24
 * fields through the constructor, each from its own slot.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_freelancers_first_screen. Its views are the ones with ids; the layout binds no expressions.
 */
public abstract class FragmentFreelancersFirstScreenBinding extends ViewDataBinding {
    /**
     * Every field is typed View, so callers must cast to the real widget class before using widget
     * methods.
     */
    @NonNull
    public final android.view.View amountError;
    @NonNull
    public final android.view.View amountTextField;
    @NonNull
    public final android.view.View amountTypeFloatingText;
    @NonNull
    public final android.view.View charsAmount;
    @NonNull
    public final android.view.View contactsBalanceWrapper;
    @NonNull
    public final android.view.View contactsChoose;
    @NonNull
    public final android.view.View freelancersSelector;
    @NonNull
    public final android.view.View freelancersSendMoneyButton;
    @NonNull
    public final android.view.View howMuchTitle;
    @NonNull
    public final android.view.View nameError;
    @NonNull
    public final android.view.View nameFloatingText;
    @NonNull
    public final android.view.View nameTextField;
    @NonNull
    public final android.view.View paymentsSection;
    @NonNull
    public final android.view.View paymentsTitle;
    @NonNull
    public final android.view.View phoneError;
    @NonNull
    public final android.view.View phoneFloatingText;
    @NonNull
    public final android.view.View phoneTextField;
    @NonNull
    public final android.view.View reasonFloatingText;
    @NonNull
    public final android.view.View reasonTextField;
    @NonNull
    public final android.view.View reasonTitle;
    @NonNull
    public final android.view.View sendMoneyScroller;
    @NonNull
    public final android.view.View toTitle;
    @NonNull
    public final android.view.View tooltipAnchor;
    @NonNull
    public final android.view.View typeNote;

    /**
     * The views arrive in the same order as the fields, slots 1 to 24 in the subclass. All share
     * the type View, so swapping two arguments would compile and put views in the wrong fields.
     */
    protected FragmentFreelancersFirstScreenBinding(Object bindingComponent, View root, int localFieldCount, android.view.View amountError, android.view.View amountTextField, android.view.View amountTypeFloatingText, android.view.View charsAmount, android.view.View contactsBalanceWrapper, android.view.View contactsChoose, android.view.View freelancersSelector, android.view.View freelancersSendMoneyButton, android.view.View howMuchTitle, android.view.View nameError, android.view.View nameFloatingText, android.view.View nameTextField, android.view.View paymentsSection, android.view.View paymentsTitle, android.view.View phoneError, android.view.View phoneFloatingText, android.view.View phoneTextField, android.view.View reasonFloatingText, android.view.View reasonTextField, android.view.View reasonTitle, android.view.View sendMoneyScroller, android.view.View toTitle, android.view.View tooltipAnchor, android.view.View typeNote) {
        // localFieldCount is 0 when the subclass calls this, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.amountError = amountError;
        this.amountTextField = amountTextField;
        this.amountTypeFloatingText = amountTypeFloatingText;
        this.charsAmount = charsAmount;
        this.contactsBalanceWrapper = contactsBalanceWrapper;
        this.contactsChoose = contactsChoose;
        this.freelancersSelector = freelancersSelector;
        this.freelancersSendMoneyButton = freelancersSendMoneyButton;
        this.howMuchTitle = howMuchTitle;
        this.nameError = nameError;
        this.nameFloatingText = nameFloatingText;
        this.nameTextField = nameTextField;
        this.paymentsSection = paymentsSection;
        this.paymentsTitle = paymentsTitle;
        this.phoneError = phoneError;
        this.phoneFloatingText = phoneFloatingText;
        this.phoneTextField = phoneTextField;
        this.reasonFloatingText = reasonFloatingText;
        this.reasonTextField = reasonTextField;
        this.reasonTitle = reasonTitle;
        this.sendMoneyScroller = sendMoneyScroller;
        this.toTitle = toTitle;
        this.tooltipAnchor = tooltipAnchor;
        this.typeNote = typeNote;
    }

    /**
     * root may be null; with attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentFreelancersFirstScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreelancersFirstScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result needs no cast here; the binding actually built
        // comes from the mapping for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_freelancers_first_screen, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from this layout, such as a fragment's root.
     */
    @NonNull
    public static FragmentFreelancersFirstScreenBinding bind(@NonNull View view) {
        // Delegates with the default component, like the three-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreelancersFirstScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view by this layout id; the cast holds only if that id maps to
        // a subclass of this class.
        return (FragmentFreelancersFirstScreenBinding) bind(component, view, R.layout.fragment_freelancers_first_screen);
    }
}
