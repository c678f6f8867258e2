/*
 * Binds a list of cards into RecyclerView rows and tracks which one is selected. Each constructor
 * registers the adapter with the AssetManager2 singleton, which pushes card images through
 * setAssets. Binding then finds each card's image by mapping its index to a catalog image id,
 * building that map lazily from the session's cards. A row tap comes back to onClick through the
 * position stored in the row's tag. It updates selectedPosition and, when a tag was given, reports
 * the card to the fragment found under that tag. Subclasses change selection behaviour through
 * updateSelectionState and setTitleSelectedVisibility.
 */
package com.elvevo.app.views.credit_card_selector;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.assets.CardImage;
import com.raltevo.android.vhbuildertools.cards.CardType;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSelectorAdapter extends RecyclerView.Adapter<CardSelectorAdapter.CardViewHolder> implements AssetManager2.AssetListener, View.OnClickListener {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show on the next
     * redraw.
     */
    protected List<com.elvevo.app.models.response.DO305.DLCards> cards;
    protected FragmentManager fragmentManager;
    /**
     * -1 means nothing is selected. The value is normally an adapter position, but getSelectedCard
     * also accepts a card index here.
     */
    protected int selectedPosition = -1;
    /**
     * An empty tag means taps update the highlight only and are reported to no fragment.
     */
    protected String tag = "";
    protected CardType cardType;
    /**
     * Catalog image id to image, as pushed by setAssets. It stays null until the first push, and
     * every row shows the fallback drawable until then.
     */
    protected Map<Integer, CardImage> assets;
    /**
     * Card index to catalog image id. It is built on the first bind after assets arrive and then
     * kept for the life of the adapter.
     */
    private Map<Integer, Integer> imageIds;

    public CardSelectorAdapter(List<com.elvevo.app.models.response.DO305.DLCards> cards, CardType cardType) {
        this.cards = cards;
        this.cardType = cardType;
        AssetManager2.getInstance().addListener(this);

    }

    /**
     * Use this constructor when taps must reach a fragment. The tag must be non-null, since
     * onClick calls tag.equals, and fragmentManager is needed whenever the tag is non-empty.
     */
    public CardSelectorAdapter(List<com.elvevo.app.models.response.DO305.DLCards> cards, CardType cardType, FragmentManager fragmentManager, String tag) {
        this.cards = cards;
        this.cardType = cardType;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        AssetManager2.getInstance().addListener(this);

    }

    /**
     * Wraps the one card in a new one-item list. No fragment manager or tag is set, so taps never
     * reach a fragment.
     */
    public CardSelectorAdapter(com.elvevo.app.models.response.DO305.DLCards card, CardType cardType) {
        cards = new ArrayList<>();
        cards.add(card);
        this.cardType = cardType;
        AssetManager2.getInstance().addListener(this);

    }

    /**
     * Returns null for a null or empty list. A later card with the same index overwrites an
     * earlier one. Example: a card with index 3 and catalog image 17 gives {3=17}.
     */
    public Map<Integer, Integer> buildImageIdMap(List<com.elvevo.app.models.response.DO305.DLCards> cardsList) {
        Map<Integer, Integer> returnVal = null;
        if (cardsList!=null && cardsList.size() > 0) {
            returnVal = new HashMap<Integer, Integer>();
            for (com.elvevo.app.models.response.DO305.DLCards card : cardsList) {
                /**
                 * Map index receives id
                 */
                returnVal.put(card.getIndex(), card.getCatalogImage());
            }
        }
        return returnVal;
    }

    /**
     * Any value below the list size is read as a position. A larger value is searched as a card
     * index: with 2 cards and selectedPosition 5, it returns the card whose getIndex() is 5, or
     * null if there is none.
     */
    public com.elvevo.app.models.response.DO305.DLCards getSelectedCard() {
        if(selectedPosition == -1)
            return null;
        if(selectedPosition < cards.size())//position
            return cards.get(selectedPosition);

        for (int i = 0; i < cards.size(); i++) {//index
            if(cards.get(i).getIndex() == selectedPosition){
                return cards.get(i);
            }
        }
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        // onClick reads this position back from the tag.
        holder.cardView.setTag(position);
        holder.position = position;
        /**
         * set card img
         */
        CardImage i = null;
        // Image lookup chain, for example: card index 3, then imageIds gives 17, then
        // assets.get(17), then its bitmap. Any missing link falls back to the default drawable.
        if (assets != null) {
            if (imageIds == null) {
                // Account info cards are preferred, with the session card list as the second
                // source. If both are missing or empty, imageIds stays null and the lookup is
                // retried on the next bind.
                if (AppSession.getInstance().getAccountInfo() != null) {
                    // Map index to id in hash
                    imageIds = buildImageIdMap(AppSession.getInstance().getAccountInfo().getCards());
                } else {
                    List<com.elvevo.app.models.response.DO305.DLCards> cards = AppSession.getInstance().getCards();
                    if (cards != null && cards.size()!=0) {
                        imageIds = buildImageIdMap(cards);
                    }
                }
            }
            if (imageIds != null && cards!=null && cards.get(position)!=null) {
                Integer id = imageIds.get(cards.get(position).getIndex());
                if (id != null) {
                    i = assets.get(id);
                }
            }
            if (i != null) {
                Bitmap bitmapAsset = i.getBitmap();
                if (bitmapAsset != null) {
                    holder.cardImage.setImageBitmap(bitmapAsset);
                } else {
                    holder.cardImage.setImageResource(R.drawable.leumi_icon);
                }
            } else {
                holder.cardImage.setImageResource(R.drawable.leumi_icon);
            }
        } else {
            holder.cardImage.setImageResource(R.drawable.leumi_icon);
        }

        /**
         * set card number
         */
        if (holder.numberText != null && cards!=null && cards.get(position)!=null) {
            // The format takes the card number first, then the name. The text is passed through
            // AppUtils.wrapRtlMark before display.
            String str = String.format(holder.dateText.getContext().getString(R.string.credit_card_selector_item_num_and_name_format), cards.get(position).getNumber(), cards.get(position).getName());
            str = AppUtils.wrapRtlMark(str);
            holder.numberText.setText(str);
        }

        /**
         * set card expire date
         */
        if (holder.dateText != null && cards.get(position).getExpDate()!=null && !"".equals(cards.get(position).getExpDate())) {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(String.format(holder.dateText.getContext().getString(R.string.credit_card_selector_exp_format), cards.get(position).getExpDate()));
        }else{
            holder.dateText.setVisibility(View.INVISIBLE);
        }

        // Only layouts with the extra view reach here. The loan text is formatted from its two
        // parts, and dateText is overwritten with the holder name. This runs after the expiry
        // step, so the holder name wins.
        if(holder.getExtraText()!=null){
            DO305.MySpannableString extraData = cards.get(position).getLoanExtraData();
            holder.getExtraText().setText(BudgetTextFormatter.format(extraData.getText(), Arrays.asList(extraData.getFirstPart(), extraData.getSecondPart())));
            holder.dateText.setText(cards.get(position).getHolderName());
        }
        if(holder.cardView != null){
            holder.cardView.setTag(position);
        }
        // Title first, then selection. The base updateSelectionState may set selectedPosition
        // while binding.
        setTitleSelectedVisibility(holder,position);
        updateSelectionState(holder, position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // The layout is chosen by card type, and HCE_MULTI_CARDS shares the HCE success row
        // layout.
        switch (cardType) {
            case CARD_SMALL:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_small, null);
                break;
            case CARD_MEDIUM_SINGLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_medium_single, null);
                break;
            case HCE_SUCCESS_SINGLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_hce_success, null);
                break;
            case HCE_MULTI_CARDS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_hce_success, null);
                break;
            case HCE_UNITED_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_united, null);
                break;
            case LOAN_FIXED:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.credit_card_selector_item_fix, null);
                break;
        }
        return new CardViewHolder(view);
    }

    /**
     * Only a card marked main shows the title. Other cards hide it as INVISIBLE, keeping its
     * space.
     */
    protected void setTitleSelectedVisibility(CardViewHolder holder, int position){
        if(cards.get(position).isMain()){
            if(holder.titleSelectedText!= null){
                holder.titleSelectedText.setVisibility(View.VISIBLE);
            }
        }else {
            if(holder.titleSelectedText!= null) {
                holder.titleSelectedText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Redraws every row so each icon is recomputed against the new value.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * While nothing is selected, the first main card to be bound becomes the selection. For
     * example, with selectedPosition -1 and row 2 main, selectedPosition becomes 2 and later binds
     * compare against 2.
     */
    protected void updateSelectionState(CardViewHolder holder, int position) {
        if (selectedPosition == -1 && cards.get(position).isMain()) {
            selectedPosition = position;
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else if (selectedPosition == position) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // This is the adapter position stored by onBindViewHolder.
        int position = (int) view.getTag();
        if (cardType == null) {
            return;
        }
        // Only these five types select on tap. Any other type leaves the switch without doing
        // anything.
        switch (cardType) {
            case HCE_MULTI_CARDS:
            case HCE_MEDIUM_LIST:
            case CARD_SMALL:
            case LOAN_FIXED:
            case HCE_UNITED_LIST:
                selectedPosition = position;
                notifyDataSetChanged();
                // Scrolls the tapped row into view when it lies outside the first-to-last visible
                // range. This requires the parent's layout manager to be a LinearLayoutManager, or
                // the cast fails.
                if(view.getParent() instanceof RecyclerView){
                    View recyclerView=(View)view.getParent();
                   LinearLayoutManager layoutManager=( LinearLayoutManager)((RecyclerView)recyclerView).getLayoutManager();
                   int first =layoutManager.findFirstVisibleItemPosition();
                   int last=layoutManager.findLastVisibleItemPosition();
                   if(position<first||position>last){
                       layoutManager.scrollToPosition(position);
                   }
                }

                // With no tag, the tap stops after the visual update.
                if (tag.equals("")) {
                    return;
                }

                // If no fragment is found under the tag, nothing is reported. A fragment that does
                // not implement CardClickListener throws instead. When it does, onCardClicked runs
                // before onCardSelected.
                Fragment blankFragment = fragmentManager.findFragmentByTag(tag);
                if (blankFragment != null) {
                    if (blankFragment instanceof CardClickListener) {
                        // The id passed on is the card's own index, not its row position.
                        int cardId = cards.get(selectedPosition).getIndex();
                        ((CardClickListener) blankFragment).onCardClicked(cardId, cards.get(selectedPosition));
                        ((CardClickListener) blankFragment).onCardSelected(selectedPosition);
                    } else {
                        throw new IllegalArgumentException(blankFragment.toString()
                                + " does not implement CardClickListener");
                    }
                }
                break;
        }
    }

    @Override
    public void setAssets(Map<Integer, CardImage> cardImages) {
        assets = cardImages;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the fragment registered under the adapter's tag. A tap calls onCardClicked
     * with the card's index and the card itself, then onCardSelected with the row position.
     */
    public interface CardClickListener {
        void onCardClicked(int cardId, com.elvevo.app.models.response.DO305.DLCards card);

        void onCardSelected(int selectedPosition);
    }

    /**
     * Every row view comes from onCreateViewHolder. A view looked up by id is null when the row
     * layout lacks that id. The whole row sends its clicks to the enclosing adapter.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public View selectedIcon;
        public ImageView cardImage;
        public TextView numberText, dateText, titleSelectedText;
        public int position;
        public View cardView;
        private final TextView extraText;

        public CardViewHolder(View itemView) {
            super(itemView);
            this.selectedIcon = itemView.findViewById(R.id.credit_card_selector_small_item_selected_icon);
            this.cardImage = itemView.findViewById(R.id.credit_card_selector_asset_item_card_icon);
            this.numberText = itemView.findViewById(R.id.credit_card_selector_asset_item_number);
            this.extraText = itemView.findViewById(R.id.credit_card_selector_asset_item_extra);
            this.dateText = itemView.findViewById(R.id.credit_card_selector_asset_item_date);
            this.cardView = itemView;
            this.cardView.setOnClickListener(CardSelectorAdapter.this);
            this.titleSelectedText = itemView.findViewById(R.id.credit_card_selector_item_title_selected);
        }

        private TextView getExtraText() {
            return extraText;
        }
    }
}
