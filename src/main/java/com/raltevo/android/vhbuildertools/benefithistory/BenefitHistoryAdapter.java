/*
 * Shows a list of benefit history entries in a RecyclerView, one row per entry, using the
 * recent_orders_item layout. onCreateViewHolder inflates a row, and its holder looks up the text
 * views once. onBindViewHolder then fills those views from the entry at that position. A click on
 * a row reads the entry back from the row's tag and passes it to the listener given at
 * construction.
 */
package com.raltevo.android.vhbuildertools.benefithistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryItemListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO115;

import java.util.List;

public class BenefitHistoryAdapter extends RecyclerView.Adapter<BenefitHistoryAdapter.BenefitHistoryViewHolder> {

    /**
     * Kept by reference as passed in, since the adapter makes no copy. getItemCount and binding
     * both read it, so it must not be null and must match what the RecyclerView was last told
     * about.
     */
    private List<DO115.BenefitHistory> benefitHistories;

    private BenefitHistoryItemListener listener;

    public BenefitHistoryAdapter(List<DO115.BenefitHistory> benefitHistories,
                                 BenefitHistoryItemListener listener) {
        this.benefitHistories = benefitHistories;
        this.listener = listener;
    }

    private DO115.BenefitHistory getBenefitHistory(int position) {
        return benefitHistories.get(position);
    }

    @Override
    public void onBindViewHolder(BenefitHistoryViewHolder holder, int position) {
        // get the data model based on position
        final DO115.BenefitHistory benefitHistory = getBenefitHistory(position);

        // set item views based on your views and data model
        holder.venueName.setText(benefitHistory.getVenueName());
        holder.variantName.setText(benefitHistory.getVName());
        // The amount is shown as its absolute value, so an entry with amount -3 is formatted into
        // the resource pattern as 3, followed by its details.
        holder.orderDetails
                .setText(String.format(holder.orderDetails.getContext().getString(R.string.benefits_history_details_format), Math.abs(benefitHistory.getAmount()), benefitHistory.getDetails()));
        // Every row gets the same canceled title from resources, whatever the entry holds.
        holder.usedDateTitle.setText(
                holder.orderDetails.getContext().getString(R.string.benefits_history_canceled));
        holder.validDate.setText(benefitHistory.getValDate());

        // Storing the entry on the row lets the click handler find the entry bound most recently,
        // even after the row is reused for another position. Each bind also replaces the previous
        // click listener.
        holder.root.setTag(benefitHistory);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DO115.BenefitHistory item = (DO115.BenefitHistory) v.getTag();
                if (listener != null) {
                    // A row click always passes event code 1. The null check makes clicks do
                    // nothing when no listener was given.
                    listener.onItemClick(item, 1);
                }
            }
        });
    }

    @Override
    public BenefitHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.recent_orders_item, parent, false);

        // Return a new holder instance
        return new BenefitHistoryViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return benefitHistories.size();
    }

    public class BenefitHistoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView venueName;
        private final TextView variantName;
        private final TextView orderDetails;
        private final TextView usedDateTitle;
        private final TextView validDate;
        private final View root;

        /**
         * Each view is looked up once per inflated row, so binding only sets text. The ids must
         * exist in the row layout, or the fields are null and binding throws on setText.
         */
        public BenefitHistoryViewHolder(View itemView) {
            super(itemView);

            venueName = itemView.findViewById(R.id.benefit_history_venue_name);
            variantName = itemView.findViewById(R.id.benefit_history_variant_name);
            orderDetails = itemView.findViewById(R.id.benefit_history_order_details);
            usedDateTitle = itemView.findViewById(R.id.benefit_history_used_date_title);
            validDate = itemView.findViewById(R.id.benefit_history_valid_date);
            root = itemView.findViewById(R.id.benefit_history_root);
        }
    }
}
