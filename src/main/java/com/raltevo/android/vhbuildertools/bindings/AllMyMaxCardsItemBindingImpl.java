/*
 * Binds a card list row to one card object. The title goes into a text view, the checked state
 * into a check box, and the container background is replaced by a solid colour chosen by that
 * state. setCard or invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * takes and clears the flags under the lock and writes all three views in the same block. No field
 * of the card is observed, so later changes inside it show only after setCard or invalidateAll is
 * called again.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface382Response;

public class AllMyMaxCardsItemBindingImpl extends AllMyMaxCardsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at index 4. The root and the views at 1 to 3 are found
        // through layout tags.
        sViewsWithIds.put(com.renletix.leumicard.R.id.allCardIcon, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public AllMyMaxCardsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bindings must be mapped to cover the icon at index 4 and the three views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllMyMaxCardsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (CheckBox) bindings[2]
        );
        this.title.setTag(null);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests the first pass.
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
            // 0x2 alone triggers a full rebind, because executeBindings acts on mask 0x3.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface382Response.Card card = this.card;
        // card.checked ? R.color.light_blue_tint : R.color.my_max_color
        int cardCheckedRColorLightBlueTintRColorMyMaxColor = 0;
        // Runs on a new card (0x1) or a full rebind (0x2). A null card gives a null title, an
        // unchecked box and my_max_color.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cardTitle = null;
            // card.checked
            boolean cardChecked = false;

            if(card != null) {
                // read card.title
                cardTitle = card.getTitle();

                // read card.checked
                cardChecked = card.isChecked();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardChecked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Only the resource id is chosen here. It becomes a colour in the call below, resolved
            // through the container's context. Example: a checked card picks light_blue_tint.
            cardCheckedRColorLightBlueTintRColorMyMaxColor = cardChecked ? com.renletix.leumicard.R.color.light_blue_tint : com.renletix.leumicard.R.color.my_max_color;

            TextViewBindingAdapter.setText(this.title, cardTitle);
            // The colour becomes a plain colour drawable that replaces the container's whole
            // background, rather than tinting it.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.container, cardCheckedRColorLightBlueTintRColorMyMaxColor)));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, cardChecked);
        }
    }
        @Override
        public void setCard(@Nullable Interface382Response.Card Card) {
            // The card is stored before its dirty bit is set, so the pass that the bit triggers
            // reads the new card.
            this.card = Card;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // 10 is the same id that setVariable dispatches to setCard.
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
