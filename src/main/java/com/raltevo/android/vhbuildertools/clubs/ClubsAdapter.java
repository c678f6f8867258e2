/*
 * Shows the clubs tab as one list of two row kinds, chosen per entry by getItemViewType and built
 * by onCreateViewHolder from that kind. Banner rows show the entry's ClBan: title, subtitle and
 * image, with the rest of the layout hidden. Club rows hand the entry's name, benefits and flags
 * to a HorizontalSnap, together with the listener given to the constructor. The rows are rebound
 * in full whenever updateItems or refresh is called.
 */
package com.raltevo.android.vhbuildertools.clubs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.snap_view.HorizontalSnap;
import com.elvevo.app.models.response.Interface111Response;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the clubs tab. An entry with total 0 is the clubs banner (its ClBan), any other entry is
 * one club: its name over a horizontal list of the club's benefits.
 */
public class ClubsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; for example, an entry with total 0 gets 0 and the
     * recommended_daily_item layout, while total 3 gets 1 and recommended_regular_item.
     */
    private static final int BANNER_TYPE = 0;
    private static final int CLUB_TYPE = 1;

    /**
     * The list is not final so that updateItems can swap it; the adapter keeps the reference it is
     * given and does not copy it.
     */
    private List<BenefitsState> items;
    private final BenefitsUpdateListener listener;

    public ClubsAdapter(List<BenefitsState> items, BenefitsUpdateListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the rows with a list built again from the session response.
     */
    public void updateItems(List<BenefitsState> items) {
        this.items = items;
        // With no diff, every row is bound again, so the new list may differ in length and in the
        // kind of each row.
        notifyDataSetChanged();
    }

    /**
     * Redraws the rows, e.g. after a favourite flag changed inside one of them.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a total of exactly 0 makes a banner; any other value, negative included, makes a
        // club row.
        return items.get(position).getTotal() == 0 ? BANNER_TYPE : CLUB_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BANNER_TYPE) {
            return new BannerViewHolder(inflater.inflate(R.layout.recommended_daily_item, parent, false));
        }
        return new ClubViewHolder(inflater.inflate(R.layout.recommended_regular_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BenefitsState item = items.get(position);
        // This cast is safe because each holder was created in onCreateViewHolder for the type of
        // the same position.
        if (holder instanceof BannerViewHolder) {
            bindBanner((BannerViewHolder) holder, item.getClBan());
        } else {
            ClubViewHolder clubHolder = (ClubViewHolder) holder;
            // Set on each bind because a recycled club row may have shown another entry.
            clubHolder.horizontalSnap.setListener(listener);
            clubHolder.horizontalSnap.setTitle(item.getMessage());
            // A null benefit list is passed as an empty one, so HorizontalSnap always gets a list.
            if (item.getBenefits() != null) {
                clubHolder.horizontalSnap.loadBenefits(item.getBenefits(), item.isExpanded(), item.isActive(), item.isSelected(), -1);
            } else {
                clubHolder.horizontalSnap.loadBenefits(new ArrayList<>(), item.isExpanded(), item.isActive(), item.isSelected(), -1);
            }
        }
    }

    private void bindBanner(BannerViewHolder holder, Interface111Response.ClBan banner) {
        // With no banner, the holder's views are left untouched, so a recycled banner row keeps
        // what it showed before.
        if (banner == null) {
            return;
        }
        holder.titleText.setText(banner.getTt());
        holder.subTitleText.setText(banner.getSTt());
        // The banner has no watched count, distance or favourite, so these parts of the shared
        // layout are hidden.
        holder.watchedText.setVisibility(View.GONE);
        holder.distanceText.setVisibility(View.GONE);
        holder.favouriteButton.setVisibility(View.GONE);
        // Picasso shows the placeholder while loading and the error image if the load fails.
        Picasso.get().load(banner.getImg())
                .error(R.drawable.benefit_error_placeholder)
                .placeholder(R.drawable.benefit_placeholder)
                .into(holder.image);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView titleText;
        private final TextView subTitleText;
        private final TextView watchedText;
        private final TextView distanceText;
        private final View favouriteButton;

        BannerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.recommended_daily_benefits_venue_image);
            titleText = view.findViewById(R.id.recommended_daily_benefits_title);
            subTitleText = view.findViewById(R.id.recommended_daily_benefits_sub_title);
            watchedText = view.findViewById(R.id.recommended_daily_benefits_watched);
            distanceText = view.findViewById(R.id.recommended_daily_benefits_distance);
            favouriteButton = view.findViewById(R.id.recommended_daily_benefits_favourite);
        }
    }

    static class ClubViewHolder extends RecyclerView.ViewHolder {
        private final HorizontalSnap horizontalSnap;

        ClubViewHolder(View view) {
            super(view);
            horizontalSnap = view.findViewById(R.id.recommended_regular_horizontal_item);
        }
    }
}
