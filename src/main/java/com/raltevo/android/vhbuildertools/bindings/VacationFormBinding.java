/*
 * Concrete binding for the vacation form layout that fills eight texts and hints from a
 * VacationFormState. setViewModel, or setVariable with id 10, stores the state and marks bit 1,
 * while invalidateAll marks bit 2. executeBindings takes and clears the flags under the lock and
 * writes every text when either bit is set. The root ScrollView and one status TextView are kept
 * privately here; the other bound views and the id-only views are passed to the superclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.vacation.VacationFormState;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.views.sliding_button.SlideToActView;

public class VacationFormBinding extends AddFlightBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit set of pending changes: 1 view model, 2 full rebind.
    private long dirtyFlags;

    @NonNull
    private final ScrollView scrollView;

    @NonNull
    private final TextView statusText;

    public VacationFormBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        15,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    static {
        // Views found only by id take slots 9 to 14 of the 15-slot array from mapBindings. Slots 0
        // to 8 hold the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.destination_countries_container, 9);
        sViewsWithIds.put(R.id.vacation_start_edit_text, 10);
        sViewsWithIds.put(R.id.vacation_end_edit_text, 11);
        sViewsWithIds.put(R.id.whatsapp_agreement_section, 12);
        sViewsWithIds.put(R.id.whatsapp_agreement_checkbox, 13);
        sViewsWithIds.put(R.id.finish_button, 14);
    }

    private VacationFormBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (LinearLayout) bindings[9],
                (SlideToActView) bindings[14],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (TextInputLayout) bindings[5],
                (EditText) bindings[11],
                (TextInputLayout) bindings[3],
                (EditText) bindings[10],
                (CheckBox) bindings[13],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[7]
        );
        // All bits are set during construction; invalidateAll at the end narrows them to bit 2.
        dirtyFlags = -1L;

        // Clearing the tags removes the markers mapBindings used to locate these views.
        titleText.setTag(null);
        subtitleText.setTag(null);
        departureLabel.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        statusText = (TextView) bindings[8];
        statusText.setTag(null);
        arrivalLabel.setTag(null);
        emailInputLayout.setTag(null);
        passwordInputLayout.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        VacationFormState viewModel = this.viewModel;
        String title = null;
        String primaryLabel = null;
        String subtitle = null;
        String secondaryLabel = null;
        String statusLabel = null;
        String arrivalLabel = null;
        String emailHint = null;
        String passwordHint = null;

        // 0x3 covers a new view model and a full rebind. With a null view model every text and
        // hint stays null, so the views are cleared.
        if ((dirty & 0x3L) != 0L && viewModel != null) {
            title = viewModel.addCountryButtonText();
            primaryLabel = viewModel.fromDateErrorText();
            subtitle = viewModel.subtitle();
            secondaryLabel = viewModel.toDateErrorText();
            statusLabel = viewModel.toDatePlaceholder();
            emailHint = viewModel.title();
            passwordHint = viewModel.fromDatePlaceholder();
            arrivalLabel = viewModel.whatsappSectionTitle();
        }

        if ((dirty & 0x3L) != 0L) {
            // Go by the getters, not the local names: titleText gets subtitle() and subtitleText
            // gets title(). departureLabel gets fromDateErrorText(), statusText gets
            // whatsappSectionTitle() and the arrivalLabel field gets toDateErrorText().
            // emailInputLayout and passwordInputLayout get the to-date and from-date placeholders
            // as hints. footerText gets addCountryButtonText().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, emailHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(departureLabel, primaryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, arrivalLabel);
            // The this. prefix is needed because the local arrivalLabel string shadows the field
            // of the same name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalLabel, secondaryLabel);
            // TextInputLayout hints are set directly rather than through a binding adapter, so a
            // null placeholder removes the hint.
            emailInputLayout.setHint(statusLabel);
            passwordInputLayout.setHint(passwordHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, title);
        }
    }

    @Override
    public void setViewModel(VacationFormState object) {
        // The state is stored before the flag is set, so the pass that requestRebind schedules
        // reads the new state. Several calls before that pass collapse into one bind with the last
        // value.
        this.viewModel = object;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Any other id returns false. A non-null object of another type throws
            // ClassCastException at this cast.
            setViewModel((VacationFormState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
