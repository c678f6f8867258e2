/*
 * Binds a checklist popup model onto a card: a title string and five row texts, each row taken
 * from a ClientButton's name. setPopup records bit 0x1 and invalidateAll records bit 0x2.
 * executeBindings rewrites all six texts when either bit is pending. Three layout views are mapped
 * only by resource id and carry no binding expressions.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface621Response;

public class ChecklistPopupBinding extends TravelLobbyChecklistPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 7, 8 and 9, so mapBindings also collects the constraint layout,
     * scroll view and items container, none of which has a binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_items_popup_constraint_layout, 7);
        sViewsWithIds.put(R.id.checklist_items_scroll_view, 8);
        sViewsWithIds.put(R.id.checklist_items_container, 9);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final CardView rootView;

    public ChecklistPopupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root CardView, 1 to 6 are the text views, and 7 to 9 are the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChecklistPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (ScrollView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.firstItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.thirdItemText.setTag(null);
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        this.fourthItemText.setTag(null);
        this.fifthItemText.setTag(null);
        setRootTag(root);
        // A full rebind, so all six texts are written on the first pass even when no popup is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPopup(Interface621Response.AddPersonalChecklistPopup item) {
        // Stored before the bit is set, so the scheduled pass reads this popup. Property id 10
        // matches setVariable.
        this.checklistPopup = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setPopup during the pass marks a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface621Response.AddPersonalChecklistPopup item = this.checklistPopup;
        String addPersonalChecklistPopupTitle = null;
        String addPersonalChecklistPopupFirstRow = null;
        String addPersonalChecklistPopupSecondRow = null;
        String addPersonalChecklistPopupThirdRow = null;
        String addPersonalChecklistPopupFourthRow = null;
        String addPersonalChecklistPopupFifthRow = null;
        ClientButton addPersonalChecklistPopupTitleButton = null;
        ClientButton addPersonalChecklistPopupFirstRowButton = null;
        ClientButton addPersonalChecklistPopupThirdRowButton = null;
        String addPersonalChecklistPopupThirdRowName = null;

        // Mask 0x3 covers both a popup change and a full rebind. A null popup leaves every text
        // null, so all six views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read popup.fifthRow
                addPersonalChecklistPopupFifthRow = item.getFifthRow() != null ? item.getFifthRow().getName() : null;
                // read popup.secondRow
                addPersonalChecklistPopupSecondRow = item.getSecondRow() != null ? item.getSecondRow().getName() : null;
                // read popup.fourthRow
                addPersonalChecklistPopupFourthRow = item.getFourthRow() != null ? item.getFourthRow().getName() : null;
                // read popup.title
                addPersonalChecklistPopupTitle = item.getTitle();
                // read popup.thirdRow
                addPersonalChecklistPopupThirdRowButton = item.getThirdRow();
                // read popup.firstRow
                addPersonalChecklistPopupFirstRowButton = item.getFirstRow();
            }


            if (addPersonalChecklistPopupTitleButton != null) {
                // read popup.title.name
                addPersonalChecklistPopupTitle = addPersonalChecklistPopupTitleButton.getName();
            }
            // Only the third row is trimmed, and only when both the row and its name are non-null.
            // Example: a third row named "  Passport " shows "Passport"; a row with a null name
            // shows nothing.
            if (addPersonalChecklistPopupThirdRowButton != null) {
                // read popup.thirdRow.name
                addPersonalChecklistPopupThirdRowName = addPersonalChecklistPopupThirdRowButton.getName();
            }
            // The first row's name is used as is, and a null first row leaves its text null.
            if (addPersonalChecklistPopupFirstRowButton != null) {
                // read popup.firstRow.name
                addPersonalChecklistPopupFirstRow = addPersonalChecklistPopupFirstRowButton.getName();
            }


            if (addPersonalChecklistPopupThirdRowName != null) {
                // read popup.thirdRow.name.trim()
                addPersonalChecklistPopupThirdRow = addPersonalChecklistPopupThirdRowName.trim();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title text gets the title, and the five item texts get rows one to five in
            // order.
            TextViewBindingAdapter.setText(this.titleText, addPersonalChecklistPopupTitle);
            TextViewBindingAdapter.setText(this.firstItemText, addPersonalChecklistPopupFirstRow);
            TextViewBindingAdapter.setText(this.secondItemText, addPersonalChecklistPopupSecondRow);
            TextViewBindingAdapter.setText(this.thirdItemText, addPersonalChecklistPopupThirdRow);
            TextViewBindingAdapter.setText(this.fourthItemText, addPersonalChecklistPopupFourthRow);
            TextViewBindingAdapter.setText(this.fifthItemText, addPersonalChecklistPopupFifthRow);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of another type for id 10 throws ClassCastException.
        if (10 == variableId) {
            setPopup((Interface621Response.AddPersonalChecklistPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
