/*
 * Binds a checklist popup card whose four texts come from a client popup model. bindClientPopUp
 * stores the model, sets flag bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * title, the message and both button names from the model and writes them to the four text views.
 * No observable fields are tracked.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface621Response;

public class TravelChecklistPopUpBinding extends RemoveChecklistPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    @NonNull
    private final CardView cardView;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Only the icon has an id entry, at slot 5. The root is slot 0, and the four text views
        // take slots 1 to 4 with no entries.
        sparseIntArray.put(R.id.remove_checklist_icon, 5);
    }

    public TravelChecklistPopUpBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots and no includes.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIndexes));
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor gives super zero observed fields, so this never reports a change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        ClientButton clientButton;
        ClientButton clientButton2;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface621Response.TravelLobbyCheckListItems.ClientPopUp clientPopUp = this.clientPopUp;
        // Mask 3 covers the model bit (1) and the full-rebind bit (2). Example: after
        // bindClientPopUp the flags are 1, and 1 & 3 = 1, so the texts are refreshed.
        long j2 = j & 3;
        str3 = null;
        // A null popup or a null button leaves the matching text null, so that view shows no text
        // instead of keeping its old one.
        if (j2 != 0) {
            if (clientPopUp != null) {
                str2 = clientPopUp.getTitle();
                clientButton = clientPopUp.getSecondButton();
                str4 = clientPopUp.getMessage();
                clientButton2 = clientPopUp.getFirstButton();
            } else {
                str2 = null;
                str4 = null;
                clientButton = null;
                clientButton2 = null;
            }
            if (clientButton != null) {
                str = clientButton.getName();
            } else {
                str = null;
            }
            if (clientButton2 != null) {
                str3 = clientButton2.getName();
            }
        } else {
            str2 = null;
            str4 = null;
            str = null;
        }
        // Writes all four texts together, each null when its source is missing.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str3);
            TextViewBindingAdapter.setText(this.messageText, str4);
            TextViewBindingAdapter.setText(this.primaryText, str2);
            TextViewBindingAdapter.setText(this.secondaryText, str);
        }
    }

    private TravelChecklistPopUpBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots must match: slot 5 holds the icon as set in viewIndexes, and slots 1 to 4
        // hold the texts.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) objArr[0];
        this.cardView = cardView;
        cardView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with bit 2 and schedules the first pass. That pass uses
        // whatever popup is bound by then, which may be null.
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.RemoveChecklistPopupBinding
    public void bindClientPopUp(Interface621Response.TravelLobbyCheckListItems.ClientPopUp clientPopUp) {
        // The model reference is written before the lock; only the flag update is synchronized.
        this.clientPopUp = clientPopUp;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
