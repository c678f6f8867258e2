/*
 * Abstract binding for the travel_lobby_checklist_add_items_popup layout. It exposes a title, a
 * ConstraintLayout, a scroll view, a linear layout and five fixed item text views, plus an
 * AddPersonalChecklistPopup variable set through the abstract setPopup. Unlike the other bindings,
 * inflate takes no parent, so the view is created detached and the caller must attach it wherever
 * it is shown.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface621Response.AddPersonalChecklistPopup;

public abstract class TravelLobbyChecklistPopupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView fifthItemText;
    @NonNull
    public final TextView firstItemText;
    @NonNull
    public final TextView fourthItemText;
    @NonNull
    public final LinearLayout itemsLayout;
    /**
     * No getter exists, so only the subclass that implements setPopup reads this field.
     */
    protected AddPersonalChecklistPopup checklistPopup;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView secondItemText;
    @NonNull
    public final TextView thirdItemText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is title, content layout, items layout, scroll view, then the five items
     * from first to fifth; all six TextView parameters can be mixed up without a compile error.
     */
    protected TravelLobbyChecklistPopupBinding(Object bindingComponent, View view, int i, TextView titleText, ConstraintLayout contentLayout, LinearLayout itemsLayout, ScrollView scrollView, TextView firstItemText, TextView secondItemText, TextView thirdItemText, TextView fourthItemText, TextView fifthItemText) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.itemsLayout = itemsLayout;
        this.scrollView = scrollView;
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
        this.thirdItemText = thirdItemText;
        this.fourthItemText = fourthItemText;
        this.fifthItemText = fifthItemText;
    }

    @NonNull
    public static TravelLobbyChecklistPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyChecklistPopupBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attach false, the root's layout_ attributes from the XML get no
        // parent to apply to, so the caller must give the view its size when attaching it.
        return (TravelLobbyChecklistPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.travel_lobby_checklist_add_items_popup, null, false, bindingComponent);
    }

    /**
     * Abstract; storing the popup in checklistPopup and writing its content into the item views
     * happen in the concrete subclass.
     */
    public abstract void setPopup(AddPersonalChecklistPopup addPersonalChecklistPopup);
}
