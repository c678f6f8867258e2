/*
 * Binds an Interface648Response.MyMaxCard to a card layout and sends clicks on the card container
 * to a CardActionListener. setCard and setPresenter store their values and set separate dirty
 * bits. executeBindings uses the card to fill the texts, show or hide the asterisk row, and set
 * the blocked overlay and badge. onItemClick reads both values at click time and passes the card's
 * index, action and status to onCardAction. One IndexedClickListener, built in the constructor, is
 * attached to the container on full refreshes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.mymax.CardActionListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.elvevo.app.models.response.Interface648Response;
import com.elvevo.app.views.ColorCircle;

public class MyMaxCardBinding extends RowFamilyCardBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six views that have ids but no binding expressions get slots 8 to 13 of the
        // fourteen-slot array, which the constructor passes to the superclass.
        sViewsWithIds.put(com.renletix.leumicard.R.id.profile_icon_container, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.profile_icon_background, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.profile_icon, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.family_texts_layout, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.red_dot, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.arrow, 13);
    }
    // views
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final ConstraintLayout containerLayout;
    private final View.OnClickListener cardClickListener;
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public MyMaxCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyMaxCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[10]
                , (ColorCircle) bindings[9]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[12]
                , (TextView) bindings[5]
        );
        this.title.setTag(null);
        this.container.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Slot 6 is the row that is hidden when the asterisk text is empty.
        this.containerLayout = (ConstraintLayout) bindings[6];
        this.containerLayout.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        this.badge.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // listeners
        this.cardClickListener = new IndexedClickListener(this, 1);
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
            // 0x4 is the full-refresh bit; 0x2 marks the card and 0x1 the presenter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // presenter
        CardActionListener presenter = this.presenter;
        // card
        Interface648Response.MyMaxCard card = this.card;

        // A click with no presenter or no card is dropped; both are read here rather than at bind
        // time, so later setter calls take effect without attaching the listener again.
        if((presenter != null) && (card != null)) {
            presenter.onCardAction(card.getCardIndex(), card.getAction(), card.getStatus());
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // card.getAsteriskText()
        java.lang.String cardAsteriskText = null;
        // card.getSubtitle()
        java.lang.String cardSubtitle = null;
        // card.getStatus()
        int cardStatus = 0;
        // card.getStatus() == 1
        boolean cardStatusBlocked = false;
        // card.getStatus() == 1 ? block_overlay : null
        Drawable containerBackground = null;
        // card.getStatus() == 1 ? View.VISIBLE : View.GONE
        int cardStatusBlockedViewVISIBLEViewGONE = 0;
        // card.getTitle()
        java.lang.String cardTitle = null;
        // card
        Interface648Response.MyMaxCard card = this.card;
        // card.getRemainingMoneyText()
        java.lang.String cardRemainingMoneyText = null;
        // cardAsteriskText != null && cardAsteriskText.isEmpty()
        boolean cardAsteriskTextEmpty = false;
        // cardAsteriskTextEmpty ? View.GONE : View.VISIBLE
        int cardAsteriskTextIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x6 covers a card change and a full refresh, so a presenter change alone skips all
        // view work; with a null card every text stays null and the status stays 0.
        if((dirtyFlags & 0x6L) != 0) {
            if(card != null) {
                cardTitle = card.getTitle();
                cardAsteriskText = card.getAsteriskText();
                cardStatus = card.getStatus();
                cardSubtitle = card.getSubtitle();
                cardRemainingMoneyText = card.getRemainingMoneyText();
            }

            // Only a non-null empty string counts as empty. Example: asterisk text "" hides
            // containerLayout; null leaves the row visible with no text, and any non-empty text is
            // shown in label.
            if (cardAsteriskText != null) {
                cardAsteriskTextEmpty = cardAsteriskText.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(cardAsteriskTextEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // status 1 shows the block overlay and the badge
            cardStatusBlocked = cardStatus == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(cardStatusBlocked) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }

            cardAsteriskTextIsEmptyViewGONEViewVISIBLE = cardAsteriskTextEmpty ? View.GONE : View.VISIBLE;
            // The overlay is loaded with the container's own context only for status 1; any other
            // status, including 0 from a null card, sets a null background and removes whatever
            // background the container had, such as an earlier overlay.
            containerBackground = cardStatusBlocked
                    ? AppCompatResources.getDrawable(container.getContext(), com.renletix.leumicard.R.drawable.block_overlay)
                    : null;
            cardStatusBlockedViewVISIBLEViewGONE = cardStatusBlocked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title view shows the card's subtitle and the value view its title; label and
            // caption take the asterisk and remaining-money texts.
            TextViewBindingAdapter.setText(this.title, cardSubtitle);
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.containerLayout.setVisibility(cardAsteriskTextIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.label, cardAsteriskText);
            TextViewBindingAdapter.setText(this.value, cardTitle);
            this.badge.setVisibility(cardStatusBlockedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.caption, cardRemainingMoneyText);
        }
        // The listener is attached only on full refreshes, including the one the constructor
        // requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(cardClickListener);
        }
    }
        @Override
        public void setCard(@Nullable Interface648Response.MyMaxCard Card) {
            this.card = Card;
            synchronized(this) {
                // Bit 0x2 falls inside the 0x6 mask, so the next pass refreshes every view that
                // depends on the card.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        @Override
        public void setPresenter(@Nullable CardActionListener Presenter) {
            this.presenter = Presenter;
            synchronized(this) {
                // Bit 0x1 lies outside every mask in executeBindings; the new presenter is used on
                // the next click.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setCard((Interface648Response.MyMaxCard) variable);
        } else if (16 == variableId) {
            setPresenter((CardActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
