/*
 * Holds the views of an add-expense popup and one bindable value describing it, and creates
 * instances by inflating the travel lobby add-expense layout. Callers go through inflate, which
 * hands off to inflateWithComponent with the default binding component. The views are then reached
 * through the public final fields, and content is supplied through setAddExpensePopup, which a
 * subclass implements. The getter returns whatever that subclass stored in the protected field, or
 * null before any call.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface628Response;

public abstract class AddExpensePopupBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextInputEditText categoryInput;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final AppCompatSpinner currencySpinner;
    @NonNull
    public final TextView currencyLabel;
    @NonNull
    public final TextInputLayout currencyLayout;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputEditText noteInput;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextInputLayout noteLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatSpinner typeSpinner;
    @NonNull
    public final TextInputEditText descriptionInput;

    /**
     * Backing value for getAddExpensePopup; this class never writes it, so it stays null until a
     * subclass setter assigns it.
     */
    protected Interface628Response.DO.AddExpensePopup addExpensePopup;

    /**
     * Views must be passed in this parameter order, not the field order above. rootLayout comes
     * first and infoText last, dateLabel precedes dateInput, and noteLayout precedes noteLabel.
     */
    protected AddExpensePopupBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout rootLayout, TextView titleText, AppCompatSpinner typeSpinner,
                                  TextInputEditText amountInput, TextView amountLabel, TextInputLayout amountLayout,
                                  TextInputEditText descriptionInput, TextView descriptionLabel, TextInputLayout descriptionLayout,
                                  TextView dateLabel ,TextInputEditText dateInput, TextInputLayout dateLayout,
                                  TextInputEditText noteInput, TextInputLayout noteLayout, TextView noteLabel,
                                  TextInputEditText categoryInput, AppCompatSpinner currencySpinner,
                                  TextView currencyLabel, TextInputLayout currencyLayout, TextView confirmButton,
                                  TextView headerText, TextView infoText) {
        // The root view and observable slot count go to ViewDataBinding before any final view
        // field is assigned; each field is then set once here and never changes.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.typeSpinner = typeSpinner;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.amountLayout = amountLayout;
        this.descriptionInput = descriptionInput;
        this.descriptionLabel = descriptionLabel;
        this.descriptionLayout = descriptionLayout;
        this.dateLabel = dateLabel;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.noteLabel = noteLabel;
        this.categoryInput = categoryInput;
        this.currencySpinner = currencySpinner;
        this.currencyLabel = currencyLabel;
        this.currencyLayout = currencyLayout;
        this.confirmButton = confirmButton;
        this.headerText = headerText;
        this.infoText = infoText;
    }

    /**
     * Left to subclasses; nothing in this class reacts to a new value.
     */
    public abstract void setAddExpensePopup(Interface628Response.DO.AddExpensePopup addExpensePopup);

    @NonNull
    public static AddExpensePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil currently holds as the app-wide default.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still callable but marked deprecated; inflate is the entry point that does not ask for a
     * component.
     */
    @NonNull
    @Deprecated
    public static AddExpensePopupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root is not added to any
        // view group and its layout parameters are not resolved against one; the caller must
        // attach the returned root itself. The result is cast to this abstract type, so the
        // layout's binding must extend it or a ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_add_expense_popup, null, false,
                bindingComponent);
    }

    public Interface628Response.DO.AddExpensePopup getAddExpensePopup() {
        return addExpensePopup;
    }
}
