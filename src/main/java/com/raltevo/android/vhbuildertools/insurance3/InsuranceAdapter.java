/*
 * Shows insurance and upsell panels as RecyclerView rows. getItemViewType returns each panel's own
 * type, onCreateViewHolder turns type 3 into an insurance row and any other type into an upsell
 * row, and onBindViewHolder hands the panel to that holder's bind. Taps on bound rows go to the
 * PanelListener given to the constructor. The holder constructors read the shared panel list, so a
 * holder built while exactly one panel is held gets a fixed single-card size.
 */
package com.raltevo.android.vhbuildertools.insurance3;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.RowInsuranceBinding;
import com.raltevo.android.vhbuildertools.bindings.RowUpsellBinding;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.elvevo.app.models.response.Interface526Response.Btn;
import com.elvevo.app.models.response.Interface526Response.InsuranceItems;
import com.elvevo.app.models.response.Interface526Response.Pnl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.PanelHolder> {

    /**
     * Adapter-owned list; setPanels copies the caller's elements into it, so later changes to the
     * caller's list are not seen until setPanels runs again.
     */
    private final List<Pnl> panels = new ArrayList<>();
    private final PanelListener listener;

    /**
     * Row tap callback: onPanelAction carries isLink true when an insurance row's detail text is
     * tapped and false for its label button, while onUpsellAction fires when an upsell row is
     * tapped anywhere.
     */
    public interface PanelListener {
        void onPanelAction(Pnl pnl, boolean isLink);
        void onUpsellAction(Pnl pnl);
    }

    public InsuranceAdapter(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * Runs only from the holder constructors, so the size depends on the panel count when the
     * holder is created, not when it is bound. With one panel the row is 260dp high and
     * widthPercent(100.0) minus 40dp wide; otherwise the inflated params are kept.
     */
    private void applySingleItemSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (panels.size() == 1) {
            lp.height = AppUtils.dpToPx(260);
            lp.width = ScreenPercent.widthPercent(100.0) - AppUtils.dpToPx(40);
        }

        view.setLayoutParams(lp);
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound; an
     * empty list leaves zero items.
     */
    public void setPanels(@NonNull List<Pnl> panels) {
        this.panels.clear();
        this.panels.addAll(panels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.panels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.panels.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull PanelHolder holder, int position) {
        holder.bind(this.panels.get(position));
    }


    @Override
    public @NonNull
    PanelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new InsuranceViewHolder(RowInsuranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new UpsellViewHolder(RowUpsellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    abstract static class PanelHolder extends RecyclerView.ViewHolder {
        public PanelHolder(@NonNull View view) {
            super(view);
        }

        abstract void bind(@NonNull Pnl pnl);
    }

    class UpsellViewHolder extends PanelHolder {

        private final RowUpsellBinding binding;

        public UpsellViewHolder(@NonNull RowUpsellBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            applySingleItemSize(binding.getRoot());
        }

        private void onUpsellClick(Pnl pnl, View view) {
            listener.onUpsellAction(pnl);
        }

        @Override
        void bind(@NotNull Pnl pnl) {
            this.binding.upsellAction.setText(pnl.getTTxt());
            this.binding.upsellTitle.setText(pnl.getTt());
            Btn btn = pnl.getBtn();
            this.binding.upsellSubtitle.setText(btn.getName());
            // The listener is set again on every bind so a recycled row reports the panel it now
            // shows.
            this.binding.getRoot().setOnClickListener((view -> onUpsellClick(pnl, view)));

        }
    }


    class InsuranceViewHolder extends PanelHolder {
        private final RowInsuranceBinding binding;
        /**
         * Gravity of the detail text as inflated. bind centres the text when a label button exists
         * and restores this value otherwise, so a recycled row does not keep the centring from an
         * earlier panel.
         */
        private final int detailGravity;

        public InsuranceViewHolder(@NonNull RowInsuranceBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.detailGravity = binding.detailText.getGravity();
            applySingleItemSize(binding.getRoot());
        }

        private void onInsuranceButtonClick(Pnl pnl, View view) {
            listener.onPanelAction(pnl, false);
        }

        private void onInsuranceLinkClick(Pnl pnl, View view) {
            listener.onPanelAction(pnl, true);
        }

        /**
         * Empty text hides the view with GONE. Visibility is set in both branches because a
         * recycled row may still be hidden or shown from its previous panel.
         */
        private void bindOptionalText(@NotNull String text, TextView textView) {
            if (text.isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        @Override
        void bind(@NotNull Pnl pnl) {
            this.binding.valueText.setText(pnl.getTTxt());
            this.binding.extraText.setText(pnl.getTt());

            // Set values
            InsuranceItems insuranceItems = pnl.getInsuranceItems();
            bindOptionalText(insuranceItems.getTxt1(), binding.dateText);
            bindOptionalText(insuranceItems.getTxt2(), binding.amountText);
            bindOptionalText(insuranceItems.getTxt3(), binding.typeText);
            bindOptionalText(insuranceItems.getTxt4(), binding.statusText);
            bindOptionalText(insuranceItems.getTxt5(), binding.noteText);

            // Set insurance button
            Btn insuranceButton = insuranceItems.getRIBtn();

            // With an insurance button the label shows its name and a tap reports a button action.
            // Without one the label is hidden and its text and listener are cleared, so a recycled
            // row cannot fire the previous panel's click.
            if (insuranceButton != null) {
                binding.labelText.setVisibility(View.VISIBLE);
                binding.labelText.setText(insuranceButton.getName());
                binding.detailText.setGravity(Gravity.CENTER);

                binding.labelText.setOnClickListener((view) -> onInsuranceButtonClick(pnl, view));
            } else {
                binding.labelText.setVisibility(View.GONE);
                binding.labelText.setText("");
                binding.labelText.setOnClickListener(null);
                binding.detailText.setGravity(detailGravity);
            }

            // Set link button
            Btn link = pnl.getBtn();
            // The detail text always shows the panel's own button name, and tapping it reports a
            // link action.
            binding.detailText.setText(link.getName());

            binding.detailText.setOnClickListener((view) -> onInsuranceLinkClick(pnl, view));
        }
    }


}
