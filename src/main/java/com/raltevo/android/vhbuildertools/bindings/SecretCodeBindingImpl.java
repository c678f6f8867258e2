/*
 * Binds a secret code view model to a screen of text views, plus a card, an icon, a button and a
 * save row that are only captured from the layout. setItem, or setVariable with id 10, stores the
 * model. executeBindings then reads the model's texts, its isLoading long value and its message.
 * It also registers the two observables so that their changes come back through onFieldChange.
 * Each source of change sets its own dirty bit, and a group of views is refreshed only when a bit
 * that feeds it is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Btn;
import com.elvevo.app.models.response.Interface438Response;

public class SecretCodeBindingImpl extends RecoverPasswordDisplayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 8 to 12 of the 13-slot array that mapBindings fills. The
        // constructor casts each slot to its view type, so these indexes and the casts below must
        // change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.recover_code_icon, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.my_max_layout, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.save_to_google_pay_layout, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.save_to_google_pay_text, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.save_to_google_pay_button, 12);
    }
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView amountText;
    /**
     * Bit 0x1 is the isLoading observable, 0x2 the message observable, 0x4 the item itself and 0x8
     * a full invalidation; the masks in executeBindings combine these bits.
     */
    private long dirtyFlags;

    public SecretCodeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SecretCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, matching registration
        // slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (CardView) bindings[9]
                , (TextView) bindings[5]
                , (ImageView) bindings[8]
                , (Button) bindings[12]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);

        setRootTag(root);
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slot 0 holds isLoading and slot 1 holds
        // message. Any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeLongObservable((androidx.databinding.ObservableLong) object, fieldId);
        case 1 :
            return onChangeTextObservable((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLongObservable(androidx.databinding.ObservableLong ObservableLong_, int fieldId) {
        // Only field id 0 marks the amount dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextObservable(androidx.databinding.ObservableField<String> ObservableField_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes that arrive during this pass set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageGet = null;
        com.raltevo.android.vhbuildertools.secretcode.SecretCodeViewModel item = this.item;
        androidx.databinding.ObservableLong isLoading = null;
        androidx.databinding.ObservableField<String> message = null;
        Interface438Response.SecretCodeScr secretCodeText = null;
        Btn button = null;
        java.lang.String buttonText = null;
        java.lang.String secretCodeNote = null;
        java.lang.String secretCodeSubtitle = null;
        java.lang.String secretCodeTitle = null;
        java.lang.String podTextContainerGetAmount = null;
        long isLoadingGet = 0;

        // 0xf means any bit is set. Worked case: if only isLoading changed, the flags are 0x1.
        // Since 0x1 & 0xd is nonzero, isLoading and the amount text are reread. Since 0x1 & 0xc
        // and 0x1 & 0xe are zero, the titles, button text and message stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.isLoading
                        isLoading = item.isLoading;
                        // read item.secretCode
                        secretCodeText = item.getSecretCode();
                    }
                // Registering on every pass moves the listener to the current isLoading object, or
                // drops it when item is null. A replaced observable therefore no longer reaches
                // this binding.
                updateRegistration(0, isLoading);


                // With no observable, the value stays 0.
                if (isLoading != null) {
                    // read item.isLoading.get()
                    isLoadingGet = isLoading.get();
                }


                    if (secretCodeText != null) {
                        podTextContainerGetAmount = secretCodeText.getAmountText();
                    }
                // 0xc excludes both observable bits, so texts that come only from the model are
                // skipped when just isLoading or message changed.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (secretCodeText != null) {
                            secretCodeNote = secretCodeText.getNote();
                            secretCodeSubtitle = secretCodeText.getSubtitle();
                            secretCodeTitle = secretCodeText.getTitle();
                            button = secretCodeText.getBtn();
                        }


                        if (button != null) {
                            buttonText = button.getText();
                        }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.message
                        message = item.message;
                    }
                // The same re-registration, for the message observable in slot 1.
                updateRegistration(1, message);


                if (message != null) {
                    // read item.message.get()
                    messageGet = message.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, secretCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secretCodeSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, buttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, secretCodeNote);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The amount text and the isLoading value are handed together to
            // ImageLoader.setTextWithValue, which decides what the view shows.
            com.raltevo.android.vhbuildertools.util.ImageLoader.setTextWithValue(this.amountText, isLoadingGet, podTextContainerGetAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, messageGet);
        }
    }

    @Override
    public void setItem(com.raltevo.android.vhbuildertools.secretcode.SecretCodeViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 lies in all three masks 0xc, 0xd and 0xe, so a new item refreshes every view
            // group and re-registers both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.raltevo.android.vhbuildertools.secretcode.SecretCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
