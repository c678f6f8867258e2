/*
 * Binds a GiftCardDetails object onto six text views of a gift card loading screen. The
 * constructor maps the inflated view tree into an eleven-slot array, hands the views to the base
 * class and schedules a first full bind. setGiftCard, or setVariable with id 10, stores the card,
 * sets a dirty bit and requests a rebind. executeBindings then copies and clears the dirty flags
 * under the lock, reads each text from the card and the button name from its button, and writes
 * them to the views, leaving nulls when the card or the button is null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardDetails;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.views.input_fields.InputFieldGiftCard;

public class GiftCardLoadingBinding extends GiftCardLoadingBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that have no binding expressions to slots 7 to 10 of the bindings array;
     * slot 0 is the root, and slots 1 to 6 are the bound text views, found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_lay, 7);
        sViewsWithIds.put(R.id.gift_card_loading_amount, 8);
        sViewsWithIds.put(R.id.gift_card_loading_payments_lay, 9);
        sViewsWithIds.put(R.id.gift_card_split_payment_amount, 10);
    }

    @NonNull
    private final RelativeLayout mRoot;

    // bit 0: gift card changed, bit 1: full rebind requested
    private long mDirtyFlags;

    /**
     * The 11 passed to mapBindings is the array length, one more than slot 10, the highest slot
     * used below.
     */
    public GiftCardLoadingBinding(DataBindingComponent bindingComponent,
            @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)); }

    /**
     * Each slot is cast to the type its base constructor parameter expects; for example slot 8,
     * gift_card_loading_amount, goes in as an InputFieldGiftCard. The tags on the bound views and
     * the root are cleared after mapping, and invalidateAll at the end replaces the -1 flag value
     * with 2 so that the first bind fills every view.
     */
    private GiftCardLoadingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) { super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[5], (InputFieldGiftCard)bindings[8], (LinearLayout)bindings[9], (TextView)bindings[4], (TextView)bindings[10], (RelativeLayout)bindings[7]); this.mDirtyFlags = -1L; this.titleText.setTag(null); this.subtitleText.setTag(null); this.amountText.setTag(null); this.dateText.setTag(null); this.codeText.setTag(null); this.noteText.setTag(null); this.mRoot = (RelativeLayout)bindings[0]; this.mRoot.setTag(null); setRootTag(root); invalidateAll(); }

    @Override
    public void invalidateAll() {
        // Assigning 2 instead of OR-ing drops bit 0, but executeBindings masks with 0x3, so either
        // bit alone triggers the full bind.
        synchronized (this) { this.mDirtyFlags = 2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from the constructor or a setter until executeBindings zeroes the flags.
        synchronized (this) { return (this.mDirtyFlags != 0L); }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags under one lock means a setGiftCard that arrives during the
        // bind sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized (this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        // Reads the field once into a local, so every value below comes from the same card even if
        // the field is replaced during the bind.
        GiftCardDetails giftCard = this.giftCard;
        String buttonText = null;
        String subtitle = null;
        String title = null;
        String linkText = null;
        String heading = null;
        String note = null;
        // Mask 0x3 covers bit 0 from setGiftCard and bit 1 from invalidateAll; with flags at 0,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0L) {
            ClientButton button = null;
            if (giftCard != null) {
                subtitle = giftCard.getSubtitle();
                title = giftCard.getTitle();
                linkText = giftCard.getLinkText();
                heading = giftCard.getHeading();
                note = giftCard.getNote();
                button = giftCard.getButton();
            }
            // button stays null when giftCard is null, so buttonText is null in that case as well.
            if (button != null) {
                buttonText = button.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text; amountText below is set directly and is rewritten on every pass.
            TextViewBindingAdapter.setText(this.titleText, buttonText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.amountText.setText(heading);
            TextViewBindingAdapter.setText(this.dateText, title);
            TextViewBindingAdapter.setText(this.codeText, note);
            TextViewBindingAdapter.setText(this.noteText, linkText);
        }
    }

    /**
     * The local field count is 0, so no observable is registered and nothing can report a change
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public void setGiftCard(GiftCardDetails giftCard) {
        this.giftCard = giftCard;
        synchronized (this) { this.mDirtyFlags |= 0x1L; }
        // 10 is the same id that setVariable accepts for the gift card.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable belongs elsewhere. A
        // value of the wrong type throws ClassCastException at the cast, while null is accepted
        // and clears the texts on the next bind.
        if (10 == variableId) {
            setGiftCard((GiftCardDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
