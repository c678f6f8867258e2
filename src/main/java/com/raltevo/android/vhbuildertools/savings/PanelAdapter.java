/*
 * Horizontal list adapter that shows savings panels, keeping its own list that setPanels replaces
 * as a whole before rebinding every row. Every row is a PanelViewHolder built from a
 * RowSavingsBinding. It fills the texts from one panel and shows an info icon only when the panel
 * has tooltip text. A tap on the row's action title is forwarded to the SavingsListener passed to
 * the constructor, which receives no panel.
 */
package com.raltevo.android.vhbuildertools.savings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.RowSavingsBinding;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.elvevo.app.models.response.Interface527Response;

import java.util.ArrayList;
import java.util.List;

class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.BasePanelViewHolder> {

    interface SavingsListener {
        void onActionRequested();
    }

    private final SavingsListener listener;
    /**
     * Owned by the adapter: setPanels copies the caller's elements in, so later changes to the
     * caller's list do not show up here.
     */
    private final List<Interface527Response.DO.Pnl.Panel> panels = new ArrayList<>();

    public PanelAdapter(SavingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BasePanelViewHolder holder, int position) {
        holder.bindPanel(panels.get(position));
    }

    @NonNull
    @Override
    public BasePanelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowSavingsBinding binding = RowSavingsBinding.inflate(inflater, parent, false);
        // viewType is ignored because there is one row layout. attachToParent is false because
        // RecyclerView adds the row view itself.
        return new PanelViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPanels(@NonNull List<Interface527Response.DO.Pnl.Panel> panels) {
        this.panels.clear();
        this.panels.addAll(panels);
        // Without a diff, a full refresh is the only way to show the replaced list, hence the
        // suppressed lint warning.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return panels.size();
    }

    abstract static class BasePanelViewHolder extends RecyclerView.ViewHolder {

        public BasePanelViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bindPanel(Interface527Response.DO.Pnl.Panel panel);
    }

    /**
     * Not static, so bound rows can reach the adapter's listener field.
     */
    class PanelViewHolder extends BasePanelViewHolder {
        private final RowSavingsBinding binding;

        public PanelViewHolder(@NonNull RowSavingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void showTooltip(Interface527Response.DO.Pnl.Panel panel, View v) {
            // The tooltip is anchored to the icon's parent view, not to the icon itself.
            View parent = (View) v.getParent();
            TooltipHelper.show(parent, panel.getToolTip());
        }

        private void onActionClicked(View view) {
            listener.onActionRequested();
        }

        @Override
        void bindPanel(Interface527Response.DO.Pnl.Panel panel) {
            binding.statusText.setText(panel.getTitle());
            binding.dateText.setText(panel.getDepositTxt());
            binding.amountText.setText(panel.getBalanceTxt());
            // Visibility is set in both branches because a recycled holder may still carry the
            // icon state of an earlier panel. An empty tooltip hides the icon and leaves its old
            // click listener in place.
            if (panel.getToolTip().isEmpty()) {
                binding.icon.setVisibility(View.GONE);
            } else {
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setOnClickListener(v -> showTooltip(panel, v));
            }
            binding.subtitleText.setText(panel.getBalance());
            binding.titleText.setText(panel.getBtn().getName());
            // The callback carries no panel or position, so the listener cannot tell which row was
            // tapped.
            binding.titleText.setOnClickListener(this::onActionClicked);
        }
    }
}
