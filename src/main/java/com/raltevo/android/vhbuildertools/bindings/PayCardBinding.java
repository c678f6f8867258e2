/*
 * Binds one card row to a CardListAdapter.CardItem, and on a tap asks the CardListAdapter to
 * select that row. Three variables are tracked by bits: position 1, adapter 2 and item state 4,
 * with bit 8 marking a full invalidation. executeBindings redraws the texts, the card image and
 * three visibilities when bit 4 or 8 is set. It attaches the row click listener only on bit 8.
 * Position and adapter changes redraw nothing, since onItemClick reads both of them, with the item
 * state, at tap time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;

public class PayCardBinding extends GooglePayMultiCardItemBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only four layout views are placed by id, at slots 9 to 12; slots 0 to 8 are found through
     * their binding tags.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Created with index 1 and attached to footerLayout; onItemClick ignores the index because
     * this is the only listener.
     */
    private final View.OnClickListener rowClickListener;
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pay_card_lay, 9);
        viewIdMap.put(R.id.pay_card_row_details_lay, 10);
        viewIdMap.put(R.id.pay_card_row_selected_card_text, 11);
        viewIdMap.put(R.id.pay_card_row_star_img, 12);
    }

    public PayCardBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 slots: the root at 0, the bound views at 1 to 8, and the id-mapped views at 9 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private PayCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (LinearLayout) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ImageView) bindings[1],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[8],
                (ImageView) bindings[12], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        dirtyFlags = -1L;
        subtitleText.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        detailsLayout.setTag(null);
        iconImage.setTag(null);
        badgeText.setTag(null);
        actionLayout.setTag(null);
        checkImage.setTag(null);
        footerLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it.
        rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 sits above the three variable bits, so it marks everything stale without
            // posing as a variable change.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // The row index comes from the position variable, not from the click's index argument.
        final int itemIndex = this.position;
        final CardListAdapter adapter = item;
        final CardListAdapter.CardItem item = itemState;

        // Nothing happens until both the adapter and the item state have been set.
        if (adapter != null && item != null) {
            adapter.selectAndNotify(itemIndex, item.getDlCards());
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The bits are read and reset together under the lock; a setter that runs mid-pass
            // sets a new bit, which schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CardListAdapter.CardItem item = itemState;
        // 0xC is 4 (item state) plus 8 (invalidate). After setPosition alone the flags are 1, 1 &
        // 0xC is 0, and no view changes.
        final long dirtyFlagsTree = dirtyFlags & 0xC;
        String titleValue = null, subtitleValue = null, labelValue = null;
        String imageUrl = null, infoText = null;
        boolean hasContentValue = false, visibleValue = false, infoTextVisible = false;
        int areaVisibility = 0, infoVisibility = 0, signVisibility = 0;

        if (dirtyFlagsTree != 0L) {
            // With a null item, or an item whose DLCards is null, the strings stay null and the
            // booleans false, so the texts clear and every visibility below becomes 8.
            if (item != null) {
                hasContentValue = item.hasContent();
                visibleValue = item.isVisible();
                final DO305.DLCards dlCards = item.getDlCards();
                if (dlCards != null) {
                    imageUrl = dlCards.getImageUrl();
                    subtitleValue = dlCards.getSubtitle();
                    titleValue = dlCards.getTitle();
                    labelValue = dlCards.getLabel();
                    infoTextVisible = dlCards.isInfoVisible();
                    infoText = dlCards.getInfo();
                }
            }
            if (dirtyFlagsTree != 0L) {
                dirtyFlags |= hasContentValue ? 32 : 16;
            }
            if ((dirtyFlags & 12) != 0L) {
                dirtyFlags |= visibleValue ? 128 : 64;
            }
            if ((dirtyFlags & 12) != 0L) {
                dirtyFlags |= infoTextVisible ? 512 : 256;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; e.g. hasContent() returning false gives 8
            // and hides detailsLayout.
            areaVisibility = hasContentValue ? 0 : 8;
            signVisibility = visibleValue ? 0 : 8;
            infoVisibility = infoTextVisible ? 0 : 8;
        }

        if ((dirtyFlags & 12) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, infoText);
            TextViewBindingAdapter.setText(valueText, subtitleValue);
            TextViewBindingAdapter.setText(labelText, labelValue);
            detailsLayout.setVisibility(areaVisibility);
            // Both drawables are resolved with iconImage's context on every redraw and passed
            // along with the URL, which is null when there is no DLCards.
            ImageLoader.loadImage(iconImage, imageUrl, AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.wallet_card_placeholder),
                    AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.leumi_icon));
            TextViewBindingAdapter.setText(badgeText, titleValue);
            actionLayout.setVisibility(infoVisibility);
            checkImage.setVisibility(signVisibility);
        }
        // Only a full invalidation attaches the listener; later setter calls leave it in place.
        if ((dirtyFlags & 8) != 0) {
            footerLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public void setItemState(final CardListAdapter.CardItem item) {
        // Stored before the bit is set, so the pass that sees bit 4 reads the new item.
        itemState = item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(final CardListAdapter adapter) {
        // The adapter is kept in the field named item; only onItemClick reads it.
        item = adapter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPosition(final int value) {
        // Only bit 1 is set, and executeBindings never tests it; the new value takes effect at the
        // next tap.
        position = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids it doesn't own; each cast assumes the value fits its id.
        boolean variableSet = true;
        if (10 == variableId) {
            setItemState((CardListAdapter.CardItem) variable);
        } else if (16 == variableId) {
            setItem((CardListAdapter) variable);
        } else if (22 == variableId) {
            // safeUnbox turns a null Integer into 0, so a null position selects row 0.
            setPosition(safeUnbox((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
