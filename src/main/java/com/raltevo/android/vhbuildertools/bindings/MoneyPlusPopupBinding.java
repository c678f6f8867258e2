/*
 * Binds a client pop-up model to a card pop-up with a message and two action buttons, and routes
 * button clicks to a MoneyPlusSsoPopup. setClientPopUp sets bit 2 and setSsoPopup sets bit 1 in
 * dirtyFlags; invalidateAll sets bit 4. executeBindings refreshes the four texts when bit 2 or bit
 * 4 is present. It attaches the two click listeners only when bit 4 is present. Clicks come back
 * through onItemClick with index 1 or 2, which looks up the matching button on the current pop-up
 * and passes its action to the sso popup.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface585Response;

public class MoneyPlusPopupBinding extends MoneyPlusSsoPopupBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final CardView cardView;
    /**
     * Both listeners are built once in the constructor as IndexedClickListener instances carrying
     * index 1 and 2, and they call onItemClick on this binding.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The containers, the animation and the two images get fixed slots 5 to 9; the root card
        // and the four text views come from tags as slots 0 to 4.
        sparseIntArray.put(R.id.money_plus_popup_content_container, 5);
        sparseIntArray.put(R.id.money_plus_popup_popup_img_layout, 6);
        sparseIntArray.put(R.id.currency_card_sucess_animation, 7);
        sparseIntArray.put(R.id.money_plus_popup_popup_img_no_card, 8);
        sparseIntArray.put(R.id.money_plus_popup_popup_img, 9);
    }

    public MoneyPlusPopupBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, bindingInfo, viewIdMap));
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int index, View view) {
        ClientButton firstButton;
        MoneyPlusSsoPopup moneyPlusSsoPopup;
        // ssoPopup and clientPopUp are read when the click arrives, not at bind time, so a click
        // uses whatever was set last. If either is null or the chosen button is absent, nothing
        // happens, and indexes other than 1 and 2 are ignored.
        if (index != 1) {
            // Index 2 comes from the listener attached to primaryText and acts on the second
            // button.
            if (index == 2 && (moneyPlusSsoPopup = this.ssoPopup) != null) {
                Interface585Response.DO.Panels.ClientPopUp clientPopUp = this.clientPopUp;
                if (clientPopUp != null) {
                    ClientButton secondButton = clientPopUp.getSecondButton();
                    if (secondButton != null) {
                        moneyPlusSsoPopup.onActionSelected(secondButton.getAction());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Index 1 comes from the listener attached to messageText and acts on the first button.
        MoneyPlusSsoPopup moneyPlusSsoPopup2 = this.ssoPopup;
        if (moneyPlusSsoPopup2 != null) {
            Interface585Response.DO.Panels.ClientPopUp clientPopUp2 = this.clientPopUp;
            if (clientPopUp2 != null) {
                firstButton = clientPopUp2.getFirstButton();
            } else {
                firstButton = null;
            }
            if (firstButton != null) {
                moneyPlusSsoPopup2.onActionSelected(firstButton.getAction());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String actionOneText;
        String actionTwoText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface585Response.DO.Panels.ClientPopUp clientPopUp = this.clientPopUp;
        // Mask 6 covers bit 2 (new pop-up) and bit 4 (invalidateAll). Bit 1 from setSsoPopup is
        // left out because the sso popup is used only when a click arrives; e.g. flags 1 give 1 &
        // 6 = 0, and no view is touched.
        long j2 = j & 6;
        String message = null;
        // Each nested getter is null-guarded, so a missing pop-up or button leaves its text null,
        // and setText clears that view.
        if (j2 != 0) {
            ClientButton firstButton;
            ClientButton secondButton;
            if (clientPopUp != null) {
                secondButton = clientPopUp.getSecondButton();
                message = clientPopUp.getMessage();
                firstButton = clientPopUp.getFirstButton();
            } else {
                firstButton = null;
                secondButton = null;
            }
            if (secondButton != null) {
                actionTwoText = secondButton.getText();
            } else {
                actionTwoText = null;
            }
            if (firstButton != null) {
                actionOneText = firstButton.getText();
            } else {
                actionOneText = null;
            }
        } else {
            actionOneText = null;
            actionTwoText = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, message);
            TextViewBindingAdapter.setText(this.messageText, actionOneText);
            TextViewBindingAdapter.setText(this.primaryText, actionTwoText);
            TextViewBindingAdapter.setText(this.secondaryText, message);
        }
        // Listeners are attached only on a full rebind, meaning the one queued by the constructor
        // or a later invalidateAll; ordinary setter calls leave them as they are.
        if ((j & 4) != 0) {
            this.messageText.setOnClickListener(this.primaryClickListener);
            this.primaryText.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.MoneyPlusSsoPopupBinding
    public void setClientPopUp(Interface585Response.DO.Panels.ClientPopUp clientPopUp) {
        this.clientPopUp = clientPopUp;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.MoneyPlusSsoPopupBinding
    public void setSsoPopup(MoneyPlusSsoPopup ssoPopup) {
        this.ssoPopup = ssoPopup;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // A rebind is requested even though executeBindings reads nothing under bit 1; onItemClick
        // uses the stored reference.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private MoneyPlusPopupBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (LottieAnimationView) objects[7], (TextView) objects[1], (RelativeLayout) objects[5], (TextView) objects[3], (ImageView) objects[9], (LinearLayout) objects[6], (ImageView) objects[8], (TextView) objects[4], (TextView) objects[2]);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) objects[0];
        this.cardView = cardView;
        cardView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(view);
        // Both final listener fields are assigned before invalidateAll, so they exist when the
        // first full bind attaches them.
        this.secondaryClickListener = new IndexedClickListener(this, 2);
        this.primaryClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setClientPopUp((Interface585Response.DO.Panels.ClientPopUp) variable);
        } else if (11 == variableId) {
            setSsoPopup((MoneyPlusSsoPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
