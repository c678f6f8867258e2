/*
 * Binds one payment card row to a CardListAdapter.CardItem, the owning CardListAdapter and the
 * row's position. executeBindings reads the item's DLCards and writes its name, number, expiry
 * date and holder name into four text views. It loads the card's image URL into statusIcon
 * together with two drawable resources and sets the visibility of dateText and actionLayout. Only
 * itemDetail changes redraw the row. The adapter and position are read when footerLayout is
 * clicked, and the click asks the adapter to select that position with the row's card.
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
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.elvevo.app.models.response.DO305;

public class PayCardRowBindingImpl extends GooglePaySingleCardItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 8 to 12. Slots 0 to 7 are found by mapBindings without an id entry, and
        // all thirteen are cast and passed to the superclass by index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.renletix.leumicard.R.id.pay_card_lay, 8);
        viewsWithIds.put(com.renletix.leumicard.R.id.pay_card_selected_img_single_card, 9);
        viewsWithIds.put(com.renletix.leumicard.R.id.pay_card_row_details_lay, 10);
        viewsWithIds.put(com.renletix.leumicard.R.id.pay_card_row_selected_card_text, 11);
        viewsWithIds.put(com.renletix.leumicard.R.id.pay_card_row_star_img, 12);
    }
    private final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 is itemPosition, 0x2 is item, 0x4 is itemDetail and 0x8 is a full
     * invalidate. executeBindings tests only the masks 0xc and 0x8.
     */
    private long dirtyFlags = -1L;

    public PayCardRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private PayCardRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusIcon.setTag(null);
        this.amountText.setTag(null);
        this.actionLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 satisfies both the 0xc text mask and the 0x8 listener mask, so one full rebind
            // redraws the row and attaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // All three fields are read at click time, and the position argument from the listener is
        // ignored. itemPosition is 0 if setVariable was given a null Integer.
        final int itemPosition = this.itemPosition;
        final CardListAdapter item = this.item;
        final CardListAdapter.CardItem itemDetail = this.itemDetail;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemDetail != null
        boolean itemDetailJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        itemDetailJavaLangObjectNull = (itemDetail) != (null);
        // The adapter is called only when both item and itemDetail are set. The card taken from
        // itemDetail can still be null and is passed on as it is.
        if ((itemJavaLangObjectNull) && (itemDetailJavaLangObjectNull)) {
            item.selectAndNotify(itemPosition, itemDetail.getDlCards());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemDetailHasContent = false;
        boolean itemDetailDlCardsIsDefaultToken = false;
        int itemDetailHasContentVISIBLEGONE = 0;
        String itemDetailDlCardsHolderName = null;
        CardListAdapter.CardItem itemDetail = null;
        String itemDetailDlCardsLogoBrandImageUrl = null;
        String itemDetailDlCardsNumber = null;
        int androidVisibilityItemDetailDlCardsIsDefaultTokenGONEVISIBLE = View.VISIBLE;
        DO305.DLCards itemDetailDlCards = null;
        String itemDetailDlCardsSubTitleText = null;
        String itemDetailDlCardsStatusText = null;

        itemDetail = this.itemDetail;

        // Mask 0xc means itemDetail changed or a full invalidate happened. For example,
        // setItemPosition alone leaves flags at 0x1: 0x1 & 0xc is zero, so nothing below is
        // redrawn and the visibility values are computed but never applied.
        if ((dirtyFlags & 0xcL) != 0) {
            if (itemDetail != null) {
                // read itemDetail.hasContent
                itemDetailHasContent = itemDetail.hasContent();
                // read itemDetail.dlCards
                itemDetailDlCards = itemDetail.getDlCards();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (itemDetailHasContent) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // This step runs on every pass. itemDetailDlCards is non-null only when the masked block
        // above has just read it, so a pass outside the mask skips all of these getters.
        if (itemDetailDlCards != null) {
            // read itemDetail.dlCards.imageUrl
            itemDetailDlCardsLogoBrandImageUrl = itemDetailDlCards.getImageUrl();
            // read itemDetail.dlCards.number
            itemDetailDlCardsNumber = itemDetailDlCards.getNumber();
            // read itemDetail.dlCards.holderName
            itemDetailDlCardsHolderName = itemDetailDlCards.getHolderName();
            // read itemDetail.dlCards.expDate
            itemDetailDlCardsStatusText = itemDetailDlCards.getExpDate();
            // read itemDetail.dlCards.isDefaultToken
            itemDetailDlCardsIsDefaultToken = itemDetailDlCards.isDefaultToken();
            // read itemDetail.dlCards.name
            itemDetailDlCardsSubTitleText = itemDetailDlCards.getName();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (itemDetailDlCardsIsDefaultToken) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // read itemDetail.hasContent ? 0 : 8
        itemDetailHasContentVISIBLEGONE = itemDetailHasContent ? 0 : 8;
        // read itemDetail.dlCards.isDefaultToken ? 8 : 0
        androidVisibilityItemDetailDlCardsIsDefaultTokenGONEVISIBLE = itemDetailDlCardsIsDefaultToken ? View.GONE : View.VISIBLE;

        // The values 0 and 8 are View.VISIBLE and View.GONE. dateText shows only when hasContent
        // is true, and actionLayout only for a card that is not the default token. A null
        // itemDetail hides dateText and shows actionLayout.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemDetailDlCardsSubTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, itemDetailDlCardsNumber);
            TextViewBindingAdapter.setText(this.priceText, itemDetailDlCardsStatusText);
            this.dateText.setVisibility(itemDetailHasContentVISIBLEGONE);
            ImageView view = this.statusIcon;
            // Both drawables are resolved from the icon's context on every text pass. The URL can
            // be null when itemDetail or its card is null.
            ImageLoader.loadImage(view, itemDetailDlCardsLogoBrandImageUrl, AppCompatResources.getDrawable(view.getContext(), com.renletix.leumicard.R.drawable.wallet_card_placeholder), AppCompatResources.getDrawable(this.statusIcon.getContext(), com.renletix.leumicard.R.drawable.leumi_icon));
            TextViewBindingAdapter.setText(this.amountText, itemDetailDlCardsHolderName);
            this.actionLayout.setVisibility(androidVisibilityItemDetailDlCardsIsDefaultTokenGONEVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full invalidate and not when
            // itemDetail changes.
            this.footerLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setItemDetail(CardListAdapter.CardItem itemDetail) {
        this.itemDetail = itemDetail;

        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so a new itemDetail redraws all text and
            // visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(CardListAdapter item) {
        this.item = item;

        synchronized (this) {
            // Bit 0x2 is outside every tested mask, so a new adapter redraws nothing and is only
            // used at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setItemDetail((CardListAdapter.CardItem) variable);
        } else if (16 == variableId) {
            setItem((CardListAdapter) variable);
        } else if (22 == variableId) {
            // safeUnbox turns a null Integer into 0 before setItemPosition stores it.
            setItemPosition(safeUnbox((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
