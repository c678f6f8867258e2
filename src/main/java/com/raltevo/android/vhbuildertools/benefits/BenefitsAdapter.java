/*
 * Shows a list of Interface111Response.DLBenefits as rows in a RecyclerView. Each row inflates
 * category_all_item, and onBindViewHolder fills its image, texts, badge and favourite button.
 * updateBenefits swaps the list and the showDistance flag together and then redraws every row. A
 * tap on the favourite button flips the benefit's isFav in place and reports the new state to the
 * BenefitsUpdateListener. A tap on the row passes the benefit to the listener's onBenefitRemoved.
 * The listener may be null; taps then only change the model and the icon.
 */
package com.raltevo.android.vhbuildertools.benefits;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.helpers.AmountFormatter;
import com.raltevo.android.vhbuildertools.helpers.ViewAnimations;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface111Response;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {

    /**
     * Read directly by getItem and getItemCount, so it must be non-null before the RecyclerView
     * asks for the count, or getItemCount throws a NullPointerException.
     */
    private List<Interface111Response.DLBenefits> benefits;
    private BenefitsUpdateListener listener;
    /**
     * Stays false until updateBenefits sets it, so an adapter built only through the constructor
     * never shows distances.
     */
    private boolean showDistance;

    /**
     * A tap on a travel benefit row (layout travel_benefit_item): the row's position and benefit.
     */
    public interface CallbackHandler {
        void onBenefitClicked(int position, ItemDetails benefit);
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView venueImage;
        private TextView watchedText;
        private TextView distanceText;
        private TextView exclusiveText;
        private TextView titleText;
        private TextView subtitleText;
        private ImageButton favouriteButton;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_lin);
            venueImage = itemView.findViewById(R.id.category_all_venue_image);
            // Sized once when the holder is created, so every recycled row keeps the same image
            // box whatever the loaded image's own size.
            venueImage.setLayoutParams(fitImageLayout(venueImage));
            watchedText = itemView.findViewById(R.id.category_all_benefits_watched);
            distanceText = itemView.findViewById(R.id.category_all_benefits_venue_distance);
            exclusiveText = itemView.findViewById(R.id.category_all_benefits_exclusive_text);
            titleText = itemView.findViewById(R.id.category_all_benefits_title);
            subtitleText = itemView.findViewById(R.id.category_all_benefits_sub_title);
            favouriteButton = itemView.findViewById(R.id.category_all_favourite);

        }
    }

    public BenefitsAdapter(List<Interface111Response.DLBenefits> benefits, BenefitsUpdateListener listener) {
        this.benefits = benefits;
        this.listener = listener;
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_all_item, parent, false);
        return new BenefitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {

        // getItem throws IndexOutOfBoundsException for a position outside the list, so the list
        // must match the count last announced to the RecyclerView.
        final Interface111Response.DLBenefits benefitObject = getItem(position);
        if (benefitObject != null) {
            Picasso.get()
                    .load(benefitObject.getImageUrl())
                    .error(R.drawable.benefit_error_placeholder)
                    .placeholder(R.drawable.benefit_placeholder)
                    .into(holder.venueImage);

            holder.titleText.setText(benefitObject.getTt());
            holder.subtitleText.setText(benefitObject.getSTt());
            // Both branches set visibility because holders are recycled; without the else branch,
            // a row with no view count would keep the text shown for a previous benefit.
            if (!TextUtils.isEmpty(benefitObject.getNOV())) {
                holder.watchedText.setVisibility(View.VISIBLE);
                holder.watchedText.setText(benefitObject.getNOV());
            } else {
                holder.watchedText.setVisibility(View.GONE);
            }

            // A distance of Double.MAX_VALUE hides the distance for that benefit even when
            // showDistance is on.
            holder.distanceText.setVisibility(showDistance && benefitObject.getDistance() != Double.MAX_VALUE ? View.VISIBLE : View.GONE);

            // Distances above 0.2 are formatted with their unit, and anything at or below 0.2 uses
            // a fixed string resource. For example, 1.5 goes through
            // AmountFormatter.formatWithUnit(1.5), while 0.15 shows home_page_benefits_distance.
            // The text is set even when the view is hidden.
            String distance = benefitObject.getDistance() > 0.2 ? AmountFormatter.formatWithUnit(benefitObject.getDistance()) : holder.distanceText.getContext().getString(R.string.home_page_benefits_distance);
            holder.distanceText.setText(distance);

            // The badge shows only when it is not flagged hidden and its text is non-empty, and
            // TextUtils.isEmpty counts null as empty. Club benefits get the clubs background
            // colour and all others the exclusive colour.
            if (!benefitObject.isExclusiveHidden() && !TextUtils.isEmpty(benefitObject.getETx())) {
                holder.exclusiveText.setVisibility(View.VISIBLE);
                int backgroundColor = benefitObject.isClub() ? R.color.benefits_clubs_background_color : R.color.benefits_exclusive_background_color;
                holder.exclusiveText.setBackgroundColor(ResourcesCompat.getColor(holder.exclusiveText.getResources(), backgroundColor, null));
                holder.exclusiveText.setText(benefitObject.getETx());
            } else {
                holder.exclusiveText.setVisibility(View.GONE);
            }

            // The icon follows the current isFav, and the button is visible only when the session
            // has a card key.
            holder.favouriteButton.setImageResource(benefitObject.isFav() ? R.drawable.favorites_on : R.drawable.favorites_off);
            holder.favouriteButton.setVisibility(AppSession.getInstance().hasCardKey() ? View.VISIBLE : View.GONE);
            // The bound benefit is stored as the tag, so the click handler reads whichever benefit
            // the recycled holder shows at click time.
            holder.favouriteButton.setTag(benefitObject);
            holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Interface111Response.DLBenefits benefitData = (Interface111Response.DLBenefits) v.getTag();
                    // The animation receives the new state before the model flips, and the
                    // listener then gets that flipped value together with the benefit's id and
                    // title.
                    ViewAnimations.animateFavoriteIcon((ImageButton) v, !benefitData.isFav());
                    benefitData.setFav(!benefitData.isFav());
                    if (listener != null) {
                        listener.onResultReceived(benefitData.isFav(), benefitData.getId(), benefitData.getTt());
                    }
                }
            });

            // A row tap hands the tagged benefit to onBenefitRemoved, again only when a listener
            // exists.
            holder.rootView.setTag(benefitObject);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Interface111Response.DLBenefits benefitData = (Interface111Response.DLBenefits) v.getTag();
                    if (listener != null) {
                        listener.onBenefitRemoved(benefitData);
                    }
                }
            });
        }
    }

    private Interface111Response.DLBenefits getItem(int position) {
        return benefits.get(position);
    }

    /**
     * Replaces both the list and the distance flag, then notifyDataSetChanged rebinds every
     * visible row, so no per-item animations run.
     */
    public void updateBenefits(List<Interface111Response.DLBenefits> benefits, boolean showDistance) {
        this.benefits = benefits;
        this.showDistance = showDistance;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    // Image fills the screen width minus 32 margin, with a 4:3 aspect ratio.
    private ViewGroup.LayoutParams fitImageLayout(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // For example, on a 1080 px wide screen where dpToPx(32) returns 96, the width is 984 and
        // the height is 738.
        int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() - AppUtils.dpToPx(32));
        layoutParams.height = (int) (width * 0.75);
        layoutParams.width = width;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return layoutParams;
    }
}
