/*
 * Feeds a RecyclerView with one card per panel of the 498 response's points list.
 * onCreateViewHolder builds an empty vertical card, and PanelViewHolder adds three TextViews to
 * it. onBindViewHolder then writes a panel's title, text and button name into those views and
 * wires the tap. The click listener can be set at any time, because each tap reads the field only
 * when it happens.
 */
package com.raltevo.android.vhbuildertools.points;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.models.response.Interface498Response;
import com.raltevo.android.vhbuildertools.util.AppUtils;

import java.util.List;

/**
 * The points panels of the home page points card (498), one card each: title, text and the
 * panel button's name. A tap on a card goes to the PanelClickListener with its panel.
 */
public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PanelViewHolder> {

    /**
     * Must not be null, since getItemCount calls size on it; the list is kept as passed in, not
     * copied here.
     */
    private final List<Interface498Response.DO.Pnl.Panel> panels;
    private PanelClickListener panelClickListener;

    public PointsAdapter(List<Interface498Response.DO.Pnl.Panel> panels) {
        this.panels = panels;
    }

    public void setPanelClickListener(PanelClickListener panelClickListener) {
        this.panelClickListener = panelClickListener;
    }

    @Override
    public int getItemCount() {
        return panels.size();
    }

    @Override
    public PanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = AppUtils.dpToPx(12);
        card.setPadding(padding, padding, padding, padding);
        // Each card is 150 dp wide (converted through AppUtils.dpToPx) and as tall as its three
        // texts.
        card.setLayoutParams(new RecyclerView.LayoutParams(AppUtils.dpToPx(150), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PanelViewHolder(card);
    }

    @Override
    public void onBindViewHolder(PanelViewHolder holder, int position) {
        final Interface498Response.DO.Pnl.Panel panel = panels.get(position);
        holder.title.setText(panel.getTt());
        holder.text.setText(panel.getTxt());
        String buttonName = panel.getBtn() != null ? panel.getBtn().getName() : null;
        // Hidden when the panel has no button or the name is null or empty, and shown otherwise,
        // so a recycled holder does not keep the last panel's visibility.
        holder.button.setVisibility(TextUtils.isEmpty(buttonName) ? View.GONE : View.VISIBLE);
        holder.button.setText(buttonName);
        // Set again on every bind because holders are recycled; the captured panel is the one now
        // at this position. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelClickListener != null) {
                    panelClickListener.onPanelClick(panel);
                }
            }
        });
    }

    static class PanelViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView text;
        private final TextView button;

        /**
         * The order of addView fixes the on-screen order: title, then text, then button name.
         */
        PanelViewHolder(LinearLayout card) {
            super(card);
            title = new TextView(card.getContext());
            text = new TextView(card.getContext());
            button = new TextView(card.getContext());
            card.addView(title);
            card.addView(text);
            card.addView(button);
        }
    }
}
