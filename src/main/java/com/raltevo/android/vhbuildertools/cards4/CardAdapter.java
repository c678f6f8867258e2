/*
 * Shows CardDetails rows in a RecyclerView through the data-bound HomeDebitItemBinding layout.
 * setCards copies the given list into the adapter's own list and rebinds everything. Each bound
 * row receives its CardDetails as itemModel and the shared listener as detailModel, so the layout
 * sends its clicks to CardAdapterListener. Row width is chosen when a holder is created, from how
 * many cards the adapter holds at that moment.
 */
package com.raltevo.android.vhbuildertools.cards4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.HomeDebitItemBinding;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;

import java.util.LinkedList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each adapter instance holds its own list, which starts empty.
     */
    private List<CardDetails> cards;

    /**
     * One listener serves every row; it is set in the constructor and never replaced.
     */
    private final CardAdapter.CardAdapterListener listener;

    public interface CardAdapterListener {
        void onCardAction(View v, String action, String proposalId);

        void onCardSelected(CardDetails cardDetails);

        void onMessage(String message);
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private final HomeDebitItemBinding binding;

        CardViewHolder(@NonNull HomeDebitItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Sized once, here. A holder created while the list held one card keeps the wide size
            // after a later setCards adds more, because bindCard does not call resizeView.
            resizeView(binding.getRoot());
        }
    }

    public CardAdapter(@NonNull CardAdapter.CardAdapterListener listener) {
        cards = new LinkedList<>();
        this.listener = listener;
    }

    void resizeView(View view) {

        // Non-null because onCreateViewHolder inflates with the parent as root and attachToRoot
        // false, which gives the root layout params generated by the parent.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With exactly one card, the width is ScreenPercent.percentOfWidth(100.0) less 40dp. With
        // zero or several cards, it is a fixed 270dp. Height is 260dp in both branches.
        if (cards.size() == 1) {
            layoutParams.height = AppUtils.dpToPx(260);
            layoutParams.width = (ScreenPercent.percentOfWidth(100.0) - AppUtils.dpToPx(40));
        }else{
            layoutParams.height = AppUtils.dpToPx(260);
            layoutParams.width = AppUtils.dpToPx(270);
        }
        view.setLayoutParams(layoutParams);
    }

    private void bindCard(@NonNull CardViewHolder holder, int position){
        final CardDetails cardDetails = cards.get(position);
        holder.binding.setItemModel(cardDetails);
        holder.binding.setDetailModel(listener);
        // Applies itemModel and detailModel now instead of on the next frame, so a recycled row
        // does not briefly show the previous card's values.
        holder.binding.executePendingBindings();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CardViewHolder.
        bindCard((CardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeDebitItemBinding binding = HomeDebitItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CardAdapter.CardViewHolder(binding);
    }

    public CardDetails getCard(int position) {
        // An out-of-range position throws IndexOutOfBoundsException.
        // The card at that place among the cards (CardDetails.getPosition, as DebitsAdapter.getCardAt finds it), not a header row.
        return cards.stream().filter(card -> card.getPosition() == position && card.getDlCards() != null).findFirst().orElse(cards.get(position));
    }

    public void setCards(@NonNull List<CardDetails> cards) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the adapter until setCards is called again.
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
