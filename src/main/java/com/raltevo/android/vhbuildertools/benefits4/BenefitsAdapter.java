/*
 * Shows a horizontal row of benefit cards in a RecyclerView and reports taps to a
 * BenefitActionListener. The list and the display switches arrive together through updateBenefits,
 * which redraws every card. onCreateViewHolder inflates a card whose image and distance widths are
 * fixed once in the holder's constructor, and onBindViewHolder fills it from the benefit at that
 * position. Each card's favourite button and root view carry the benefit as their tag, so the
 * click handlers read the item from the clicked view rather than from a position.
 */
package com.raltevo.android.vhbuildertools.benefits4;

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
import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface111Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {

    /**
     * Starts empty and is replaced by reference in updateBenefits; favourite clicks flip flags on
     * these same objects.
     */
    private List<Interface111Response.DLBenefits> benefits;

    /**
     * May be null; both click handlers check it before calling.
     */
    private BenefitActionListener listener;

    private boolean showExclusiveText;
    private boolean showDistance;
    private boolean hideExclusiveBadge;

    /**
     * Stays -1 until updateBenefits supplies a category, and is passed to onBenefitOpened
     * unchanged.
     */
    private int categoryIndex = -1;

    public BenefitsAdapter(BenefitActionListener listener) {
        this.listener = listener;
        this.benefits = new ArrayList<>();
    }

    private Interface111Response.DLBenefits getBenefit(int position) {
        return benefits.get(position);
    }

    /**
     * Gives the distance label the same width that applyImageSize gives the image.
     */
    private void applyTextWidth(TextView distanceText) {
        ViewGroup.LayoutParams params = distanceText.getLayoutParams();
        params.width = ScreenPercent.widthPercent(65.0);
        distanceText.setLayoutParams(params);
    }

    /**
     * Width is the value ScreenPercent.widthPercent(65.0) returns, and height is three quarters of
     * it; for example a width of 700 gives a height of 525, with the int cast truncating any
     * fraction.
     */
    private void applyImageSize(ImageView venueImage) {
        ViewGroup.LayoutParams params = venueImage.getLayoutParams();
        params.height = (int) (ScreenPercent.widthPercent(65.0) * 0.75);
        params.width = ScreenPercent.widthPercent(65.0);
        venueImage.setLayoutParams(params);
        venueImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder viewHolder, int position) {
        Interface111Response.DLBenefits benefit = getBenefit(position);
        // A null entry leaves the recycled card showing whatever it last displayed, with its old
        // tags and listeners.
        if (benefit != null) {
            // Picasso shows the placeholder while loading and the error drawable if the load
            // fails; loading into the holder's own image view replaces any earlier request for
            // that recycled view.
            Picasso.get()
                .load(benefit.getImageUrl())
                .error(R.drawable.benefit_error_placeholder)
                .placeholder(R.drawable.benefit_placeholder)
                .into(viewHolder.getVenueImage());

            viewHolder.getTitleText().setText(benefit.getTt());
            viewHolder.getSubTitleText().setText(benefit.getSTt());

            // The view count is hidden when it is empty or when the benefit asks to hide counts
            // and favourites; both branches set visibility because the card may be recycled.
            if (TextUtils.isEmpty(benefit.getNOV()) || benefit.getHideNumOfViewsAndFavButtons()) {
                viewHolder.getWatchedText().setVisibility(View.GONE);
            } else {
                viewHolder.getWatchedText().setVisibility(View.VISIBLE);
                viewHolder.getWatchedText().setText(benefit.getNOV());
            }

            viewHolder.getDistanceText().setVisibility(showDistance ? View.VISIBLE : View.GONE);
            String distanceString;
            // Distances above 0.2, such as 1.5, are formatted with their unit; 0.2 or less,
            // including 0, shows a fixed resource string. The text is set even when the label is
            // hidden.
            if (benefit.getDistance() > 0.2) {
                distanceString = AmountFormatter.formatWithUnit(benefit.getDistance());
            } else {
                distanceString = viewHolder.getDistanceText().getContext().getString(R.string.home_page_benefits_distance);
            }
            viewHolder.getDistanceText().setText(distanceString);

            // When showExclusiveText is false, the badge's visibility and text are not touched
            // here.
            if (showExclusiveText) {
                if (hideExclusiveBadge || TextUtils.isEmpty(benefit.getETx())) {
                    viewHolder.getExclusiveText().setVisibility(View.GONE);
                } else {
                    viewHolder.getExclusiveText().setVisibility(View.VISIBLE);
                    // Club benefits get the clubs background colour, all others the exclusive one.
                    int color = benefit.isClub() ? R.color.benefits_clubs_background_color : R.color.benefits_exclusive_background_color;
                    viewHolder.getExclusiveText().setBackgroundColor(ResourcesCompat.getColor(viewHolder.getExclusiveText().getResources(), color, null));
                    viewHolder.getExclusiveText().setText(benefit.getETx());
                }
            }

            viewHolder.getFavouriteButton().setImageResource(benefit.isFav() ? R.drawable.favorites_on : R.drawable.favorites_off);
            // The button shows only when the session has a card key and the benefit's hide flag is
            // off.
            viewHolder.getFavouriteButton().setVisibility(AppSession.getInstance().hasCardKey() && !benefit.getHideNumOfViewsAndFavButtons().booleanValue()
                    ? View.VISIBLE
                    : View.GONE);
            viewHolder.getFavouriteButton().setTag(benefit);
            // A new listener is set on each bind, replacing the one left on this recycled button.
            viewHolder.getFavouriteButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Interface111Response.DLBenefits item = (Interface111Response.DLBenefits) view.getTag();
                    // The animation gets the new state before the flag is flipped; the listener
                    // then receives the flipped value with the id and getTt text. The list item
                    // itself changes, so a later rebind of this position shows the new icon.
                    ViewAnimations.animateFavoriteIcon((ImageButton) view, !item.isFav());
                    item.setFavourite(!item.isFav());
                    if (listener != null) {
                        listener.onFavouriteChanged(item.isFav(), item.getId(), item.getTt());
                    }
                }
            });

            viewHolder.getRootView().setTag(benefit);
            viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Interface111Response.DLBenefits item = (Interface111Response.DLBenefits) view.getTag();
                    if (listener != null) {
                        // categoryIndex is the adapter field read at click time, so it reflects
                        // the latest updateBenefits call.
                        listener.onBenefitOpened(item, categoryIndex);
                    }
                }
            });
        }
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // view type is ignored, so every card uses the same layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_card_item, viewGroup, false);
        return new BenefitViewHolder(itemView);
    }

    /**
     * Replaces the list and every switch at once and redraws all cards; the caller's list is kept
     * by reference, so its later changes appear on the next bind.
     */
    public void updateBenefits(List<Interface111Response.DLBenefits> benefits, boolean hideExclusiveBadge, boolean showExclusiveText, boolean showDistance, int categoryIndex) {
        this.benefits = benefits;
        this.showExclusiveText = showExclusiveText;
        this.showDistance = showDistance;
        this.hideExclusiveBadge = hideExclusiveBadge;
        this.categoryIndex = categoryIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    /**
     * An inner class so its constructor can call the adapter's sizing helpers; sizing runs once
     * per created holder, not on each bind.
     */
    public class BenefitViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private ImageView venueImage;
        private TextView watchedText;
        private TextView distanceText;
        private TextView exclusiveText;
        private TextView titleText;
        private TextView subTitleText;
        private ImageButton favouriteButton;

        public BenefitViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.card_root_view);

            venueImage = itemView.findViewById(R.id.card_venue_image);
            applyImageSize(venueImage);
            watchedText = itemView.findViewById(R.id.card_watched);
            distanceText = itemView.findViewById(R.id.card_venue_distance);
            exclusiveText = itemView.findViewById(R.id.card_benefits_exclusive_text);
            titleText = itemView.findViewById(R.id.card_title);
            subTitleText = itemView.findViewById(R.id.card_sub_title);
            favouriteButton = itemView.findViewById(R.id.card_favourite);

            applyTextWidth(distanceText);
        }

        public View getRootView() {
            return rootView;
        }

        public ImageView getVenueImage() {
            return venueImage;
        }

        public TextView getDistanceText() {
            return distanceText;
        }

        public TextView getExclusiveText() {
            return exclusiveText;
        }

        public TextView getWatchedText() {
            return watchedText;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getSubTitleText() {
            return subTitleText;
        }

        public ImageButton getFavouriteButton() {
            return favouriteButton;
        }
    }
}
