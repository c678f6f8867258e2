/*
 * Binds a ButtonPanel response to two text views whose references live in the
 * AbroadVacationInvitationBinding superclass. setButtonPanel, or setVariable with id 10, stores
 * the panel, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it writes the
 * panel's title to titleText and the text of the panel's button to messageText. The lock guards
 * only dirtyFlags; the panel field is read outside it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface614Response;

public class ButtonPanelBinding extends AbroadVacationInvitationBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags;

    public ButtonPanelBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 3-slot array that the private constructor casts by position: slot 0
        // is the RelativeLayout and slots 1 and 2 are the two TextViews.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewIdMap));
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
            // Bit 2 is the invalidate-all bit; it falls inside the mask 3 that executeBindings
            // tests, so a full pass follows.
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
        ClientButton clientButton;
        String buttonText;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface614Response.ButtonPanel buttonPanel = this.buttonPanel;
        String text = null;
        // A null panel leaves both title and button null, so the pass below clears both texts
        // instead of skipping them.
        if ((flags & 3) == 0 || buttonPanel == null) {
            clientButton = null;
            title = null;
        } else {
            ClientButton button = buttonPanel.getButton();
            title = buttonPanel.getTitle();
            clientButton = button;
        }
        if ((flags & 3) != 0) {
            // A panel whose button is null still binds its title, and messageText gets null.
            // Example: invalidateAll gives flags 2, and 2 & 3 is 2, so with a null panel both
            // setText calls receive null.
            if (clientButton != null) {
                text = clientButton.getText();
            }
            buttonText = text;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, buttonText);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.AbroadVacationInvitationBinding
    public void setButtonPanel(Interface614Response.ButtonPanel buttonPanel) {
        this.buttonPanel = buttonPanel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ButtonPanelBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        // invalidateAll at the end replaces this value with 2, so the first executeBindings does a
        // full pass.
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false so the caller knows the variable was
        // not taken, and a value of another type passed with id 10 fails the cast.
        if (10 == variableId) {
            setButtonPanel((Interface614Response.ButtonPanel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
