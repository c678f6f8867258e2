/*
 * Exposes the sixteen views of the fragment_loan_lobby layout and one data value of type
 * Interface475Response.DO for data binding. inflate hands DataBindingUtil's default component to
 * inflateInternal, which inflates the layout through ViewDataBinding and casts the result to this
 * class. A subclass supplies setData, while getData only returns the stored field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface475Response;

public abstract class LoanLobbyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final RelativeLayout cardRow;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout actionRow;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout rootRow;

    @NonNull
    public final RelativeLayout statusRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    /**
     * Null until a subclass stores a value; getData returns it as is, so callers must handle null.
     */
    protected Interface475Response.DO data;

    /**
     * Views are matched by position, with the five value text views last in the order One to Five;
     * same-typed arguments can be swapped without a compile error and would bind the wrong view.
     */
    protected LoanLobbyBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootRow, ImageView logoImage, RelativeLayout cardRow, TextView titleText, RelativeLayout statusRow, RelativeLayout actionRow, ImageView arrowIcon, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView badgeIcon, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive) {
        super(bindingComponent, view, localFieldCount);
        this.rootRow = rootRow;
        this.logoImage = logoImage;
        this.cardRow = cardRow;
        this.titleText = titleText;
        this.statusRow = statusRow;
        this.actionRow = actionRow;
        this.arrowIcon = arrowIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.badgeIcon = badgeIcon;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

    @NonNull
    public static LoanLobbyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null; LayoutInflater then ignores attachToParent and applies no parent
        // layout parameters.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoanLobbyBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Throws ClassCastException if the binding created for this layout is not this class or a
        // subclass.
        return (LoanLobbyBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_loan_lobby, viewGroup, attachToParent, component);
    }

    /**
     * Abstract, so each concrete binding decides how the value is applied.
     */
    public abstract void setData(Interface475Response.DO data);

    public Interface475Response.DO getData() {
        return data;
    }
}
