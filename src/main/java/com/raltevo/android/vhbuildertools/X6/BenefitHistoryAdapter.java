/*
 * Shows a list of used benefit records in a RecyclerView, one row per record, and reports a tapped
 * row to a listener. The host passes in the record list and the listener. onCreateViewHolder
 * inflates a row, and the holder looks up its text views once. onBindViewHolder then fills those
 * views from the record at the given position and stores that record on the row's root view, so
 * the click handler can read it back. The list is kept by reference, so its current size and
 * contents drive getItemCount and binding.
 */
package com.raltevo.android.vhbuildertools.X6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryItemListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO115;

import java.util.List;

public class BenefitHistoryAdapter extends RecyclerView.Adapter<BenefitHistoryAdapter.BenefitHistoryViewHolder> {
    /**
     * Kept by reference; RecyclerView only shows changes made to it elsewhere after the adapter is
     * notified.
     */
    private final List<DO115.BenefitHistory> items;
    private final BenefitHistoryItemListener listener;

    private DO115.BenefitHistory getItem(int position) {
        return this.items.get(position);
    }

    public BenefitHistoryAdapter(List<DO115.BenefitHistory> items, BenefitHistoryItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BenefitHistoryAdapter.BenefitHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params be built for it.
        View contactView = inflater.inflate(R.layout.recent_orders_item, parent, false);
        return new BenefitHistoryAdapter.BenefitHistoryViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitHistoryAdapter.BenefitHistoryViewHolder viewHolder, int position) {
        DO115.BenefitHistory item = getItem(position);

        viewHolder.venueNameView.setText(item.getVenueName());
        viewHolder.variantNameView.setText(item.getVName());
        String orderDetailsFormat = viewHolder.orderDetailsView.getContext().getString(R.string.benefits_history_details_format);
        // The format string takes two arguments, filled in order with the primary and secondary
        // detail values.
        viewHolder.orderDetailsView.setText(String.format(orderDetailsFormat, item.getDetailsPrimaryValue(), item.getDetailsSecondaryValue()));

        // Used Date
        viewHolder.usedDateTitleView.setTextColor(ResourcesCompat.getColor(viewHolder.usedDateTitleView.getResources(), R.color.benefits_history_used_color, null));
        viewHolder.usedDateTitleView.setText(viewHolder.orderDetailsView.getContext().getString(R.string.benefits_history_used));
        // Every row gets the same used title and color above; only this date text comes from the
        // record.
        viewHolder.validDateView.setText(item.getValDate());

        // The record is stored as the view tag so the click handler reads whichever record the
        // recycled row shows now, not a position captured at bind time.
        viewHolder.rootView.setTag(item);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DO115.BenefitHistory item = (DO115.BenefitHistory) v.getTag();
                if (listener != null) {
                    // Every row tap passes action code 2. When no listener was given, taps do
                    // nothing.
                    listener.onItemClick(item, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BenefitHistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderDetailsView;
        private final TextView usedDateTitleView;
        private final TextView validDateView;
        private final View rootView;
        private final TextView venueNameView;
        private final TextView variantNameView;

        /**
         * Each lookup runs once per holder. Every id must exist in the row layout, or the field is
         * null and the matching setText in onBindViewHolder throws.
         */
        public BenefitHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            venueNameView = itemView.findViewById(R.id.benefit_history_venue_name);
            variantNameView = itemView.findViewById(R.id.benefit_history_variant_name);
            orderDetailsView = itemView.findViewById(R.id.benefit_history_order_details);
            usedDateTitleView = itemView.findViewById(R.id.benefit_history_used_date_title);
            validDateView = itemView.findViewById(R.id.benefit_history_valid_date);
            rootView = itemView.findViewById(R.id.benefit_history_root);
        }
    }
}
