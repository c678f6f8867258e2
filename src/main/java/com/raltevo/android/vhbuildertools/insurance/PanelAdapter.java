/*
 * Adapter that shows one InsuranceCardView per panel and coordinates expansion across all cards
 * through one shared ExpandCallback. The callback keeps a count of expanded cards. When the first
 * card expands, it refreshes the details of the cards on screen. A further expansion leaves the
 * count at one and notifies the other on-screen cards. When the count drops back to zero, the
 * details are refreshed as collapsed. setItemListener must be called before any card expands,
 * because the callback calls that listener.
 */
package com.raltevo.android.vhbuildertools.insurance;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.expand.ExpandCallback;
import com.elvevo.app.models.response.Interface526ResponseNew;

import java.util.ArrayList;
import java.util.List;

public class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.PanelHolder> {

    /**
     * Package-private; setPanels replaces it with the caller's list without copying it.
     */
    List<Interface526ResponseNew.Pnl> panels = new ArrayList<>();
    private int expandedCount = 0;
    /**
     * Stays null until the adapter is attached; the callback loops dereference it.
     */
    private RecyclerView recyclerView = null;

    private InsuranceAdapter.InsuranceItemListener itemListener;

    public void setItemListener(InsuranceAdapter.InsuranceItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setPanels(List<Interface526ResponseNew.Pnl> panels) {
        this.panels = panels;
        // Rebinds every visible row, since the new list may differ completely.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PanelHolder holder, int position) {
        Interface526ResponseNew.Pnl panel = panels.get(position);
        // Stores the panel type, autoboxed to an Integer, so the callback can compare it with the
        // type of the card that expanded.
        holder.cardView.setTag(panel.getType());
        holder.cardView.toggleEnabled = panel.getShowSeparator();
        holder.cardView.bindPanel(panel, itemListener);
    }

    @NonNull
    @Override
    public PanelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card gets the same cardListener, which is what lets it count expansions across
        // cards.
        return new PanelHolder(new InsuranceCardView(parent.getContext(), cardListener));
    }

    @Override
    public int getItemCount() {
        return this.panels.size();
    }

    // anonymously listening to all panels expansions
    public final ExpandCallback cardListener = new ExpandCallback() {
        @Override
        public void onExpandChanged(boolean expanded) {
            expandedCount = 0;
            for (int i = 0; i < getItemCount(); i++) {
                // Returns null for positions that are not laid out; the instanceof check skips
                // them, so only cards on screen collapse.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof PanelHolder) {
                    ((PanelHolder) holder).cardView.collapse(false);
                }
            }
            itemListener.onExpandChanged(false);
        }


        @Override
        public void onExpandChangedForType(boolean expanded, int type) {
            if (expanded) {
                // The first expansion moves the count from 0 to 1 and refreshes the on-screen
                // cards as expanded.
                expandedCount = ++expandedCount;
                if (expandedCount == 1) {
                    for (int i = 0; i < getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder instanceof PanelHolder) {
                            ((PanelHolder) holder).cardView.refreshDetails(true);
                        }
                    }
                } else {
                    // A second expansion moves the count from 1 to 2, then straight back to 1, so
                    // the count stays at one while another card is open.
                    expandedCount = --expandedCount;
                    for (int i = 0; i < getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder instanceof PanelHolder) {
                            // Unboxes the tag set in onBindViewHolder; only cards of a different
                            // type from the one that expanded are notified.
                            if (((Integer) ((PanelHolder) holder).cardView.getTag()) != type) {
                                ((PanelHolder) holder).cardView.onVisibilityChanged(true);
                            }
                        }
                    }
                }
                itemListener.onExpandChanged(true);
            } else {
                expandedCount = --expandedCount;
                // A collapse from 1 reaches 0, which refreshes the on-screen cards as collapsed
                // and tells the listener.
                if (expandedCount == 0) {
                    for (int i = 0; i < getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder instanceof PanelHolder) {
                            ((PanelHolder) holder).cardView.refreshDetails(false);
                        }
                    }
                    itemListener.onExpandChanged(false);
                }
            }

        }
    };

    static class PanelHolder extends RecyclerView.ViewHolder {
        private final InsuranceCardView cardView;

        public PanelHolder(@NonNull InsuranceCardView itemView) {
            super(itemView);
            this.cardView = itemView;
        }
    }
}
