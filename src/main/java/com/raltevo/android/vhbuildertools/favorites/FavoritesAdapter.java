/*
 * Shows favorite benefits in a RecyclerView, one row per benefit, with an image, title, optional
 * subtitle, optional expiry date, a remove button and a tappable row. The adapter works on the
 * caller's list directly and shrinks it in place on removal, so the caller sees the change too. A
 * remove tap clears the item's favorite flag, reports it through
 * BenefitsUpdateListener.onResultReceived, and then updates the list and the view. When the last
 * item is removed, onDismiss is called. A row tap only forwards its benefit to the listener.
 */
package com.raltevo.android.vhbuildertools.favorites;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface111Response.DLBenefits;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {

    /**
     * Same list instance the constructor received, not a copy; removeBenefit changes it.
     */
    private List<DLBenefits> benefits;
    private BenefitsUpdateListener listener;

    public FavoritesAdapter(List<DLBenefits> benefits, BenefitsUpdateListener listener) {
        this.benefits = benefits;
        this.listener = listener;
    }

    private DLBenefits getBenefit(int position) {
        return benefits.get(position);
    }

    /**
     * Finds the benefit with indexOf, which compares using equals, then removes by index so that
     * the same position goes to notifyItemRemoved. A benefit that is not in the list gives -1, and
     * remove then throws.
     */
    private void removeBenefit(DLBenefits benefit) {
        int position = benefits.indexOf(benefit);
        benefits.remove(position);
        notifyItemRemoved(position);
        // Marks rows from the removed position onward as changed, so they rebind with their new
        // positions and tags. The count passed is the list size after removal.
        notifyItemRangeChanged(position, benefits.size());
    }

    @Override
    public void onBindViewHolder(final FavoritesViewHolder holder, int position) {
        final DLBenefits benefit = getBenefit(position);

        // Picasso shows the placeholder while the image loads and the error drawable if the load
        // fails.
        Picasso.get().load(benefit.getImageUrl())
                .error(R.drawable.benefit_error_placeholder)
                .placeholder(R.drawable.benefit_placeholder)
                .into(holder.getVenueImage());

        holder.getTitleView().setText(benefit.getTt());

        // Both branches set visibility because holders are recycled, and a view may still show the
        // previous item's state. A null or empty subtitle becomes GONE, so it takes no space.
        if (!TextUtils.isEmpty(benefit.getSTt())) {
            holder.getSubTitleView().setText(benefit.getSTt());
            holder.getSubTitleView().setVisibility(View.VISIBLE);
        } else {
            holder.getSubTitleView().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(benefit.getPExD())) {
            // The expiry date is put into a string-resource format with String.format, using the
            // context taken from the view itself.
            String formatterString = holder.getExpireDateView().getContext().getString(R.string.favorites_item_exp_date_format);
            holder.getExpireDateView().setText(String.format(formatterString, benefit.getPExD()));
            holder.getExpireDateView().setVisibility(View.VISIBLE);
        } else {
            holder.getExpireDateView().setVisibility(View.GONE);
        }

        // The benefit is stored as the view's tag and read back on click, so the handler acts on
        // whatever item the recycled view shows now, not on the item that was bound first.
        holder.getRemoveButton().setTag(benefit);
        holder.getRemoveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLBenefits benefit = (DLBenefits) view.getTag();
                benefit.setFav(false);
                if (listener != null) {
                    listener.onResultReceived(false, benefit.getId(),
                            benefit.getTt());
                }
                // The listener is told before the list changes, and the removal still happens when
                // no listener is set.
                removeBenefit(benefit);
                // onDismiss fires only when a removal here empties the list, not when an empty
                // list is first bound.
                if (benefits.isEmpty() && listener != null) {
                    listener.onDismiss();
                }
            }
        });

        // Set to the on icon for every row, whatever the benefit's fields hold.
        holder.getFavouriteIcon().setImageResource(R.drawable.favorites_on);

        holder.getRootLayout().setTag(benefit);
        holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the list unchanged and only passes the tapped benefit to
                // onBenefitRemoved.
                DLBenefits benefit = (DLBenefits) view.getTag();
                if (listener != null) {
                    listener.onBenefitRemoved(benefit);
                }
            }
        });
    }

    @Override
    public FavoritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.benefits_favorites_item, parent, false);
        return new FavoritesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    // provide a reference to the views for each data item
    // complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class FavoritesViewHolder extends RecyclerView.ViewHolder {
        private View removeButton;
        private View rootLayout;
        private ImageView venueImage;
        private ImageView favouriteIcon;
        private TextView titleView;
        private TextView subTitleView;
        private TextView expireDateView;

        /**
         * Each view is looked up once per holder here and reused on every bind.
         */
        public FavoritesViewHolder(View itemView) {
            super(itemView);
            removeButton = itemView.findViewById(R.id.favorites_item_remove);
            rootLayout = itemView.findViewById(R.id.favorites_root_rel);
            venueImage = itemView.findViewById(R.id.favorites_item_venue_image);
            favouriteIcon = itemView.findViewById(R.id.favorites_item_favourite);
            titleView = itemView.findViewById(R.id.favorites_item_title);
            subTitleView = itemView.findViewById(R.id.favorites_item_sub_title);
            expireDateView = itemView.findViewById(R.id.favorites_item_expire_date);
        }

        public View getRemoveButton() {
            return removeButton;
        }

        public View getRootLayout() {
            return rootLayout;
        }

        public ImageView getVenueImage() {
            return venueImage;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getSubTitleView() {
            return subTitleView;
        }

        public TextView getExpireDateView() {
            return expireDateView;
        }
    }
}
