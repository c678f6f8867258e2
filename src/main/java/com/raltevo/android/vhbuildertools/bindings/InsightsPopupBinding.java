/*
 * Binding for a popup layout with no variables: it maps a CardView root and six inner views into
 * the RelativeImageTextBinding superclass and has nothing to bind. Construction and invalidateAll
 * set a single dirty bit, and executeBindings only clears it, so a rebind pass changes no view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public class InsightsPopupBinding extends RelativeImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final CardView rootCard;

    static {
        // Each id gets a slot from 1 to 6, and slot 0 is the root CardView; the private
        // constructor reads these exact slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.homepage_insights_layout, 1);
        viewIdMap.put(R.id.remove_travel_icon, 2);
        viewIdMap.put(R.id.remove_travel_popup_title, 3);
        viewIdMap.put(R.id.remove_travel_popup_message, 4);
        viewIdMap.put(R.id.remove_travel_popup_approved, 5);
        viewIdMap.put(R.id.remove_travel_popup_cancel, 6);
    }

    public InsightsPopupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: the root plus the six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings true until the next pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flags is all the pass does, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    private InsightsPopupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass order differs from the map: layout 1 and icon 2 come first, then
        // remove_travel_popup_approved (5) and remove_travel_popup_cancel (6) before the message
        // (4) and title (3), so a change to the map must change these indices too.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.rootCard = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
