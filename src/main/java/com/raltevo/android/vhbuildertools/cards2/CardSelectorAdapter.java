/*
 * Binds a list of cards to RecyclerView rows, each showing the card number and name, an optional
 * expiry date, an image from the shared asset map or a fallback icon, and a selection mark. In
 * multi-select mode, tapping a row toggles that card in selectedCards, reports the whole list to
 * the SelectionListener, and scrolls the row into view if needed. After showSingleCard, the mark
 * is always shown and no click handler is attached. The adapter registers with AssetManager2 when
 * constructed, and every row is redrawn when setAssets delivers images.
 */
package com.raltevo.android.vhbuildertools.cards2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.assets.CardImage;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305.DLCards;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardSelectorAdapter extends RecyclerView.Adapter<CardSelectorAdapter.CardViewHolder>
        implements AssetManager2.AssetListener {

    /**
     * Backs every adapter position. updateCards and showSingleCard replace the whole list.
     */
    private List<DLCards> cards;
    /**
     * Holds cards in the order they were tapped. The same list object is passed to the listener on
     * each change, and updateCards resets it to empty.
     */
    private List<DLCards> selectedCards;
    /**
     * Asset images keyed by each card's asset id. It stays null until AssetManager2 calls
     * setAssets, and until then every row shows the fallback icon.
     */
    private Map<Integer, CardImage> cardAssets;
    private SelectionListener listener;
    /**
     * Set to true by showSingleCard. Nothing in this class sets it back, so updateCards keeps
     * whichever mode is active.
     */
    private boolean singleCardMode;

    public CardSelectorAdapter(SelectionListener listener) {
        cards = new ArrayList<>();
        this.listener = listener;
        selectedCards = new ArrayList<>();

        AssetManager2.getInstance().addListener(this);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_card_selector_item, parent, false);
        return new CardViewHolder(rowView);
    }

    private DLCards getCard(int position) {
        return cards.get(position);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        final DLCards card = getCard(position);

        // The format string takes the card number first, then the card name.
        String name = holder.numberText.getContext().getString(R.string.credit_card_selector_item_num_and_name_format);

        String text = String.format(name,
            card.getNumber(),
            card.getCardName());
        text = AppUtils.wrapRtlMark(text);
        holder.numberText.setText(text);
        // A null or empty expiry date hides the date view with GONE, so it takes no space. Both
        // branches set visibility because recycled holders keep the state from their previous
        // card.
        if (!TextUtils.isEmpty(card.getExpirationDate())) {
            String cExpiredFormat = holder.dateText.getContext().getString(R.string.credit_card_selector_exp_format);
            holder.dateText.setText(String.format(cExpiredFormat, card.getExpirationDate()));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        // The fallback icon is used both when there is no map entry for the asset id and when the
        // entry has no bitmap yet.
        if (cardAssets != null && cardAssets.get(card.getAssetId()) != null) {
            Bitmap image = cardAssets.get(card.getAssetId()).getBitmap();
            if (image != null) {
                holder.cardImage.setImageBitmap(image);
            } else {
                holder.cardImage.setImageResource(R.drawable.leumi_icon);
            }
        } else {
            holder.cardImage.setImageResource(R.drawable.leumi_icon);
        }

        if (singleCardMode) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // The click handler reads the position from this tag rather than from the bind
            // argument.
            holder.itemView.setTag(position);
            // Restores the mark on rebinding from selectedCards.contains, which relies on DLCards
            // equality. The click handler below treats this mark as the card's selection state.
            holder.selectedIcon.setVisibility(selectedCards.contains(card) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // A hidden mark means the card is unselected, so it is added. A visible mark
                    // means it is removed. The add happens only while the mark is hidden, so the
                    // same card is not added twice through this path.
                    if (holder.selectedIcon.getVisibility() == View.GONE) {
                        selectedCards.add(card);
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onSelectionChanged(selectedCards);
                        }
                    } else {
                        selectedCards.remove(card);
                        holder.selectedIcon.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onSelectionChanged(selectedCards);
                        }
                    }
                    // scroll the selected item into view, just to make sure
                    // that all the selected item are in view.
                    if (v.getParent() instanceof RecyclerView) {
                        LinearLayoutManager manager =
                            (LinearLayoutManager) ((RecyclerView) v.getParent())
                                .getLayoutManager();
                        int firstVisible = manager.findFirstVisibleItemPosition();
                        int lastVisible = manager.findLastVisibleItemPosition();
                        // Scrolls only when the tapped row lies outside the visible range. For
                        // example, with rows 2 to 5 visible, tapping position 7 scrolls to 7, and
                        // tapping 4 does nothing. The cast above requires the parent's layout
                        // manager to be a LinearLayoutManager.
                        if (position < firstVisible || position > lastVisible) {
                            manager.scrollToPosition(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Shows one card in a fresh one-element list and leaves selectedCards as it was.
     */
    public void showSingleCard(DLCards card) {
        singleCardMode = true;
        cards = new ArrayList<>();
        cards.add(card);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, not a copy, and clears any previous selection without
     * notifying the listener.
     */
    public void updateCards(List<DLCards> cards) {
        selectedCards = new ArrayList<>();
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public void setAssets(Map<Integer, CardImage> assets) {
        cardAssets = assets;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four row views once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView numberText;
        private ImageView cardImage;
        private ImageView selectedIcon;

        public CardViewHolder(View v) {
            super(v);
            dateText = v.findViewById(R.id.multi_card_date);
            numberText = v.findViewById(R.id.multi_card_number);
            cardImage = v.findViewById(R.id.multi_card_item_view);
            selectedIcon = v.findViewById(R.id.multi_card_selected_icon);
        }
    }
}
