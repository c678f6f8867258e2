/*
 * Binds a card-identification screen. It finds the layout's views into an eight-slot array, hands
 * them to the superclass, and fills three text views from a LoginCardIdentificationDataObject.
 * Setting the object, directly or through setVariable with id 10, sets bit 0x1 and asks for a
 * rebind. invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the
 * object lock and writes the description, footnote and button name.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.login7.LoginCardIdentificationDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.models.response.ClientButton;

public class CardFormBinding extends FragmentLoginCardIdentificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 4 to 7 of the bindings array. Slots 0 to 3 are not listed here;
     * they are the views whose tags the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.cvv, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.button_wrapper, 7);
    }

    private final @NonNull
    ScrollView rootScrollView;
    /**
     * Bit 0x1 means the card object changed and 0x2 means a full refresh. Starting at -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 2 at once.
     */
    private long mDirtyFlags = -1L;

    public CardFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array of found views, so it must cover the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit. That is harmless because
            // executeBindings tests the mask 0x3, which 0x2 alone satisfies.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the superclass, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter call made while the
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginCardIdentificationDataObject cardIdentification1 = cardIdentification;
        String cardIdentificationDescription = null;
        String cardIdentificationFootnote = null;
        String clientButtonName = null;
        ClientButton clientButton = null;

        // With a null object all three strings stay null, so the views are cleared rather than
        // left with old text.
        if (((dirtyFlags & 0x3L) != 0) && cardIdentification1 != null) {
            cardIdentificationDescription = cardIdentification1.getDescription();
            cardIdentificationFootnote = cardIdentification1.getFootnote();
            clientButton = cardIdentification1.getButton();
        }
        if (clientButton != null) {
            // read cardIdentification.button.name
            clientButtonName = clientButton.getName();
        }

        // For example, after setCardIdentification the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all three views are rewritten even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setText(clientButtonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, cardIdentificationFootnote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, cardIdentificationDescription);
        }
    }

    @Override
    public void setCardIdentification(LoginCardIdentificationDataObject CardIdentification) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // object.
        this.cardIdentification = CardIdentification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 10, the same id that setVariable routes here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextInputField) bindings[4]
                , (TextInputField) bindings[5]
                , (TextInputField) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.submitButton.setTag(null);
        // Slot 0 is the root scroll view, kept in this class because the superclass takes no field
        // for it.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.labelText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if no object has been
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setCardIdentification((LoginCardIdentificationDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
