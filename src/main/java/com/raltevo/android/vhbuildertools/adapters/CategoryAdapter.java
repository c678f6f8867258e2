package com.raltevo.android.vhbuildertools.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.benefits10.RequestDetails;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.snap_view.HorizontalSnap;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * Rows of the benefits category screen. A RequestDetails item is the header (view type 0): title,
 * subtitle and image, and a tap opens its link. A BenefitsState item is one category: its name
 * over a horizontal list of its benefits, with the "all" link that opens the category list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_TYPE = 0;
    private static final int CATEGORY_TYPE = 1;

    private List<Object> items;
    private final BenefitsUpdateListener listener;

    public CategoryAdapter(List<Object> items, BenefitsUpdateListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the rows with a list built again from the session response.
     */
    public void setItems(List<Object> items) {
        this.items = items;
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
        Object item = items.get(position);
        return item instanceof RequestDetails ? ((RequestDetails) item).getViewType() : CATEGORY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            return new HeaderViewHolder(inflater.inflate(R.layout.recommended_daily_item, parent, false));
        }
        return new CategoryViewHolder(inflater.inflate(R.layout.recommended_regular_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, (RequestDetails) item);
        } else {
            BenefitsState category = (BenefitsState) item;
            HorizontalSnap snap = ((CategoryViewHolder) holder).horizontalSnap;
            snap.setListener(listener);
            snap.setTitle(category.getMessage());
            // The category flags were stored by the fragment as: visible = isKosher, loaded =
            // isShowFilter, expanded = isSRecB and position = the category id; the "all" link carries the
            // category's benefit ids, which the category list looks up.
            snap.setSubtitle(snap.getContext().getString(R.string.benefits_category_all),
                    category.getBenefitIds(), category.isVisible(), category.getPosition(), category.isLoaded());
            if (category.getBenefits() != null) {
                snap.loadBenefits(category.getBenefits(), category.isExpanded(), category.isActive(), category.isSelected(), -1);
            }
        }
    }

    private void bindHeader(HeaderViewHolder holder, RequestDetails header) {
        holder.titleText.setText(header.getTitle());
        holder.subTitleText.setText(header.getSubtitle());
        holder.watchedText.setVisibility(View.GONE);
        holder.distanceText.setVisibility(View.GONE);
        holder.favouriteButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(header.getImage())) {
            Picasso.get().load(header.getImage())
                    .error(R.drawable.benefit_error_placeholder)
                    .placeholder(R.drawable.benefit_placeholder)
                    .into(holder.image);
        }
        // Only a header with a link reacts to a tap.
        if (!TextUtils.isEmpty(header.getLink())) {
            holder.itemView.setOnClickListener(v -> AppUtils.openBrowserUrl(v.getContext(), header.getLink()));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView titleText;
        private final TextView subTitleText;
        private final TextView watchedText;
        private final TextView distanceText;
        private final View favouriteButton;

        HeaderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.recommended_daily_benefits_venue_image);
            titleText = view.findViewById(R.id.recommended_daily_benefits_title);
            subTitleText = view.findViewById(R.id.recommended_daily_benefits_sub_title);
            watchedText = view.findViewById(R.id.recommended_daily_benefits_watched);
            distanceText = view.findViewById(R.id.recommended_daily_benefits_distance);
            favouriteButton = view.findViewById(R.id.recommended_daily_benefits_favourite);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final HorizontalSnap horizontalSnap;

        CategoryViewHolder(View view) {
            super(view);
            horizontalSnap = view.findViewById(R.id.recommended_regular_horizontal_item);
        }
    }
}
