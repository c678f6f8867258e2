/*
 * Shows one InsurancePanelView per panel and passes each the item listener, so item taps reach it.
 * All panel views share one expand listener. setPanels replaces the list and redraws every row.
 * setListener must come before binding for the views to get the listener. The expand listener uses
 * the RecyclerView captured in onAttachedToRecyclerView.
 */
package com.raltevo.android.vhbuildertools.insurance4;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.panels.InsurancePanelView;
import com.elvevo.app.models.response.Interface643Response;

import java.util.ArrayList;
import java.util.List;

public class PanelsAdapter extends RecyclerView.Adapter<PanelsAdapter.PanelViewHolder> {

    private int position = 0;
    private RecyclerView recyclerView = null;
    List<Interface643Response.Pnl> panels = new ArrayList<>();
    private InsuranceItemsAdapter.InsuranceItemListener listener;

    @Override
    public void onBindViewHolder(@NonNull PanelViewHolder panelViewHolder, int i) {
        Interface643Response.Pnl panelModel = panels.get(i);
        // Each panel view is tagged with its panel type.
        panelViewHolder.panelView.setTag(panelModel.getType());
        panelViewHolder.panelView.showSeparator = panelModel.isShowSeparator();
        panelViewHolder.panelView.bind(panelModel, listener);
    }

    @NonNull
    @Override
    public PanelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new PanelViewHolder(new InsurancePanelView(parent.getContext(), toggleListener));
    }

    public void setListener(InsuranceItemsAdapter.InsuranceItemListener listener) {
        this.listener = listener;
    }

    public void setPanels(List<Interface643Response.Pnl> panelModels) {
        this.panels = panelModels;
        // A full refresh, because the new list may differ in size and content.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return panels.size();
    }

    static class PanelViewHolder extends RecyclerView.ViewHolder {

        private final InsurancePanelView panelView;

        public PanelViewHolder(@NonNull InsurancePanelView itemView) {
            super(itemView);
            this.panelView = itemView;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public final ExpandListener toggleListener = new ExpandListener() {
        @Override
        public void onExpandChanged(boolean opened, int viewGroup) {
            // Only the first panel reacts to the expand state
            RecyclerView.ViewHolder vg = recyclerView.findViewHolderForAdapterPosition(0);
            // When position 0 is off-screen or not bound, the lookup returns null, so the change
            // is neither applied nor counted.
            if (vg instanceof PanelViewHolder) {
                ((PanelViewHolder) vg).panelView.setExpanded(opened);
                listener.onCheckedChanged(opened);
            }

        }
    };
}
