/*
 * Shows a vertical list of benefit groups in a RecyclerView, with two row kinds chosen by each
 * group's total: a total of zero gives a single daily card, anything else a HorizontalSnap strip
 * of benefits. Daily cards show the first benefit's image, texts, distance and favourite state.
 * Tapping the heart flips that benefit's favourite flag in place and reports it; tapping the card
 * reports the benefit through onBenefitRemoved and logs analytics. The same BenefitsUpdateListener
 * is handed to each strip, and setBenefits swaps the list and redraws every row.
 */
package com.raltevo.android.vhbuildertools.recommended;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.helpers.AmountFormatter;
import com.raltevo.android.vhbuildertools.helpers.ViewAnimations;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.benefits.snap_view.HorizontalSnap;
import com.elvevo.app.models.response.Interface111Response;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedBenefitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; as compile-time constants they can serve as
     * switch case labels, and SpacingItemDecoration uses the same 0 and 1 values.
     */
    private final int dailyViewType = 0;
    private final int regularViewType = 1;
    private List<BenefitsState> benefits;
    private BenefitsUpdateListener listener;

    public RecommendedBenefitsAdapter(List<BenefitsState> benefits, BenefitsUpdateListener listener) {
        this.benefits = benefits;
        this.listener = listener;
    }

    private BenefitsState getBenefit(int position) {
        return benefits.get(position);
    }

    /**
     * The group's total doubles as the row kind selector.
     */
    private int getBenefitType(int position) {
        return benefits.get(position).getTotal();
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a total of 0 yields type 0 (daily card), while 1, 5 or a negative total
        // yields type 1 (regular strip).
        if (getBenefitType(position) == 0) {
            return dailyViewType;
        } else {
            return regularViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case dailyViewType:
                View viewDaily = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_daily_item, parent, false);
                viewHolder = new DailyViewHolder(viewDaily);
                break;

            case regularViewType:
                View viewRegular = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_regular_item, parent, false);
                viewHolder = new RegularViewHolder(viewRegular);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current data, and the holder must be the class created
        // for that same type or the cast fails.
        final int type = getItemViewType(position);
        switch (type) {
            case dailyViewType:
                bindDailyBenefit((DailyViewHolder) holder, position);
                break;
            case regularViewType:
                bindRegularBenefit((RegularViewHolder) holder, position);
                break;
        }
    }

    public void bindDailyBenefit(DailyViewHolder holder, final int position) {
        final BenefitsState benefit = getBenefit(position);
        // Groups that are null or hold no benefits leave the recycled card's previous contents and
        // listeners untouched.
        if (benefit != null && benefit.getBenefits() != null && !benefit.getBenefits().isEmpty()) {
            // Only the first benefit of the group is shown, and it must be a DLBenefits or the
            // cast throws.
            final Interface111Response.DLBenefits dailyBenefit = (Interface111Response.DLBenefits) benefit.getBenefits().get(0);

            // Load the image using Picasso
            Picasso.get().load(dailyBenefit.getImageUrl())
                    .error(R.drawable.benefit_error_placeholder)
                    .placeholder(R.drawable.benefit_placeholder)
                    .into(holder.venueImage);

            // Set the primary title
            holder.titleText.setText(dailyBenefit.getTt());

            // Set the card's subtitle
            holder.subTitleText.setText(dailyBenefit.getSTt());

            // Set the card's watched N times subtitle
            if (!TextUtils.isEmpty(dailyBenefit.getNOV())) {
                // Visibility is set in both branches because the holder is recycled and may still
                // show a previous card's state.
                holder.watchedText.setVisibility(View.VISIBLE);
                holder.watchedText.setText(dailyBenefit.getNOV());
            } else {
                holder.watchedText.setVisibility(View.GONE);
            }

            // Set the card's distance
            holder.distanceText.setVisibility(dailyBenefit.isShowDistance() ? View.VISIBLE : View.GONE);
            holder.distanceText.setText(AmountFormatter.formatWithUnit(dailyBenefit.getDistance()));

            // Set the card's favorite icon and its initial status
            holder.favouriteButton.setImageResource(!dailyBenefit.isFav() ? R.drawable.favorite_off : R.drawable.favorites_on);
            holder.favouriteButton.setVisibility(View.VISIBLE);
            // The click handler reads the benefit back from this tag, so it acts on the benefit
            // most recently bound to the button.
            holder.favouriteButton.setTag(dailyBenefit);

            // Set the card's favorite button onClickListener
            holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Interface111Response.DLBenefits benefitsDetails = (Interface111Response.DLBenefits) v.getTag();
                    // The animation gets the new state, computed before the flag is flipped, so
                    // the icon and the flag end up agreeing: a favourite (true) animates to false,
                    // then setFav(false) runs.
                    ViewAnimations.animateFavoriteIcon((ImageButton) v, !benefitsDetails.isFav());
                    // update favorite status
                    benefitsDetails.setFav(!benefitsDetails.isFav());
                    if (listener != null) {
                        // The listener receives the already-flipped state, the benefit id and its
                        // title.
                        listener.onResultReceived(benefitsDetails.isFav(), benefitsDetails.getId(), benefitsDetails.getTt());
                    }
                }
            });

            // Set the root view onClickListener
            holder.rootView.setTag(dailyBenefit);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Interface111Response.DLBenefits benefitsDetails = (Interface111Response.DLBenefits) v.getTag();
                    if (listener != null) {
                        // Tapping the card body hands the whole benefit to onBenefitRemoved, and
                        // the analytics event is logged only when a listener exists.
                        listener.onBenefitRemoved(benefitsDetails);
                        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_notif_ben_to_single),
                                App.getAppContext().getString(R.string.analytics_action_ben_daily), benefitsDetails.getTt());

                    }
                }
            });
        }
    }

    public void bindRegularBenefit(RegularViewHolder holder, final int position) {
        final BenefitsState benefit = getBenefit(position);
        // Unlike daily rows, an empty benefits list is still passed to the strip; only null is
        // skipped.
        if (benefit != null && benefit.getBenefits() != null) {

            // Set the card's title
            holder.horizontalSnap.setListener(listener);
            holder.horizontalSnap.setTitle(benefit.getMessage());
            // The strip receives the group's expansion, active and selection flags, with -1 as its
            // last argument.
            holder.horizontalSnap.loadBenefits(benefit.getBenefits(),
                    benefit.isExpanded(),
                    benefit.isActive(),
                    benefit.isSelected(),
                    -1
            );
        }

    }


    /**
     * Keeps the passed list by reference and redraws every row, so later changes made to that list
     * show up on the next bind.
     */
    public void setBenefits(List<BenefitsState> benefits) {
        this.benefits = benefits;
        notifyDataSetChanged();
    }

    /**
     * Sizes an image to the screen width minus 32dp, with a height of 0.75 times that width; a
     * 1080px screen at 3x density gives width 1080-96=984 and height 738, cropped to fill.
     */
    private ViewGroup.LayoutParams applyImageLayout(ImageView image) {
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Calculate the screen's usable width
        int screenWidth = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() - AppUtils.dpToPx(32));

        // Image aspect ratio
        double aspectRatio = 0.75;

        // Calculate the image height
        int imageHeight = (int) (screenWidth * aspectRatio);

        // Set the image size
        layoutParams.height = imageHeight;
        layoutParams.width = screenWidth;
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return layoutParams;
    }

    /**
     * Caches the daily card's child views; as an inner class it can call the adapter's
     * applyImageLayout.
     */
    public class DailyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView venueImage;
        private TextView watchedText;
        private TextView distanceText;
        private TextView titleText;
        private TextView subTitleText;
        private ImageButton favouriteButton;

        public DailyViewHolder(final View view) {
            super(view);

            rootView = itemView.findViewById(R.id.recommended_daily_root_view);
            venueImage = view.findViewById(R.id.recommended_daily_benefits_venue_image);
            // The venue image is sized once per holder, at creation, not on every bind.
            venueImage.setLayoutParams(applyImageLayout(venueImage));
            watchedText = itemView.findViewById(R.id.recommended_daily_benefits_watched);
            distanceText = itemView.findViewById(R.id.recommended_daily_benefits_distance);
            titleText = itemView.findViewById(R.id.recommended_daily_benefits_title);
            subTitleText = itemView.findViewById(R.id.recommended_daily_benefits_sub_title);
            favouriteButton = itemView.findViewById(R.id.recommended_daily_benefits_favourite);
        }
    }

    public class RegularViewHolder extends RecyclerView.ViewHolder {
        private HorizontalSnap horizontalSnap;

        public RegularViewHolder(View view) {
            super(view);
            horizontalSnap = view.findViewById(R.id.recommended_regular_horizontal_item);

        }
    }
}
