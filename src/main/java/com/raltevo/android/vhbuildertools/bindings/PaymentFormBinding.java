/*
 * Declares public final references to the views of a payment form layout for a concrete subclass
 * to bind. These cover the amount, fee, due and cancel text inputs with their labels, the
 * recipient and account rows, a freelancer selector, the details and footer rows, and the
 * scrolling container. It declares no variables and no inflate methods, so a subclass supplies
 * executeBindings, onFieldChange, setVariable, hasPendingBindings and invalidateAll, which
 * ViewDataBinding leaves abstract. The subclass looks the views up and hands them to the protected
 * constructor, whose only work is to pass localFieldCount to ViewDataBinding and store each view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.freelancers_selector.FreelancersSelector;

public abstract class PaymentFormBinding extends ViewDataBinding {

    /**
     * The fields are final and set once in the constructor, so code holding this binding reads the
     * views directly, and they never change for the binding's lifetime.
     */
    @NonNull
    public final AppCompatTextView amountLabel;
    /**
     * amountInput, feeInput, dueInput and cancelInput are the form's editable TextInputEditText
     * fields; each pairs by name prefix with a label field.
     */
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final AppCompatTextView recipientLabel;
    @NonNull
    public final LinearLayoutCompat recipientLayout;
    @NonNull
    public final AppCompatTextView accountLabel;
    @NonNull
    public final LinearLayoutCompat accountLayout;
    @NonNull
    public final AppCompatTextView freelancerLabel;
    /**
     * A custom view type; this class only stores the reference and calls nothing on it.
     */
    @NonNull
    public final FreelancersSelector freelancersSelector;
    @NonNull
    public final CustomTextView helperText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final AppCompatTextView noteLabel;
    @NonNull
    public final AppCompatTextView dateLabel;
    @NonNull
    public final AppCompatTextView feeLabel;
    @NonNull
    public final TextInputEditText feeInput;
    @NonNull
    public final RelativeLayout feeSection;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final AppCompatTextView detailsLabel;
    @NonNull
    public final AppCompatTextView detailsValueLabel;
    @NonNull
    public final AppCompatTextView dueLabel;
    @NonNull
    public final TextInputEditText dueInput;
    @NonNull
    public final AppCompatTextView cancelLabel;
    @NonNull
    public final TextInputEditText cancelInput;
    @NonNull
    public final AppCompatTextView submitLabel;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ScrollView formScroll;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final AppCompatImageView footerIcon;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Parameters follow the same order as the field declarations. A subclass must pass views by
     * position in exactly this order, since many share a type and a swap would compile without
     * error.
     */
    protected PaymentFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView amountLabel, TextInputEditText amountInput, AppCompatTextView recipientLabel, LinearLayoutCompat recipientLayout, AppCompatTextView accountLabel, LinearLayoutCompat accountLayout, AppCompatTextView freelancerLabel, FreelancersSelector freelancersSelector, CustomTextView helperText, ImageView statusIcon, AppCompatTextView noteLabel, AppCompatTextView dateLabel, AppCompatTextView feeLabel, TextInputEditText feeInput, RelativeLayout feeSection, LinearLayout detailsLayout, AppCompatTextView detailsLabel, AppCompatTextView detailsValueLabel, AppCompatTextView dueLabel, TextInputEditText dueInput, AppCompatTextView cancelLabel, TextInputEditText cancelInput, AppCompatTextView submitLabel, LinearLayout buttonsLayout, ScrollView formScroll, AppCompatTextView footerLabel, AppCompatImageView footerIcon, AppCompatTextView footerText, ConstraintLayout rootLayout) {
        // localFieldCount sizes ViewDataBinding's table of observed local fields and must cover
        // every local field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.amountLabel = amountLabel;
        this.amountInput = amountInput;
        this.recipientLabel = recipientLabel;
        this.recipientLayout = recipientLayout;
        this.accountLabel = accountLabel;
        this.accountLayout = accountLayout;
        this.freelancerLabel = freelancerLabel;
        this.freelancersSelector = freelancersSelector;
        this.helperText = helperText;
        this.statusIcon = statusIcon;
        this.noteLabel = noteLabel;
        this.dateLabel = dateLabel;
        this.feeLabel = feeLabel;
        this.feeInput = feeInput;
        this.feeSection = feeSection;
        this.detailsLayout = detailsLayout;
        this.detailsLabel = detailsLabel;
        this.detailsValueLabel = detailsValueLabel;
        this.dueLabel = dueLabel;
        this.dueInput = dueInput;
        this.cancelLabel = cancelLabel;
        this.cancelInput = cancelInput;
        this.submitLabel = submitLabel;
        this.buttonsLayout = buttonsLayout;
        this.formScroll = formScroll;
        this.footerLabel = footerLabel;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
}
