/*
 * Shows a horizontal-style list of DO305 cards, each with its number, name, optional expiry, card
 * image and a selection icon. The constructor registers the adapter with the AssetManager2
 * singleton. When images arrive through setAssets, every row is rebound. On bind, each row is
 * filled, then updateSelectionIcon and bindClick run. These two hooks are overridden by the
 * multi-select subclass. In single mode, a tap stores the position in selectedPosition, rebinds
 * every row, scrolls the row into view if needed and reports the card's index to the listener.
 */
package com.raltevo.android.vhbuildertools.cardselector;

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
import com.elvevo.app.models.response.DO305;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreditCardSelectorAdapter extends RecyclerView.Adapter<CreditCardSelectorAdapter.CardViewHolder> implements AssetManager2.AssetListener {

    /**
     * Package-visible so the multi-select subclass can read cards by position. The list passed in
     * is used directly, not copied.
     */
    List<DO305.DLCards> cards;
    /**
     * Stays null until the first setAssets call and is keyed by a card's catalog image id. Rows
     * without a matching bitmap show the default icon.
     */
    private Map<Integer, CardImage> cardImages;
    private OnCardSelectedListener listener;
    /**
     * -1 means nothing is chosen yet. Binding may replace it with the main card's position.
     */
    private int selectedPosition = -1;


    class CardViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView, numberView, titleView;
        private ImageView imageView;
        protected ImageView selectedIcon;

        CardViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.dl_card_item_card_date);
            numberView = (TextView) v.findViewById(R.id.dl_card_item_card_number);
            titleView = (TextView) v.findViewById(R.id.dl_card_item_card_title_selected);
            imageView = (ImageView) v.findViewById(R.id.dl_card_item_card_view);
            selectedIcon = (ImageView) v.findViewById(R.id.dl_card_item_card_selected_icon);
        }
    }

    private DO305.DLCards getCard(int position) {
        return cards.get(position);
    }


    /**
     * Returns null both when nothing is selected and when the stored position is out of range. For
     * example, position 3 with 2 cards gives null.
     */
    public DO305.DLCards getSelectedCard() {
        if (selectedPosition == -1)
            return null;
        if (selectedPosition < cards.size())
            return getCard(selectedPosition);
        return null;
    }

    public CreditCardSelectorAdapter(List<DO305.DLCards> list,
                                     OnCardSelectedListener listener) {
        super();
        cards = list;
        this.listener = listener;
        // Registers with a process-wide singleton so image updates reach this adapter through
        // setAssets.
        AssetManager2.getInstance().addListener(this);
    }

    /**
     * Wraps a single card in a new list, so getItemCount is 1 and getSelectedCard can only return
     * that card.
     */
    public CreditCardSelectorAdapter(DO305.DLCards cards2,
                                     OnCardSelectedListener listener) {
        super();
        cards = new ArrayList<>();
        cards.add(cards2);
        this.listener = listener;
        AssetManager2.getInstance().addListener(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBindViewHolder(CardViewHolder holder, int position) {

        DO305.DLCards card = getCard(position);
        holder.titleView.setVisibility(card.isMain() ? View.VISIBLE : View.INVISIBLE);


        String text = String.format(
                holder.numberView.getContext()
                        .getString(R.string.credit_card_selector_item_num_and_name_format),
                card.getNumber(),
                card.getName());

        // The formatted text, built from a string resource holding the card number and name, is
        // passed to AppUtils.wrapRtlMark before it is shown.
        text = AppUtils.wrapRtlMark(text);
        holder.numberView.setText(text);

        // An empty or null expiry hides the date view with GONE, so it takes no space. Otherwise
        // the date is formatted into its resource string and the view is shown again, since
        // recycled rows may have been hidden.
        if(!TextUtils.isEmpty(card.getExpDate())){
            String formatCardDate = holder.dateView.getContext().getString(R.string.credit_card_selector_exp_format);
            holder.dateView.setText(String.format(formatCardDate, card.getExpDate()));
            holder.dateView.setVisibility(View.VISIBLE);
        }else{
            holder.dateView.setVisibility(View.GONE);}

        // Falls back to the default icon both when there is no entry for this catalog image and
        // when an entry exists but its bitmap is null.
        if (cardImages != null && cardImages.get(card.getCatalogImage()) != null) {
            Bitmap bitmap = cardImages.get(card.getCatalogImage()).getBitmap();
            if (bitmap != null)
                holder.imageView.setImageBitmap(bitmap);
            else
                holder.imageView.setImageResource(R.drawable.leumi_icon);
        } else
            holder.imageView.setImageResource(R.drawable.leumi_icon);

        // The selection icon is updated before the click is bound, and both are hooks that
        // subclasses override.
        updateSelectionIcon(holder, position);
        bindClick(holder, position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so layout params come from the inflated root
        // without the RecyclerView's parent params.
        return new CardViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.dl_card_selector_item, null));
    }

    /**
     * Scrolls only when the row lies outside the first to last visible range, and only if the
     * view's parent is a RecyclerView. It assumes a LinearLayoutManager.
     */
    void scrollIntoView(View v, int position) {
        if (v.getParent() instanceof RecyclerView) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) ((RecyclerView)v.getParent()).getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (position < first || position > last) {
                layoutManager.scrollToPosition(position);
            }
        }
    }

    void bindClick(final CardViewHolder card, int position) {
        card.itemView.setTag(position);
        card.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                // The listener receives the card's own index, not the adapter position, together
                // with the card.
                selectedPosition = pos;
                notifyDataSetChanged();
                scrollIntoView(v, pos);
                if (listener != null)
                    listener.onCardSelected(getCard(pos).getIndex(), getCard(pos));
            }
        });
    }

    /**
     * Sets the selection from outside and rebinds. The value is not range-checked here;
     * getSelectedCard returns null for an out-of-range value.
     */
    public void setSelected(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Has a side effect during binding: the first main card bound while nothing is selected
     * becomes selectedPosition. Which card this picks depends on bind order, not on list order.
     */
    void updateSelectionIcon(CardViewHolder card, int position) {
        // special case, nothing was selected, select main if found
        if (selectedPosition == -1 && getCard(position).isMain()) {
            selectedPosition = position;
            card.selectedIcon.setVisibility(View.VISIBLE);
        } else if (selectedPosition == position)
            card.selectedIcon.setVisibility(View.VISIBLE);
        else
            card.selectedIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void setAssets(Map<Integer, CardImage> assetsList) {
        cardImages = assetsList;
        notifyDataSetChanged();
    }
}
