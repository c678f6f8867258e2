/*
 * Holds typed references to the fragment_pay_with_max_details form: eight text inputs, eight input
 * layouts, two recycler lists, a scroll view, two constraint containers and four text views. It
 * has no bound variables, so after inflate screens fill and read the form by reaching these views
 * directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPayWithMaxDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonContainer;

    /**
     * Both lists are bare RecyclerView references, and this class sets no adapter or layout
     * manager. The screen must attach both before any items appear.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputEditText cardNumberInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText expiryInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText postalInput;

    @NonNull
    public final TextInputEditText cvvInput;

    /**
     * The eight TextInputLayout fields and the eight TextInputEditText fields are separate
     * references. Nothing in this class links a layout to its input, so pairing them, for hints or
     * errors, has to follow the layout file.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout cardLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout sectionLayout;

    @NonNull
    public final TextInputLayout footerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView noteText;

    /**
     * With 25 view parameters, many of the same type, argument order is the only thing that
     * matches a view to its field. That order differs from the field declarations, so any change
     * must keep this parameter list and the subclass's call in step, or views will be silently
     * swapped.
     */
    protected FragmentPayWithMaxDetailsBinding(
            Object obj,
            View view,
            int i,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout,
            TextView headerText,
            ConstraintLayout detailsContainer,
            TextInputLayout cardLayout,
            TextInputEditText nameInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            TextInputEditText cardNumberInput,
            TextInputEditText expiryInput,
            TextInputEditText cvvInput,
            TextInputEditText addressInput,
            TextInputEditText postalInput,
            TextInputLayout addressLayout,
            TextInputLayout cityLayout,
            RecyclerView listView,
            RecyclerView secondListView,
            TextInputLayout sectionLayout,
            ConstraintLayout buttonContainer,
            ScrollView scrollView,
            TextView titleText,
            TextView subtitleText,
            TextView noteText,
            TextInputLayout footerLayout) {
        // ViewDataBinding receives the binding component, root view and local field count before
        // any view field is set.
        super(obj, view, i);
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.headerText = headerText;
        this.detailsContainer = detailsContainer;
        this.cardLayout = cardLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.cardNumberInput = cardNumberInput;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.addressInput = addressInput;
        this.postalInput = postalInput;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.listView = listView;
        this.secondListView = secondListView;
        this.sectionLayout = sectionLayout;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static FragmentPayWithMaxDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Forwards to the four-argument overload with the default DataBindingComponent, which is
        // null unless one was registered.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPayWithMaxDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // The layout id is fixed, so this always inflates fragment_pay_with_max_details. When z is
        // true the root is added to viewGroup; when false, viewGroup is used only for layout
        // parameters.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.fragment_pay_with_max_details,
                viewGroup,
                z,
                obj);
    }
}
