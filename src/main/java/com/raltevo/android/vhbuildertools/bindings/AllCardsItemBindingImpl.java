/*
 * Binds a card list row to one card object. The title goes into a text view, the checked state
 * into a check box, and the row background tint switches between two colour resources by that
 * state. setCard or invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then writes all three views together. No field is
 * observed, so changes inside the card show only after setCard or invalidateAll is called again.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.core.view.ViewCompat;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

public class AllCardsItemBindingImpl extends AllCardsItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Only the icon is located by id, at index 4. The other views are found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.allCardIcon, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: card, bit 1: full rebind, bits 2-3: card.checked false/true
    private long mDirtyFlags;

    public AllCardsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bindings: the root at 0, the layout, check box and title at 1 to 3, and the icon at
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AllCardsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.CheckBox) bindings[2]
        );
        // invalidateAll below overwrites this -1 with 0x2, the full-rebind bit.
        this.mDirtyFlags = -1;
        this.cardName.setTag(null);
        this.cardLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int cardLayoutAndroidColorLabelAnyoneColorAnyoneLabelWhiteWhiteLabelBlueTintColorLightBlueTint = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // card.title
        String cardTitle = null;
        Interface382Response.Card card = this.card;
        // card.checked
        boolean cardChecked = false;

        // Mask 0x3 matches a new card (0x1) or a full rebind (0x2). All three views are therefore
        // written whenever either changes.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null card leaves the title null and checked false. The row then shows empty text,
            // an unchecked box and the white tint.
            if (card != null) {
                // read card.title
                cardTitle = card.getTitle();
                // read card.checked
                cardChecked = card.isChecked();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // The checked state picks which of the two state bits is recorded for this pass,
                // as noted on the flags field.
                if (cardChecked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read card.checked ? @color/light_blue_tint : @color/white
            cardLayoutAndroidColorLabelAnyoneColorAnyoneLabelWhiteWhiteLabelBlueTintColorLightBlueTint = (cardChecked) ? (getColorFromResource(cardLayout, R.color.light_blue_tint)) : (getColorFromResource(cardLayout, R.color.white));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cardName, cardTitle);
            // The colour int is wrapped in a ColorStateList and applied as a background tint.
            // Example: a checked card tints the row with light_blue_tint, an unchecked one with
            // white.
            ViewCompat.setBackgroundTintList(this.cardLayout, Converters.convertColorToColorStateList(cardLayoutAndroidColorLabelAnyoneColorAnyoneLabelWhiteWhiteLabelBlueTintColorLightBlueTint));
            // The check box mirrors card.isChecked() on each pass. It is not written back to the
            // card here.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, cardChecked);
        }
    }

    @Override
    public void setCard(Interface382Response.Card Card) {
        this.card = Card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the same id that setVariable accepts for the card.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCard((Interface382Response.Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
