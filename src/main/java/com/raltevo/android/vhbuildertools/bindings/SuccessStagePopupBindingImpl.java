/*
 * Fills a popup card with a title and a subtitle taken from a popup response, while a message view
 * found by id is not written here. setPopup stores the popup, marks bit 1 and requests a rebind.
 * executeBindings then takes and clears the flags, and writes both texts when bit 1 or the
 * full-rebind bit 2 is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface444Response;

public class SuccessStagePopupBindingImpl extends SuccessStagePopupBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final CardView rootCard;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the message view needs an id entry (slot 3); slots 1 and 2 are the two texts
        // written in executeBindings.
        sparseIntArray.put(R.id.tv_message, 3);
    }

    public SuccessStagePopupBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots are mapped: the card at 0, the two written texts at 1 and 2, and the message
        // at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIdMap));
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
            // Bit 2 means a full rebind; under mask 3 it rewrites both texts just as a new popup
            // does.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String title;
        String subtitle;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface444Response.PopUP popup = this.popup;
        // Clean flags or a null popup give null strings. These are only written when a dirty bit
        // is set, so a null popup clears both texts.
        if ((flags & 3) == 0 || popup == null) {
            subtitle = null;
            title = null;
        } else {
            subtitle = popup.getSubtitle();
            title = popup.getTitle();
        }
        if ((flags & 3) != 0) {
            // the title goes to the slot-1 view: slot 3 (titleText, tv_message) holds the message the screen sets
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view1, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.SuccessStagePopupBinding
    public void setPopup(Interface444Response.PopUP popUP) {
        this.popup = popUP;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private SuccessStagePopupBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The card in slot 0 is kept here as rootCard; slots 3, 2 and 1 go to the parent in that
        // order.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Starting at -1 marks everything dirty until invalidateAll narrows the flags to bit 2.
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.rootCard = cardView;
        cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 is the same id setPopup reports through notifyPropertyChanged; any other id
        // returns false.
        if (21 == variableId) {
            setPopup((Interface444Response.PopUP) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
