/*
 * Binds the expenses screen: an ExpensesFragmentDataObject, set through setModel or setVariable,
 * supplies texts for the titles, buttons, a no-expenses state and an error state, and one included
 * loading layout is observed. The public constructor has mapBindings fill a 24-slot array, and the
 * private constructor casts the entries into superclass fields plus two views kept here. setModel
 * and invalidateAll set dirtyFlags bits and request a rebind. executeBindings then reads the
 * model, its nested no-expenses screen and button, and its error panels, writes eleven strings
 * into their TextViews, and finally runs the included binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenses.ExpensesFragmentDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface628Response;

public class ExpensesBinding extends TravelLobbyExpensesFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit 1 means the included loading binding changed, bit 2 means the model was replaced, and
     * bit 4 means a full rebind; texts are refreshed only when bit 2 or bit 4 is set.
     */
    private long dirtyFlags;

    /**
     * The root FrameLayout at slot 0, held in this class rather than in the superclass.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * View at slot 9 that shows the no-expenses screen's button text.
     */
    @NonNull
    private final TextView noExpensesButtonText;

    static {
        // Slot 10, the content ConstraintLayout, holds the only include, and its binding lands in
        // slot 13.
        INCLUDED_LAYOUTS.setIncludes(10, new String[]{"home_page_init_loading_item"}, new int[]{13}, new int[]{R.layout.home_page_init_loading_item});
        // Views without bindings, mapped to their slots in the bindings array
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.expenses_layout, 14);
        VIEW_ID_MAP.put(R.id.divider, 15);
        VIEW_ID_MAP.put(R.id.toggle_layout, 16);
        VIEW_ID_MAP.put(R.id.group_by_toggle, 17);
        VIEW_ID_MAP.put(R.id.groups_title, 18);
        VIEW_ID_MAP.put(R.id.expenses_recycler, 19);
        VIEW_ID_MAP.put(R.id.no_expenses_layout, 20);
        VIEW_ID_MAP.put(R.id.no_expenses_image, 21);
        VIEW_ID_MAP.put(R.id.no_expenses_add_expense_button, 22);
        VIEW_ID_MAP.put(R.id.error_image, 23);
    }

    public ExpensesBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slots 0 to 13 come from tagged views and the include, and slots 14 to 23 come from
        // VIEW_ID_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There is only one included binding, so it is the only one consulted after the own flags.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the mask 6 that executeBindings tests, so every text is reapplied
            // from the current model.
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the ProgressAnimationBinding4, is observed; other ids return false.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((ProgressAnimationBinding4) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and clearing under the lock means a setModel that arrives mid-pass leaves
            // bit 2 set for the next pass.
            this.dirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass uses one model even if setModel
        // replaces the field meanwhile.
        ExpensesFragmentDataObject expensesDataObject = this.model;
        // Every text starts as null, so any missing link in the chain of model, screen, button or
        // panels hands null to its view.
        String firstGroupLabel = null;
        String firstButtonLabel = null;
        String description = null;
        String title = null;
        String subtitle = null;
        String secondButtonLabel = null;
        String noExpensesTitle = null;
        String noExpensesDescription = null;
        String noExpensesButtonLabel = null;
        String errorTitle = null;
        String errorDescription = null;
        // Mask 6 is bit 2 or bit 4, so a change only in the included binding (j is 1) skips the
        // model reads; after setModel, j is 2 and 2 & 6 = 2, so the texts are rebuilt.
        if ((j & 6) != 0) {
            Interface628Response.DO.NoExpensesScreen noExpensesScreen = null;
            Interface614Response.Panels panels = null;
            // A null model leaves all eleven strings null.
            if (expensesDataObject != null) {
                noExpensesScreen = expensesDataObject.getNoExpensesScreen();
                firstButtonLabel = expensesDataObject.getFirstButtonLabel();
                panels = expensesDataObject.getErrorScreen();
                description = expensesDataObject.getDescription();
                firstGroupLabel = expensesDataObject.getFirstGroupLabel();
                title = expensesDataObject.getTitle();
                subtitle = expensesDataObject.getSubtitle();
                secondButtonLabel = expensesDataObject.getSecondButtonLabel();
            }
            ClientButton clientButton = null;
            // The no-expenses title, description and button come from the nested screen object,
            // and the button's label needs one more null check below.
            if (noExpensesScreen != null) {
                noExpensesTitle = noExpensesScreen.getTitle();
                noExpensesDescription = noExpensesScreen.getDescription();
                clientButton = noExpensesScreen.getButton();
            }
            // The error panels supply the error title and description.
            if (panels != null) {
                errorTitle = panels.getTitle();
                errorDescription = panels.getDescription();
            }
            if (clientButton != null) {
                noExpensesButtonLabel = clientButton.getText();
            }
        }
        // This uses the same mask as the reads above, so texts are written only in a pass that
        // also read them.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(firstGroupText, firstGroupLabel);
            TextViewBindingAdapter.setText(errorTitleText, errorTitle);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(secondButtonText, secondButtonLabel);
            TextViewBindingAdapter.setText(firstButtonText, firstButtonLabel);
            TextViewBindingAdapter.setText(descriptionText, description);
            TextViewBindingAdapter.setText(noExpensesButtonText, noExpensesButtonLabel);
            TextViewBindingAdapter.setText(noExpensesDescriptionText, noExpensesDescription);
            TextViewBindingAdapter.setText(noExpensesTitleText, noExpensesTitle);
            TextViewBindingAdapter.setText(errorDescriptionText, errorDescription);
        }
        // The included loading binding runs in every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setModel(ExpensesFragmentDataObject expensesDataObject) {
        // The field is assigned before the bit is set, so the pass that bit 2 triggers sees the
        // new model.
        this.model = expensesDataObject;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies listeners on this binding of property id 10, the same id that setVariable
        // accepts.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of binding immediately.
        super.requestRebind();
    }

    private boolean onChangeViewModel(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        // Only change id 0 sets bit 1, and that bit alone reruns the included binding but leaves
        // the texts as they are.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private ExpensesBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the single observed field, and the casts follow the superclass's parameter
        // order, with slot 13 as the included ProgressAnimationBinding4.
        super(dataBindingComponent, view, 1, (TextView) objArr[6], (ImageView) objArr[15], (ImageView) objArr[23], (ConstraintLayout) objArr[10], (TextView) objArr[11], (NestedScrollView) objArr[14], (RecyclerView) objArr[19], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[3], (SwitchCompat) objArr[17], (TextView) objArr[18], (LinearLayout) objArr[22], (android.widget.TextView) objArr[21], (ConstraintLayout) objArr[20], (TextView) objArr[8], (TextView) objArr[7], (ProgressAnimationBinding4) objArr[13], (android.widget.TextView) objArr[16], (TextView) objArr[12]);
        this.dirtyFlags = -1;
        this.firstGroupText.setTag(null);
        this.contentLayout.setTag(null);
        this.errorTitleText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.secondButtonText.setTag(null);
        this.firstButtonText.setTag(null);
        this.descriptionText.setTag(null);
        // Slot 0 is the root FrameLayout, kept here and untagged like the other bound views.
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Slot 9 is not passed to the superclass; it is stored here for the no-expenses button
        // label.
        this.noExpensesButtonText = (TextView) objArr[9];
        this.noExpensesButtonText.setTag(null);
        this.noExpensesDescriptionText.setTag(null);
        this.noExpensesTitleText.setTag(null);
        setContainedBinding(this.toolbar);
        this.errorDescriptionText.setTag(null);
        setRootTag(view);
        // The first pass runs with bit 4, so every text is applied from whatever model is set at
        // that moment.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable handled; any other id returns false and changes nothing.
        if (10 == variableId) {
            // The cast throws ClassCastException for a value that is neither null nor an
            // ExpensesFragmentDataObject.
            setModel((ExpensesFragmentDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
