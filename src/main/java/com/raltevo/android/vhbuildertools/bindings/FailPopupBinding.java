/*
 * Binds a two-button failure popup: a ClientPopUp supplies two texts and two buttons, and taps go
 * to a RecoverPasswordFailDialog. setPopUp sets dirty bit 1, setListener sets bit 2 and
 * invalidateAll sets bit 4. executeBindings fills the four text views when bit 1 or 4 is set and
 * attaches the two click listeners only on a full rebind. titleText shows the second button's text
 * and its tap calls onNegativeClick. messageText shows the first button's text and its tap calls
 * onPositiveClick.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.RecoverPasswordFailDialog;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface438Response;

public class FailPopupBinding extends RecoverPasswordFailPopupBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon has an id but no expression, so it fills slot 5 by id.
        sparseIntArray.put(R.id.failPopupIcon, 5);
    }

    public FailPopupBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root at 0, four text views at 1 to 4 and the icon at 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both masks tested in executeBindings, 4 and 5.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private FailPopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[3], (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        this.secondClickListener = new IndexedClickListener(this, 2);
        this.firstClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int i, View view) {
        // Index 1 comes from firstClickListener on titleText and index 2 from secondClickListener
        // on messageText. With no listener set, either tap does nothing.
        if (i != 1) {
            if (i == 2) {
                RecoverPasswordFailDialog recoverPasswordFailDialog = this.listener;
                if (recoverPasswordFailDialog != null) {
                    recoverPasswordFailDialog.onPositiveClick();
                    return;
                }
                return;
            }
            return;
        }
        RecoverPasswordFailDialog recoverPasswordFailDialog2 = this.listener;
        if (recoverPasswordFailDialog2 != null) {
            recoverPasswordFailDialog2.onNegativeClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        ClientButton positiveButton;
        ClientButton negativeButton;
        String c;
        String d;
        String e;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface438Response.ClientPopUp clientPopUp = this.popUp;
        String str = null;
        // Mask 5 means the popup changed or a full rebind; a listener change (bit 2) alone updates
        // nothing.
        if ((j & 5) != 0) {
            if (clientPopUp != null) {
                positiveButton = clientPopUp.getBtn();
                c = clientPopUp.getSecondaryText();
                d = clientPopUp.getPrimaryText();
                negativeButton = clientPopUp.getBtn2();
            } else {
                negativeButton = null;
                positiveButton = null;
                c = null;
                d = null;
            }
            // A popup missing a button leaves that button's text null instead of failing.
            if (positiveButton != null) {
                e = positiveButton.getText();
            } else {
                e = null;
            }
            if (negativeButton != null) {
                str = negativeButton.getText();
            }
        } else {
            c = null;
            d = null;
            e = null;
        }
        if ((j & 4) != 0) {
            this.titleText.setOnClickListener(this.firstClickListener);
            this.messageText.setOnClickListener(this.secondClickListener);
        }
        if ((j & 5) != 0) {
            // Button texts go to titleText and messageText. The popup's primary and secondary
            // texts go to primaryText and secondaryText.
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.messageText, e);
            TextViewBindingAdapter.setText(this.primaryText, d);
            TextViewBindingAdapter.setText(this.secondaryText, c);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.RecoverPasswordFailPopupBinding
    public void setListener(RecoverPasswordFailDialog recoverPasswordFailDialog) {
        // The new listener needs no view update, because onItemClick reads it at tap time.
        this.listener = recoverPasswordFailDialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.RecoverPasswordFailPopupBinding
    public void setPopUp(Interface438Response.ClientPopUp clientPopUp) {
        this.popUp = clientPopUp;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 maps to the listener and 10 to the popup; any other id returns false.
        if (7 == variableId) {
            setListener((RecoverPasswordFailDialog) variable);
        } else if (10 == variableId) {
            setPopUp((Interface438Response.ClientPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
