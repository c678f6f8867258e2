/*
 * Renders the my-benefits list as four row kinds (banner header, notification strip, history entry
 * and footer), chosen by the totalCount value each BenefitDetails carries: 0, 1, 2 or 3.
 * getItemViewType maps that value to a view-type constant. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder and hands it to the bind method for that
 * kind. The notification count worked out in the constructor is shared state that bindNotification
 * reads to pick colours. Taps on the header action and on history rows go to the
 * OnBenefitActionListener passed in.
 */
package com.elvevo.app.fragments.benefits.benefits_my_benefits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.benefits7.BenefitDetails;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BUs;
import com.elvevo.app.models.response.DO115;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BenefitsMyBenefitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for user taps; the adapter checks for a null listener before each call, so passing
     * null simply disables them.
     */
    public interface OnBenefitActionListener {
        void onHeaderClick();
        void onHistoryClick(DO115.BenefitHistory history, int position);
    }

    /**
     * Backing rows, kept by reference and indexed directly by adapter position; getItemCount
     * returns its size, so RecyclerView must be notified of any change to it.
     */
    private List<BenefitDetails> items;
    /**
     * Number of rows with totalCount 1, counted once in the constructor; with the fragment's data
     * it is 0, 1 or 2.
     */
    private int notificationCount;
    private OnBenefitActionListener listener;

    /**
     * View-type ids returned by getItemViewType and switched on in onBindViewHolder and
     * onCreateViewHolder; viewTypeDefault equals typeHeader, so a totalCount of 0 yields a header
     * row.
     */
    private final int viewTypeNone = 0;
    private final int viewTypeDefault = 0;
    private final int typeHeader = 0;
    private final int typeNotification = 1;
    private final int typeItem = 2;
    private final int typeFooter = 3;

    /**
     * notificationCount is fixed here, so rows added to or removed from the list later do not
     * change it.
     */
    public BenefitsMyBenefitsAdapter(List<BenefitDetails> items, OnBenefitActionListener listener) {
        this.items = items;
        this.listener = listener;

        // count notification items
        for (BenefitDetails item : items) {
            if (item.getTotalCount() == 1) {
                notificationCount++;
            }
        }
    }

    private BenefitDetails getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The row kind is stored in BenefitDetails.totalCount; getItemViewType translates it into a
     * view-type constant.
     */
    private int getItemType(int position) {
        return this.items.get(position).getTotalCount();
    }

    /**
     * Footer rows carry no data; binding only resizes the root.
     */
    private void bindFooter(FooterViewHolder holder, int position) {
        setFooterHeight(holder.getFooterRoot());
    }

    /**
     * pageIndex 0 selects the medium banner and leaves heights alone; any other value selects the
     * big banner, pushes the action title down 38 px and stretches the image through
     * applyBannerStyle. The fragment sets pageIndex 1 only when the header is the sole row, so an
     * otherwise empty page gets the big banner.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        BenefitDetails item = getItem(position);
        BUs businessUnits = item.getUnits();
        boolean topBanner = item.getPageIndex() == 0;
        boolean hasUsedBenefits = businessUnits.getUsedCount() > 0;
        if (topBanner) {
            holder.getBackgroundImage().setImageResource(R.drawable.ic_hatavot_medium_banner);
        } else {
            holder.getBackgroundImage().setImageResource(R.drawable.ic_hatavot_big_banner);
            holder.getActionTitle().setPadding(0, 38, 0, 0);
        }

        if (item.getPageIndex() != 0) {
            applyBannerStyle(holder.getBackgroundImage());
        }
        // A null title or subtitle leaves the view's current text in place.
        if (businessUnits.getTitle() != null) {
            holder.getTitleView().setText(businessUnits.getTitle());
        }
        if (businessUnits.getSubTitle() != null) {
            holder.getActionTitle().setText(businessUnits.getSubTitle());
        }
        // A new click listener is set on every bind; it calls through the adapter's listener
        // field.
        holder.getActionTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeaderClick();
                }
            }
        });
        // The top title is made visible only with a used count above zero and a non-null top
        // title; otherwise, for the big banner only, the title is pushed down 36 px.
        if (hasUsedBenefits && businessUnits.getTopTitle() != null) {
            holder.getActionTopTitle().setText(businessUnits.getTopTitle());
            holder.getActionTopTitle().setVisibility(View.VISIBLE);
        } else {
            if (!topBanner) {
                holder.getTitleView().setPadding(0, 36, 0, 0);
            }
        }
    }

    private void bindItem(ItemViewHolder holder, int position) {
        BenefitDetails item = getItem(position);

        // The fragment marks as loaded only the entry at index 0 of its source history list, so at
        // most one row shows this section container.
        holder.getSectionContainer().setVisibility(
                item.isLoaded() ? View.VISIBLE : View.GONE
        );

        // Picasso shows benefit_placeholder while loading and benefit_error_placeholder if the
        // load fails; into() replaces any earlier request on the recycled ImageView.
        DO115.BenefitHistory bh = item.getBenefitHistory();
        Picasso.get()
                .load(bh.getIm())
                .error(R.drawable.benefit_error_placeholder)
                .placeholder(R.drawable.benefit_placeholder)
                .into(holder.getVenueImage());
        holder.getTitleView().setText(bh.getTitle());

        // getDate is inserted into the resource format as-is; rows exist only for dates the
        // fragment could parse as dd.MM.yyyy.
        String formattedSource = holder.getExpireDateView().getContext().getString(R.string.my_benefits_item_exp_date_format);
        holder.getExpireDateView().setText(String.format(formattedSource, bh.getDate()));

        // The history entry is stored as the view tag so the click handler reads the entry bound
        // at tap time, even after the holder is recycled and rebound.
        holder.getRootLayout().setTag(bh);
        holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DO115.BenefitHistory selectedItem = (DO115.BenefitHistory) v.getTag();
                if (listener != null) {
                    listener.onHistoryClick(selectedItem, 0);
                }
            }
        });
    }

    /**
     * pageSize 0 marks the push-notification row, whose text is in subtitle, and pageSize 1 the
     * expiring-benefits row, whose text is in title.
     */
    private void bindNotification(NotificationViewHolder holder, int position) {
        BenefitDetails item = getItem(position);
        // The primary colours are used only for the push row and only when both notification rows
        // exist. For example, push plus expiring gives notificationCount 2, so the push row gets
        // my_benefits_notification_background and the expiring row the exp colours; a push row on
        // its own also gets the exp colours.
        int notificationBackground = item.getPageSize() == 0 && notificationCount == 2 ? R.color.my_benefits_notification_background : R.color.my_benefits_exp_notification_background;
        holder.getTextView().setBackgroundColor(
                ResourcesCompat.getColor(
                        holder.getTextView().getResources(),
                        notificationBackground,
                        null));

        // Text colour follows the same rule as the background.
        int notificationTitle = item.getPageSize() == 0 && notificationCount == 2 ? R.color.my_benefits_notification_title : R.color.my_benefits_exp_notification_title;
        holder.getTextView().setTextColor(
                ResourcesCompat.getColor(
                        holder.getTextView().getResources(),
                        notificationTitle,
                        null));


        String text = item.getPageSize() == 0 ? item.getSubtitle() : item.getTitle();
        holder.getTextView().setText(text);
    }

    /**
     * Sets the footer height to ScreenPercent.heightPercent(30.0) pixels; the params object is
     * changed and then reassigned so a new layout pass is requested.
     */
    private void setFooterHeight(ViewGroup footer) {
        ViewGroup.LayoutParams params = footer.getLayoutParams();
        params.height = ScreenPercent.heightPercent(30.0);
        footer.setLayoutParams(params);
    }

    /**
     * Used only for the big banner: the height comes from ScreenPercent.heightPercent(55.0), and
     * CENTER_CROP makes the image fill the taller box.
     */
    private void applyBannerStyle(ImageView img) {
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = ScreenPercent.heightPercent(55.0);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setLayoutParams(params);
    }

    /**
     * Switches on the same type that onCreateViewHolder used, so each cast matches the holder
     * created for it; a type with no case is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case typeHeader:
                bindHeader((HeaderViewHolder) holder, position);
                break;
            case typeItem:
                bindItem((ItemViewHolder) holder, position);
                break;
            case typeFooter:
                bindFooter((FooterViewHolder) holder, position);
                break;
            case typeNotification:
                bindNotification((NotificationViewHolder) holder, position);
                break;
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case typeHeader:
                viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.benefits_my_benefits_header, parent, false));
                break;
            case typeItem:
                viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.benefits_my_benefits_regular_item, parent, false));
                break;
            case typeFooter:
                viewHolder = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.benefits_my_benefits_footer, parent, false));
                break;
            case typeNotification:
                viewHolder = new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.benefits_my_benefits_notification, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps totalCount 0 to 3 onto the type constants; any other value gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;

        switch (getItemType(position)) {
            case 0:
                viewType = viewTypeDefault;
                break;
            case 1:
                viewType = typeNotification;
                break;
            case 2:
                viewType = typeItem;
                break;
            case 3:
                viewType = typeFooter;
                break;
        }

        return viewType;
    }

    /**
     * Keeps the footer root so bindFooter can resize it.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout footerRoot;

        private FooterViewHolder(View itemView) {
            super(itemView);

            footerRoot = itemView.findViewById(R.id.benefits_my_footer_root);
        }

        RelativeLayout getFooterRoot() {
            return footerRoot;
        }
    }

    /**
     * Looks up the four header views once per inflation; bindHeader sets their image, text,
     * padding and visibility.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundImage;
        private TextView titleView;
        private TextView actionTitle;
        private TextView actionTopTitle;

        private HeaderViewHolder(View itemView) {
            super(itemView);

            backgroundImage = itemView.findViewById(R.id.my_benefits_background);
            titleView = itemView.findViewById(R.id.my_benefits_header_title);
            actionTitle = itemView.findViewById(R.id.my_benefits_header_action_title);
            actionTopTitle = itemView.findViewById(R.id.my_benefits_header_action_top_title);
        }

        ImageView getBackgroundImage() {
            return backgroundImage;
        }

        TextView getTitleView() {
            return titleView;
        }

        TextView getActionTitle() {
            return actionTitle;
        }

        TextView getActionTopTitle() {
            return actionTopTitle;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private View sectionContainer;
        private ImageView venueImage;
        private TextView titleView;
        private TextView expireDateView;
        private RelativeLayout rootLayout;

        private ItemViewHolder(View itemView) {
            super(itemView);

            // The container is the parent of the section-title view, so hiding it also hides
            // everything else inside that parent.
            sectionContainer = (View) itemView.findViewById(R.id.my_benefits_section_title).getParent();
            venueImage = itemView.findViewById(R.id.my_benefits_item_venue_image);
            titleView = itemView.findViewById(R.id.my_benefits_item_title);
            expireDateView = itemView.findViewById(R.id.my_benefits_item_expire_date);
            // The root layout is the click target and carries the bound BenefitHistory as its tag.
            rootLayout = itemView.findViewById(R.id.my_benefits_root_rel);
        }

        View getSectionContainer() {
            return sectionContainer;
        }

        TextView getTitleView() {
            return titleView;
        }

        TextView getExpireDateView() {
            return expireDateView;
        }

        RelativeLayout getRootLayout() {
            return rootLayout;
        }

        ImageView getVenueImage() {
            return venueImage;
        }
    }

    /**
     * A single text view whose text, background and text colour are all set in bindNotification.
     */
    private class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        private NotificationViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.my_benefits_notification_text);
        }

        TextView getTextView() {
            return textView;
        }
    }
}
