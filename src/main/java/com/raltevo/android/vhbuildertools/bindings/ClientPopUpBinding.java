/*
 * Binds an Interface300Response.ClientPopUpWithRate to a pop-up layout. setPopUp stores it in the
 * field inherited from ApproveNotificationsPopupBinding, sets dirty bit 1, notifies id 10 and
 * requests a rebind. executeBindings then takes the title, subtitle and the names of the two
 * ClientButton objects and writes them to four views. Bit 2 is the full-rebind bit set by
 * invalidateAll, and both bits fall in mask 3, so either one triggers the writes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface300Response;

public class ClientPopUpBinding extends ApproveNotificationsPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of five views that take no bound value to slots 5 to 9; slots 1 to 4 are the
     * bound text views and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.lottie, 8);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 9);
    }

    public ClientPopUpBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 is the slot count, covering slots 0 to 9 read by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is within mask 3, so a full invalidate rewrites all four texts even when popUp
            // was never set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing under one lock means a setPopUp call during this pass sets a
            // new bit for a later pass rather than being lost.
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so all four texts in a pass come from the same pop-up.
        Interface300Response.ClientPopUpWithRate clientPopUpWithRate = this.popUp;
        String str4 = null;
        if ((j & 3) != 0) {
            if (clientPopUpWithRate != null) {
                str = clientPopUpWithRate.getTitle();
                String subtitle = clientPopUpWithRate.getSubtitle();
                ClientButton button = clientPopUpWithRate.getButton();
                ClientButton linkButton = clientPopUpWithRate.getLinkButton();
                // A missing main button leaves its label null, and likewise a missing link button,
                // so one absent button never blocks the other texts.
                if (button != null) {
                    str4 = button.getName();
                }
                str2 = linkButton != null ? linkButton.getName() : null;
                // str4 first holds the main button name; it is moved into str3 and then reused for
                // the subtitle, so str3 is the button label and str4 the message.
                str3 = str4;
                str4 = subtitle;
            } else {
                str2 = null;
                str3 = null;
                str = null;
            }
        } else {
            // When neither bit is set, all strings stay null, but the write block below is skipped
            // by the same mask so nothing is cleared.
            str = null;
            str2 = null;
            str3 = null;
        }
        if ((j & 3) != 0) {
            // The primary button's text goes through PrimaryButton's own setText, while the other
            // three texts use TextViewBindingAdapter.
            this.primaryButton.setText(str3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, str4);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.ApproveNotificationsPopupBinding
    public void setPopUp(Interface300Response.ClientPopUpWithRate clientPopUpWithRate) {
        this.popUp = clientPopUpWithRate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ClientPopUpBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indices must match the slot numbers in sViewsWithIds (5 to 9) and the bound views (1 to
        // 4); a mismatch throws ClassCastException.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[7], (View) objArr[5], (ImageView) objArr[9], (LottieAnimationView) objArr[8], (PrimaryButton) objArr[3], (LinearLayout) objArr[6], (LinkButton) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
        // All bits set until invalidateAll at the end narrows them to 2, so a pass is pending from
        // construction on.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        this.linkButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 matches the id that setPopUp notifies. Any other id returns false, and a value of
        // another type throws ClassCastException from the cast.
        if (10 == variableId) {
            setPopUp((Interface300Response.ClientPopUpWithRate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
