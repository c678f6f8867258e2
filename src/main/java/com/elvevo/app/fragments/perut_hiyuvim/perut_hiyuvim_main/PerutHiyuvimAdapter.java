/*
 * Turns a list of transaction rows into a RecyclerView list of transactions, section sums, sales
 * panels, an upsale banner and a disclosure block. updateData must run first. It reads the
 * session's upsale data, wraps the caller's rows between fixed marker rows in rebuildRows, then
 * lets buildItems pull out the header rows into rowItems. The marker rows sit at the start and end
 * of the list. From then on, rows (what RecyclerView binds) and rowItems (what the group-header
 * methods d, g and h read) are indexed by the same positions. The methods map each row's type code
 * to a view type, create the matching holder and bind it. User actions go to the
 * TransactionActionListener and to EventTracker.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.raltevo.android.vhbuildertools.tagging.TagEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.bindings.SalesZoneBinding;
import com.raltevo.android.vhbuildertools.dialogs.SalesPanelsAdapter;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.xf.c;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface562Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Uses the shared rows and rowItems lists for two purposes: the normal create and bind calls, and
 * the d, g and h overrides, which build and bind the item that heads each category group.
 */
public class PerutHiyuvimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements c<RecyclerView.ViewHolder> {


    /**
     * View-type codes that onCreateViewHolder and onBindViewHolder switch on; getItemViewType maps
     * row type codes onto them. Other view types (0, 2, 6 to 9, 11, 12, 14, 16) are written as
     * bare numbers in those switches.
     */
    private static final int CATEGORY_SECTION_ITEM = 3;
    private static final int SECTION_TITLE = 4;
    private static final int DISCLOSURE_ITEM = 10;
    private static final int ACCOUNT_DETAILS_ITEM = 13;
    private static final int BOTTOM_UPSALE_VIEW = 15;
    /**
     * Transaction ids whose split-payment impression has already been logged. Nothing in this
     * class removes entries, so each id is logged once for the life of the adapter.
     */
    private final List<String> seenTagIds = new ArrayList<>();

    /**
     * The rows RecyclerView shows. updateData rebuilds this list in place, and buildItems then
     * removes the category header rows from it.
     */
    private List<Interface382Response.TransactionRow> rows;
    /**
     * Cards keyed by their card index, filled in updateData. If two cards share an index, the
     * later one in the list wins.
     */
    private Map<Integer, DO305.DLCards> cardsById;
    /**
     * One entry per position in rows, built by buildItems. Each entry holds the category hash of
     * the group the position belongs to, and at a group's first position it also holds the header
     * row.
     */
    private List<ListItem> rowItems;
    /**
     * Sales panels taken from the session data in updateData. A non-empty list adds a panels row
     * (code 1014) near the top.
     */
    List<Interface562Response.DO.Pnl.PanelData> upsalePanels = null;
    private com.raltevo.android.vhbuildertools.pf.b sectionDecorator;
    /**
     * Flipped by toggleExpanded when the tapped position belongs to the given header id.
     */
    private boolean expanded = false;
    private boolean hideCardNumbers;
    /**
     * Created once in updateData and handed the listener there; onCreateViewHolder passes it to
     * the view type 16 holder.
     */
    private com.raltevo.android.vhbuildertools.transactions.PerutHiyuvimMenuView extraAdapter;



    /**
     * Entry of rowItems. row is set only for a header position; at every other position it stays
     * null and viewType stays 0.
     */
    private static class ListItem {
        private int categoryHash;
        private int viewType;
        private Interface382Response.TransactionRow row;

        /**
         * Returns the header row stored in the item. It is null for positions that did not get a
         * header.
         */
        private static Interface382Response.TransactionRow rowOf(ListItem item) {
            return item.row;
        }

        public int getCategoryHash() {
            return this.categoryHash;
        }

        public int getViewType() {
            return this.viewType;
        }

        public Interface382Response.TransactionRow getRow() {
            return this.row;
        }

        public void setCategoryHash(int categoryHash) {
            this.categoryHash = categoryHash;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setRow(Interface382Response.TransactionRow row) {
            this.row = row;
        }
    }

    //text fields
    private String remainder = null;
    /**
     * Together with remainder, supplies the disclosure item's title; the body is the rest of
     * remainder after this prefix.
     */
    private String headerText = null;
    /**
     * Session data set in updateData. rebuildRows and bindBottomUpsale read its general upsale, so
     * updateData must set it before either runs.
     */
    Interface382Response.DO upsale = null;
    private RecyclerView recyclerView;

    /**
     * Logs the appear tag of every row in the upsale data that carries upsale tags. Rows without
     * an upsale, or with null tags, are skipped one by one rather than ending the loop.
     */
    private void trackUpsaleTags(Interface382Response.DO upsale) {
        if (upsale != null) {
            if (upsale.getTransactions() != null && upsale.getTransactions().getRows() != null) {
                for (int i = 0; i < upsale.getTransactions().getRows().size(); i++) {
                    if (upsale.getTransactions() != null && upsale.getTransactions().getRows() != null && upsale.getTransactions().getRows().get(i) != null) {

                        if (upsale.getTransactions().getRows().get(i).getUpSale() != null &&
                                upsale.getTransactions().getRows().get(i).getUpSale().getTags() != null) {
                            applyTags(TagEvent.APPEAR.getValue(), upsale.getTransactions().getRows().get(i).getUpSale().getTags());
                        }
                    }
                }
            }
        }
    }

    // Header rows are removed from the list; their item takes the place of the row that follows them
    private void buildItems(List<Interface382Response.TransactionRow> rows) {
        // Walks rows while removing from it, which is why each header branch steps i back after
        // rows.remove(i). Example: [marker, marker, header H, T1, T2]. H's item lands at index 2
        // and H is removed. T1 now sits at index 2, where an item already exists, so T1 adds
        // nothing and only shares H's hash. T2 at index 3 appends an item with H's hash. Two
        // headers in a row: the second removes the first's item and takes its index.
        rowItems = new ArrayList<>();
        // Positions before the first header keep -1 as their category hash, which matches the id h
        // returns for position 0.
        int catHash = -1;
        for (int i = 0; i < rows.size(); i++) {
            ListItem item = new ListItem();
            if (rows.get(i) != null && rows.get(i).getType() == 1) {
                catHash = hashCategory(rows.get(i).getTitle());
                item.setCategoryHash(catHash);
                // A type 1 header shows its sum in the multi-line layout (1020) unless its sum
                // count is exactly 1; then it uses view type 1, the single-sum layout in d.
                item.setViewType(rows.get(i).getSumCount() != 1 ? 1020 : 1);
                item.setRow(rows.get(i));
                if (rowItems.size() > i) rowItems.remove(i);
                rowItems.add(item);
                rows.remove(i);
                i--;
            } else if (rows.get(i) != null && rows.get(i).getType() == 3) {
                catHash = hashCategory(rows.get(i).getTitle());
                item.setCategoryHash(catHash);
                item.setViewType(3);
                item.setRow(rows.get(i));
                if (rowItems.size() > i) rowItems.remove(i);
                rowItems.add(item);
                rows.remove(i);
                i--;
            } else if (rows.get(i) != null && rows.get(i).getType() == 13) {
                catHash = hashCategory(rows.get(i).getTitle());
                item.setCategoryHash(catHash);
                item.setViewType(13);
                item.setRow(rows.get(i));
                if (rowItems.size() > i) rowItems.remove(i);
                rowItems.add(item);
                rows.remove(i);
                i--;
            } else {
                item.setCategoryHash(catHash);
                // The index check means a position that already holds a header's item keeps that
                // item rather than getting its own.
                if (rowItems.size() <= i) rowItems.add(item);
            }
        }
    }

    /**
     * Rebuilds rows in place as: top marker (1000), the panels row (1014) if there are sales
     * panels, marker 1015, the caller's groups, the bottom upsale row (1013) if the session data
     * has a general upsale, then the disclosure row (1010). It reads upsale without a null check,
     * so upsale must be set first.
     */
    private void rebuildRows(List<Interface382Response.TransactionRow> groups) {

        if (rows == null) rows = new ArrayList<>();
        else rows.clear();


        rows.add(new Interface382Response.TransactionRow(1000));


        if (upsalePanels != null && upsalePanels.size() > 0) {
            rows.add(new Interface382Response.TransactionRow(1014));
        }

        rows.add(new Interface382Response.TransactionRow(1015));

        if (groups != null)
            rows.addAll(groups);


        if (upsale.getGeneralUpsale() != null) {
            rows.add(new Interface382Response.TransactionRow(1013, "bottom_upsale"));
        }

        rows.add(new Interface382Response.TransactionRow(1010, "disclosure item"));
    }

    /**
     * The list given here is shown until updateData runs, but rowItems stays null until then. Any
     * path that reads rowItems (getRowType, h, toggleExpanded and several bind methods) needs
     * updateData to have run first.
     */
    public PerutHiyuvimAdapter(List<Interface382Response.TransactionRow> rows, TransactionActionListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    /**
     * Forwards the panel event to the listener. The second tag in the list is the click tag; the
     * first is logged as the view tag in bindBottomUpsale. A non-null tag list with fewer than two
     * entries makes the get(1) call throw.
     */
    private void onUpsaleClicked(Interface382Response.GeneralUpsale generalUpsale, List<Interface382Response.USPanel.Tag> tags, View ignored) {
        listener.onBannerAction(generalUpsale.getPanelEvent().getType(), generalUpsale.getPanelEvent().getData());

        if (tags != null && tags.get(1) != null)
            EventTracker.getInstance().logEventWithValue(tags.get(1).getCategory(), tags.get(1).getAction(), tags.get(1).getLabel(), tags.get(1).getValue());
    }

    /**
     * Asks the listener to remove the row's tag, then logs the delete-tag event from string
     * resources.
     */
    private void onDeleteTagClicked(Interface382Response.TransactionRow row, View ignored) {
        listener.onResetTagClicked(row);

        EventTracker.getInstance().logEventFromResources(App.getAppContext(),
                R.string.analytics_category_tagging,
                R.string.analytics_action_tagging_main_tagged,
                R.string.analytics_label_tagging_delete_tag);
    }

    /**
     * Asks the listener to open custom tagging for the row and logs the "other" tagging event.
     */
    private void onOtherTagClicked(Interface382Response.TransactionRow row, View ignored) {
        listener.onCustomTagClicked(row);

        EventTracker.getInstance().logEventFromResources(App.getAppContext(),
                R.string.analytics_category_tagging,
                R.string.analytics_action_tagging_main,
                R.string.analytics_label_tagging_other);
    }

    /**
     * Tags the row as business through the listener and logs the business tagging event.
     */
    private void onBusinessTagClicked(Interface382Response.TransactionRow row, View ignored) {
        listener.onRowTagged(row);

        EventTracker.getInstance().logEventFromResources(App.getAppContext(),
                R.string.analytics_category_tagging,
                R.string.analytics_action_tagging_main,
                R.string.analytics_label_tagging_business);
    }

    /**
     * Uses the tapped view's content description as the tooltip text; a null description is passed
     * on as null.
     */
    private void onTooltipClicked(View view) {
        com.raltevo.android.vhbuildertools.tooltip.TooltipHelper.showTooltip(view, java.util.Objects.toString(view.getContentDescription(), null));
        EventTracker.getInstance().logEventFromResources(App.getAppContext(),
                R.string.analytics_perut_approved_tooltip_category,
                R.string.analytics_perut_approved_tooltip_action,
                R.string.analytics_perut_approved_tooltip_label);
    }

    /**
     * Holds the views of the bottom upsale banner; bindBottomUpsale fills them from the session's
     * general upsale.
     */
    private class BottomUpsaleViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout rootLayout;
        private final LottieAnimationView lottie;
        private final TextView text;
        private final TextView boldText;

        public BottomUpsaleViewHolder(@NonNull View view) {
            super(view);
            rootLayout = view.findViewById(R.id.root_layout);
            lottie = view.findViewById(R.id.lottie);
            text = view.findViewById(com.appsflyer.R.id.text);
            boldText = view.findViewById(R.id.bold_text);
        }

    }

    /**
     * Reads the header row stored in rowItems at this position, so it needs a header item there.
     * The text values are trimmed before being shown.
     */
    private void bindAccountDetails(AccountDetailsViewHolder holder, int position) {
        Interface382Response.TransactionRow row = ListItem.rowOf(rowItems.get(position));
        holder.accountDetails.setText(row.getSumText().trim());
        holder.accountSum.setText(row.getSumValue().trim());
    }

    private class AccountDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView accountDetails;
        TextView accountSum;

        public AccountDetailsViewHolder(View view) {
            super(view);
            accountDetails = view.findViewById(R.id.account_details);
            accountSum = view.findViewById(R.id.account_details_sum);
        }

    }

    /**
     * Both the tooltip icon and its anchor open the same tooltip, which takes its text from the
     * tapped view's content description.
     */
    private void bindApprovalsTitle(ApprovalsTitleViewHolder holder, int position) {
        holder.tooltipView.setOnClickListener(this::onTooltipClicked);
        holder.anchorView.setOnClickListener(this::onTooltipClicked);
    }

    private class ApprovalsTitleViewHolder extends RecyclerView.ViewHolder {
        private final View tooltipView;
        private final View anchorView;

        public ApprovalsTitleViewHolder(View view) {
            super(view);
            tooltipView = view.findViewById(R.id.approvals_title_show_tooltip);
            anchorView = view.findViewById(R.id.tooltip_anchor);
        }

    }

    /**
     * Logs the first tag as the view event on every bind, so each time the row is scrolled back
     * into view it counts again. A background or text color is applied only when its string is
     * non-empty; Color.parseColor throws on a malformed value.
     */
    private void bindBottomUpsale(BottomUpsaleViewHolder holder) {
        Interface382Response.GeneralUpsale generalUpsale = upsale.getGeneralUpsale();

        if (generalUpsale == null) return;

        List<Interface382Response.USPanel.Tag> tags = generalUpsale.getTags();
        if (tags != null && tags.get(0) != null)
            EventTracker.getInstance().logEventWithValue(tags.get(0).getCategory(), tags.get(0).getAction(), tags.get(0).getLabel(), tags.get(0).getValue());

        if (generalUpsale.getBackgroundColor() != null && !generalUpsale.getBackgroundColor().isEmpty())
            holder.rootLayout.setBackgroundColor(Color.parseColor(generalUpsale.getBackgroundColor()));

        if (generalUpsale.getPanelEvent() != null) {
            // The click listener is set only when there is a panel event; onUpsaleClicked reads
            // that event without a check of its own.
            holder.rootLayout.setOnClickListener(v -> onUpsaleClicked(generalUpsale, tags, v));
        }

        // Loads the animation from a URL and starts it. A load failure goes to the failure
        // listener, which prints the stack trace instead of throwing.
        holder.lottie.setAnimationFromUrl(generalUpsale.getAnimationUrl());
        holder.lottie.playAnimation();
        holder.lottie.setFailureListener(Throwable::printStackTrace);
        holder.text.setText(generalUpsale.getText());
        holder.boldText.setText(generalUpsale.getBoldText());

        if (generalUpsale.getTextColor() != null && !generalUpsale.getTextColor().isEmpty()) {
            holder.text.setTextColor(Color.parseColor(generalUpsale.getTextColor()));
            holder.boldText.setTextColor(Color.parseColor(generalUpsale.getTextColor()));
        }
    }


    /**
     * Shows fixed resource texts and the default category icon. The number in the sum is the list
     * position, not a row value: at position 5 the format gets the shekel sign and "5".
     */
    private void bindCategorySection(CategorySectionViewHolder holder, int position) {
        String text = String.format(App.getAppContext().getString(R.string.cards_section_category_item_sum), App.getAppContext().getString(R.string.nis_sign), position + "");
        holder.sumText.setText(text);
        holder.nameText.setText(App.getAppContext().getString(R.string.cards_section_category_item_name));
        holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(App.getAppContext(), R.drawable.icon_category_default));
    }

    private class CategorySectionViewHolder extends RecyclerView.ViewHolder {
        TextView sumText;
        TextView nameText;
        ImageView icon;

        public CategorySectionViewHolder(View view) {
            super(view);
            sumText = view.findViewById(R.id.cards_section_category_item_sum);
            nameText = view.findViewById(R.id.cards_section_category_item_name);
            icon = view.findViewById(R.id.cards_section_category_item_icon);
        }

    }

    /**
     * The body is whatever follows headerText inside remainder, trimmed. Example: remainder "Note:
     * fees apply" with headerText "Note:" gives "fees apply". substring throws if remainder is
     * shorter than headerText.
     */
    private void bindDisclosure(DisclosureViewHolder holder, int position) {
        if (remainder != null && headerText != null) {
            String body = remainder.substring(headerText.length());
            holder.bodyText.setText(body.trim());
        }

        if (headerText != null) holder.titleText.setText(headerText);
    }

    private class DisclosureViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView bodyText;

        public DisclosureViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.disclosure_item_title);
            bodyText = view.findViewById(R.id.disclosure_item_text);
        }
    }

    /**
     * The top marker row (view type 0) needs no binding.
     */
    private void bindEmpty(EmptyViewHolder holder, int position) {
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The whole item is clickable and only calls App.delayUiReadyShort.
     */
    private class KavuaViewHolder extends RecyclerView.ViewHolder {
        View layout;

        public KavuaViewHolder(View view) {
            super(view);
            this.layout = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.delayUiReadyShort();
                }
            });
        }
    }

    /**
     * First removes the sub items an earlier bind added, keeping the children the layout had when
     * inflated, so a recycled holder does not pile up rows. It then adds two sub items whose texts
     * are formats of the indexes 0 and 1. Only the second one gets the top margin.
     */
    private void bindKavuaSum(KavuaSumViewHolder holder, int position) {
        LayoutInflater inflater = (LayoutInflater) App.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder.layout.removeViews(holder.staticChildCount, holder.layout.getChildCount() - holder.staticChildCount);
        for (int i = 0; i < 2; i++) {
            View subItem = inflater.inflate(R.layout.hiyuv_kavua_sum_sub_item, holder.layout, false);
            TextView subItemTextView = subItem.findViewById(R.id.hiyuv_kavua_sum_sub_item_text);
            TextView subItemSumTextView = subItem.findViewById(R.id.hiyuv_kavua_sum_sub_item_sum);
            subItemSumTextView.setText(String.format(App.getAppContext().getString(R.string.hiyuv_kavua_sum_sub_item_sum_format), String.valueOf(i)));
            subItemTextView.setText(String.format(App.getAppContext().getString(R.string.hiyuv_kavua_sum_sub_item_text_format), String.valueOf(i)));

            // set top margin
            if (i != 0) { // if not the first item, apply margin top
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) subItem.getLayoutParams();
                int marginTop = App.getAppContext().getResources().getDimensionPixelOffset(R.dimen.hiyuv_kavua_sum_sub_margin_top);
                lp.setMargins(0, marginTop, 0, 0);
            }

            holder.layout.addView(subItem);
        }
    }

    private class KavuaSumViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;

        /**
         * Number of children the inflated layout had before any binding. bindKavuaSum removes
         * everything after this count.
         */
        int staticChildCount;

        public KavuaSumViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.hiyuv_kavua_sum_item_layout);
            staticChildCount = layout.getChildCount();
        }
    }

    /**
     * With exactly one panel the inner list turns off its overscroll effect. The adapter is set
     * again on each bind, and the panels are passed only when the list exists.
     */
    private void bindPanels(PanelsViewHolder holder, int position) {
        if (upsalePanels != null && upsalePanels.size() == 1) {
            holder.binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        holder.binding.recyclerView.setAdapter(holder.panelAdapter);
        if (upsalePanels != null)
            holder.panelAdapter.setPanels(upsalePanels);
    }

    /**
     * Each holder owns its own inner adapter and carousel setup: an 8 dp spacing decoration,
     * right-to-left layout direction (the constant 1 is View.LAYOUT_DIRECTION_RTL) and a snap
     * helper that lines items up at the start edge.
     */
    private class PanelsViewHolder extends RecyclerView.ViewHolder {
        private final SalesPanelsAdapter panelAdapter;
        private final SalesZoneBinding binding;

        public PanelsViewHolder(@NonNull SalesZoneBinding binding) {
            super(binding.getRoot());
            panelAdapter = new SalesPanelsAdapter(this::onPanelClicked);

            this.binding = binding;

            binding.recyclerView.setHasFixedSize(true);
            int spacing = AppUtils.dpToPx(8);
            binding.recyclerView.addItemDecoration(new com.raltevo.android.vhbuildertools.Ve.CarouselSpacingDecoration(spacing, 0, 0));
            binding.recyclerView.setLayoutDirection(1);
            new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START, false, null).attachToRecyclerView(binding.recyclerView);
        }


        /**
         * Reports the panel to the listener and logs its first tag's action and label with the
         * value "2". It returns null to satisfy the Unit-returning callback type of
         * SalesPanelsAdapter.
         */
        private Unit onPanelClicked(Interface562Response.DO.Pnl.PanelData data) {
            listener.onPanelClicked(data);
            EventTracker.getInstance().logEventWithValue(itemView.getContext().getString(R.string.analytics_perut_sales_zone_category), data.getTags().get(0).getAction(), data.getTags().get(0).getLabel(), "2");
            return null;
        }
    }


    /**
     * Reads the row from rows at this position, not from rowItems. The sum view is made visible on
     * each bind because the holder may be reused.
     */
    private void bindSectionSum(SectionSumViewHolder holder, int position) {
        Interface382Response.TransactionRow row = rows.get(position);
        holder.sum.setVisibility(View.VISIBLE);
        holder.sum.setText(row.getSectionSum());
        holder.text.setText(row.getTitle());
    }

    private class SectionSumViewHolder extends RecyclerView.ViewHolder {
        TextView sum;
        TextView text;

        public SectionSumViewHolder(View view) {
            super(view);
            sum = view.findViewById(R.id.cards_sections_section_sum_sum);
            text = view.findViewById(R.id.cards_sections_section_sum_text);
        }
    }


    private void bindBlank(BlankViewHolder holder, int position) {

    }


    private class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Uses the header row in rowItems for this position; it is reached through g for headers whose
     * view type is 1020.
     */
    private void bindSubSumMulti(SubSumMultiViewHolder holder, int position) {
        Interface382Response.TransactionRow row = ListItem.rowOf(rowItems.get(position));
        holder.multiText.setText(row.getSumText().trim());
        holder.multiValue.setText(row.getSumValue().trim());
    }

    private class SubSumMultiViewHolder extends RecyclerView.ViewHolder {
        TextView multiText;
        TextView multiValue;

        public SubSumMultiViewHolder(View view) {
            super(view);
            multiText = view.findViewById(R.id.perut_hiyuvim_sub_sum_multi_text);
            multiValue = view.findViewById(R.id.perut_hiyuvim_sub_sum_multi_value);
        }
    }

    /**
     * Used both by onBindViewHolder and by g. The gray category icon is shown only for type 3
     * rows; any other row type hides it, so a recycled view does not keep an old icon.
     */
    private void bindSubSum(SubSumViewHolder holder, int position) {
        Interface382Response.TransactionRow row = rowItems.get(position).getRow();
        holder.sumText.setText(row.getSumText());
        holder.sumValue.setText(row.getSumValue());
        if (row.getType() == 3) {
            holder.sumIcon.setImageResource(com.raltevo.android.vhbuildertools.util.CategoryRegistry.getCategoryById(row.getCategoryId()).getGrayIcon());
            holder.sumIcon.setVisibility(View.VISIBLE);
        } else {
            holder.sumIcon.setVisibility(View.GONE);
        }
    }

    private class SubSumViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView sumText;
        TextView sumValue;
        ImageView sumIcon;

        public SubSumViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.perut_hiyuvim_sub_layout);
            sumText = view.findViewById(R.id.perut_hiyuvim_sub_sum_text);
            sumValue = view.findViewById(R.id.perut_hiyuvim_sub_sum_value);
            sumIcon = view.findViewById(R.id.perut_hiyuvim_sub_sum_icon);
        }
    }

    /**
     * The position check skips binding when the position is past the end of rows.
     */
    private void bindSectionTitle(SectionTitleViewHolder holder, int position) {
        if (position < rows.size()) {
            Interface382Response.TransactionRow row = (Interface382Response.TransactionRow) rows.get(position);
            holder.title.setText(row.getTitle());
            holder.title.setContentDescription(AppUtils.getResourceString(R.string.accessibility_title) + row.getTitle());
        }
    }

    private class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public SectionTitleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cards_section_section_title);
        }
    }


    /**
     * Holds every view of a transaction row. Its click listeners are set once in the constructor
     * and read the row through the position field, which bindTransactionRow updates on each bind.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bindTransactionRow. The click listeners compare it with rows.size() before use,
         * so a stale value past the end does nothing.
         */
        int position;
        View mainLayout;
        TextView amountText;
        TextView nameText;
        TextView dateText;
        TextView detailsText;
        TextView transactionSumText;
        TextView discountKeyText;
        ImageView categoryIcon;
        SwipeLayout swipeLayout;
        TextView alreadyBilledText;
        View alreadyBilledSection;
        TextView cardNoText;
        View creditCardSection;
        View creditCardSeparator;
        TextView planDescText;
        View shareLeftButton;
        View shareRightButton;
        View splitLeftButton;
        View splitRightButton;
        RelativeLayout splitPaymentButton;
        TextView splitPaymentText;
        ImageView giftIcon;
        View taggingRoot;
        TextView tagOtherButton;
        TextView tagBusinessButton;
        View discountSection;
        TextView discountLabel;
        TextView discountSum;
        TextView finalSum;
        View upsaleMigration;
        TextView upsaleTitle;
        TextView upsaleSubTitle;
        View upsaleClose;
        ImageView upsaleArrow;
        TextView taggingLabel;
        TextView receiptButton;
        TextView documentButton;
        View detailsSection;
        View documentSection;
        View tagAndDocsSection;
        /**
         * The row whose upsell request this holder started; bindTransactionRow sets it on the
         * upsale click.
         */
        Interface382Response.TransactionRow upsellRow;

        /**
         * Updates the texts only if the holder is still bound and its position still holds the
         * same row object as upsellRow. A holder recycled for another row is left alone.
         */
        public void bindUpsaleTexts() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= rows.size() || rows.get(pos) != upsellRow) return;
            Interface382Response.TransactionRow row = rows.get(pos);
            upsaleTitle.setText(row.getUpSale().getFollowUpTitle());
            upsaleSubTitle.setText(row.getUpSale().getFollowUpSubTitle());
        }

        /**
         * Same guard as bindUpsaleTexts, but shows the upsale's alternative title and subtitle.
         */
        public void bindUpsaleAltTexts() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= rows.size() || rows.get(pos) != upsellRow) return;
            Interface382Response.TransactionRow row = rows.get(pos);
            upsaleTitle.setText(row.getUpSale().getAltTitle());
            upsaleSubTitle.setText(row.getUpSale().getAltSubTitle());
        }

        /** The upsell request (354) succeeded: the row shows the upsale's follow-up texts. */
        public void onUpsellSucceeded() {
            bindUpsaleTexts();
        }

        /** The upsell request failed: the row shows the upsale's alternative texts. */
        public void onUpsellFailed() {
            bindUpsaleAltTexts();
        }

        /**
         * The views are looked up once here. Listeners that do not depend on the bound row are
         * attached here too; row-specific listeners are set in bindTransactionRow.
         */
        public TransactionViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.hiyuv_item_main_layout);
            amountText = (TextView) view.findViewById(R.id.hiyuv_item_sum);
            nameText = (TextView) view.findViewById(R.id.hiyuv_item_name);
            dateText = (TextView) view.findViewById(R.id.hiyuv_item_date);
            detailsText = view.findViewById(R.id.hiyuv_item_details);
            transactionSumText = view.findViewById(R.id.hiyuv_item_transaction_sum);
            discountKeyText = view.findViewById(R.id.hiyuv_item_disc_key);
            categoryIcon = view.findViewById(R.id.hiyuv_item_category_icon);

            swipeLayout = view.findViewById(R.id.hiyuv_swipe_list_item);

            alreadyBilledText = view.findViewById(R.id.hiyuv_item_already_billed_text);
            alreadyBilledSection = view.findViewById(R.id.hiyuv_item_already_billed);

            cardNoText = view.findViewById(R.id.hiyuv_item_card_no);
            creditCardSection = view.findViewById(R.id.hiyuv_item_credit_card_no_section);
            creditCardSeparator = view.findViewById(R.id.hiyuv_item_credit_card_separator);

            planDescText = view.findViewById(R.id.hiyuv_item_plan_desc);

            // Swiping from the left shows one action panel and swiping from the right shows the
            // other.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.hiyuv_bottom_wrapper));
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, view.findViewById(R.id.hiyuv_bottom_wrapper_2));

            shareLeftButton = view.findViewById(R.id.hiyuv_item_action_share_left);
            splitPaymentButton = view.findViewById(R.id.hiyuv_item_split_payment_btn);
            splitPaymentText = view.findViewById(R.id.hiyuv_item_split_payment_text);
            giftIcon = view.findViewById(R.id.hiyuv_item_gift_icon);

            // The left and right share buttons both send the current row and the card-number flag
            // to the listener.
            shareLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < rows.size())
                        listener.onShareClicked(rows.get(position), hideCardNumbers);
                }
            });

            shareRightButton = view.findViewById(R.id.hiyuv_item_action_share_right);
            shareRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < rows.size())
                        listener.onShareClicked(rows.get(position), hideCardNumbers);
                }
            });

            splitLeftButton = view.findViewById(R.id.hiyuv_item_action_split_left);
            splitLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            splitRightButton = view.findViewById(R.id.hiyuv_item_action_split_right);
            splitRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Calls App.delayUiReadyShort before passing the row to the listener.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.delayUiReadyShort();
                    if (position < rows.size())
                        listener.onRowClicked(rows.get(position), hideCardNumbers);
                }
            });

            // After notifying the listener, tracks the transaction id and logs each row tag whose
            // event type is 1. Event type 2 tags are logged once per id when the row is first
            // bound.
            splitPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < rows.size()) {
                        Interface382Response.TransactionRow row = rows.get(position);
                        listener.onSplitPaymentClicked(row);
                        EventTracker.getInstance().trackValue(6, row.getTransactionId());
                        List<Interface382Response.Tags> tags = row.getTags();
                        if (tags != null && !tags.isEmpty()) {
                            for (Interface382Response.Tags tag : tags) {
                                if (tag != null && tag.getEventType() == 1) {
                                    EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
                                }
                            }
                        }
                    }
                }
            });

            taggingRoot = view.findViewById(R.id.hiyuv_item_tagging_root);
            tagOtherButton = view.findViewById(R.id.hiyuv_item_action_tagging_other);
            tagBusinessButton = view.findViewById(R.id.hiyuv_item_action_tagging_business);

            discountSection = view.findViewById(R.id.hiyuv_item_discount_section);
            discountLabel = view.findViewById(R.id.hiyuv_item_discount);
            discountSum = view.findViewById(R.id.hiyuv_item_discount_sum);
            finalSum = view.findViewById(R.id.hiyuv_item_final_sum);

            upsaleMigration = view.findViewById(R.id.perut_hiyuvim_upsale_migration);
            upsaleTitle = view.findViewById(R.id.perut_hiyuvim_upsale_title);
            upsaleSubTitle = view.findViewById(R.id.perut_hiyuvim_upsale_sub_title);
            upsaleClose = view.findViewById(R.id.perut_hiyuvim_upsale_close);
            upsaleArrow = view.findViewById(R.id.perut_hiyuvim_upsale_arrow);
            taggingLabel = view.findViewById(R.id.hiyuv_item_tagging_label);

            receiptButton = view.findViewById(R.id.tvReceipt);
            documentButton = view.findViewById(R.id.tvDocument);

            detailsSection = view.findViewById(R.id.detailsSection);
            documentSection = view.findViewById(R.id.documentSection);
            tagAndDocsSection = view.findViewById(R.id.tagAndDocsSection);
        }
    }

    /**
     * Fills the row and sets every view's visibility each time, because holders are recycled and
     * would otherwise keep the previous row's state. Later steps override earlier ones: the
     * discount block hides the original-amount line and moves the original amount into the main
     * amount field.
     */
    public void bindTransactionRow(TransactionViewHolder holder, int position) {
        Interface382Response.TransactionRow row = rows.get(position);
        holder.nameText.setText(row.getName());
        holder.dateText.setText(row.getDate());
        // Stored so the listeners set in the constructor act on the row now bound here.
        holder.position = position;
        holder.amountText.setText(row.getAmount());

        holder.categoryIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.categoryIcon.getContext(), com.raltevo.android.vhbuildertools.util.CategoryRegistry.getCategoryById(row.getCategoryId()).getSmallIcon()));
        if (row.getSplitPaymentText() != null)
            holder.splitPaymentText.setText(row.getSplitPaymentText());

        holder.splitPaymentButton.setVisibility(row.isSplitPaymentEnabled() ? View.VISIBLE : View.GONE);
        holder.giftIcon.setVisibility(row.hasGift() ? View.VISIBLE : View.GONE);

        // Logs the split-payment impression and its event type 2 tags once per transaction id;
        // seenTagIds stops repeats when the row is scrolled away and bound again.
        if (row.isSplitPaymentEnabled() && !seenTagIds.contains(row.getTransactionId())) {
            seenTagIds.add(row.getTransactionId());
            EventTracker.getInstance().trackValue(6, row.getTransactionId());

            List<Interface382Response.Tags> tags = row.getTags();
            if (tags != null && !tags.isEmpty()) {
                for (Interface382Response.Tags tag : tags) {
                    if (tag != null && tag.getEventType() == 2) {
                        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
                    }
                }
            }
        }

        holder.receiptButton.setVisibility(row.getReceiptPdf() != null ? View.VISIBLE : View.GONE);
        holder.documentButton.setVisibility(row.hasDocument() ? View.VISIBLE : View.GONE);

        // The card-number section is taken as the parent of the card-number text, not as the
        // creditCardSection field; the cast needs that parent to be a LinearLayout.
        View creditCardSection = ((LinearLayout) (holder.cardNoText.getParent()));

        // The card number section is hidden when card numbers are not to be shown
        if (hideCardNumbers) {
            creditCardSection.setVisibility(View.GONE);
        } else {
            creditCardSection.setVisibility(View.VISIBLE);
            // Cards are looked up by the row's card index as keyed in updateData. A missing card
            // clears the text.
            if (cardsById != null && cardsById.get(row.getCardIndex()) != null &&
                    cardsById.get(row.getCardIndex()).getCardNumber() != null) {
                holder.cardNoText.setText(cardsById.get(row.getCardIndex()).getCardNumber());
            } else {
                holder.cardNoText.setText(null);
            }
        }

        if (!TextUtils.isEmpty(row.getDiscountKey())) {
            holder.discountKeyText.setText(row.getDiscountKey());
            holder.discountKeyText.setVisibility(View.VISIBLE);
        } else {
            holder.discountKeyText.setVisibility(View.GONE);
        }

        // Example: with an original amount, the format string gets that amount and the line is
        // shown. The discount block below may hide it again.
        if (row.hasOriginalAmount()) {
            String text = App.getAppContext().getString(R.string.hiyuv_item_original_amount_format);
            holder.transactionSumText.setText(String.format(text, row.getOriginalAmount()));
            holder.transactionSumText.setVisibility(View.VISIBLE);
        } else {
            holder.transactionSumText.setVisibility(View.GONE);
        }

        // A non-empty discount sum switches the layout: the label shows the discount rate,
        // finalSum shows the charged amount, and amountText shows the original amount instead.
        if (!TextUtils.isEmpty(row.getDiscountSum())) {
            String discText = String.format(App.getAppContext().getString(R.string.hiyuv_item_discount_format), row.getDiscountRate());
            holder.discountLabel.setText(discText);
            holder.discountSum.setText(row.getDiscountSum());
            holder.finalSum.setText(row.getAmount());
            holder.amountText.setText(row.getOriginalAmount());
            holder.discountSection.setVisibility(View.VISIBLE);
            holder.transactionSumText.setVisibility(View.GONE);
        } else {
            holder.discountSection.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(row.getDetails())) {
            holder.detailsText.setText(row.getDetails());
            holder.detailsText.setVisibility(View.VISIBLE);
        } else {
            holder.detailsText.setVisibility(View.GONE);
        }

        if (row.getPlanTypeInd() == 1) {
            holder.planDescText.setText(row.getPlanDesc());
            holder.planDescText.setVisibility(View.VISIBLE);
        } else {
            holder.planDescText.setVisibility(View.GONE);
        }
        // The tag label doubles as the delete-tag button; tapping it asks the listener to remove
        // the tag.
        if (!TextUtils.isEmpty(row.getTaggingLabel())) {
            holder.taggingLabel.setVisibility(View.VISIBLE);
            holder.taggingLabel.setText(row.getTaggingLabel());
            holder.taggingLabel.setOnClickListener(v -> onDeleteTagClicked(row, v));
        } else {
            holder.taggingLabel.setVisibility(View.GONE);
        }

        // The right share button is hidden on every bind, and the tagging buttons are always
        // shown.
        holder.shareRightButton.setVisibility(View.GONE);
        holder.taggingRoot.setVisibility(View.VISIBLE);
        holder.tagOtherButton.setOnClickListener(v -> onOtherTagClicked(row, v));
        holder.tagBusinessButton.setOnClickListener(v -> onBusinessTagClicked(row, v));
        // The row is stored on the swipe layout so the swipe listeners read the row bound now, not
        // the one captured when the listener was made.
        holder.swipeLayout.setTag(row);
        // Earlier listeners are removed first; without this a recycled holder would keep adding
        // listeners and log one swipe several times.
        holder.swipeLayout.removeAllSwipeListener();
        // While a row has its tagging banner flag set, the first open clears the flag and logs the
        // banner swipe. The close listener sets the flag again, so the next open logs once more.
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                Interface382Response.TransactionRow currentRow = (Interface382Response.TransactionRow) layout.getTag();
                if (currentRow.isShowTaggingBanner()) {
                    currentRow.setShowTaggingBanner(false);
                    EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main, R.string.analytics_label_tagging_banner_swipe);
                }
            }
        });
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                Interface382Response.TransactionRow currentRow = (Interface382Response.TransactionRow) layout.getTag();
                currentRow.setShowTaggingBanner(true);
            }
        });

        // A dismissed upsale stays hidden; the close button sets that flag on the row, so it lasts
        // across rebinds.
        if (row.getUpSale() != null && !row.getUpSale().isDismissed()) {
            EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_upsell, R.string.analytics_action_upsell, R.string.analytics_label_upsell_show);

            holder.upsaleMigration.setVisibility(View.VISIBLE);

            // A non-empty color fills the banner with a gradient from that color to white and
            // tints the arrow with it at 75 percent opacity.
            if (!TextUtils.isEmpty(row.getUpSale().getColor())) {
                int color = Color.parseColor(row.getUpSale().getColor());
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, Color.WHITE});

                holder.upsaleMigration.setBackground(gradient);
                holder.upsaleArrow.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                holder.upsaleArrow.setAlpha(0.75f);
            }
            holder.upsaleTitle.setText(row.getUpSale().getTitle());
            holder.upsaleSubTitle.setText(row.getUpSale().getSubTitle());
            holder.upsaleMigration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (row.getUpSale() != null && row.getUpSale().getTags() != null) {
                        applyTags(TagEvent.CLICK.getValue(), row.getUpSale().getTags());
                    }
                    // Picks one action. If the upsale has a non-zero action type and the session
                    // user's mobile number is not the empty string, the upsell request is sent,
                    // once per row. Otherwise a non-empty URL opens in the browser, or else a
                    // non-empty link type goes to the listener as a push click.
                    if (row.getUpSale().getActionType() != 0 && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getUserInfo() != null && !"".equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getUserInfo().getMobNum())) {

                        if (!row.getUpSale().isPressed()) {
                            EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_upsell, R.string.analytics_action_upsell, R.string.analytics_label_upsell_press);
                            // Set before calling the listener so that a later onUpsellSucceeded or
                            // onUpsellFailed on this holder passes the row check in
                            // bindUpsaleTexts.
                            holder.upsellRow = row;
                            listener.onUpsellClicked(holder, row);
                        }
                        // Marked pressed even when the request was already sent, so repeated taps
                        // start no new request.
                        row.getUpSale().setPressed(true);

                    } else if (row.getUpSale().getUrl() != null && !"".equals(row.getUpSale().getUrl())) {
                        AppUtils.openBrowserUrl(App.getAppContext(), row.getUpSale().getUrl());
                    } else if (row.getUpSale().getLinkType() != null && !"".equals(row.getUpSale().getLinkType())) {
                        listener.sendPushClick(row.getUpSale().getLinkType(), row.getUpSale().getLinkUrl());
                    }
                }
            });


            // Hiding the banner here and setting the dismissed flag on the row keeps it hidden
            // after the row is rebound.
            holder.upsaleClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.upsaleMigration.setVisibility(View.GONE);
                    row.getUpSale().setDismissed(true);
                }
            });

        } else {
            // Rows without an active upsale get a listener that logs the banner swipe on every
            // open; the earlier open listener logs only while the banner flag is set.
            holder.upsaleMigration.setVisibility(View.GONE);
            holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main, R.string.analytics_label_tagging_banner_swipe);
                }
            });
        }

        // Hides the details section when none of its details are present.
        if (TextUtils.isEmpty(row.getDetails()) && !row.hasOriginalAmount() && row.getPlanTypeInd() != 1) {
            // Uses the same three tests that decided the visibility of the details text, the
            // original-amount line and the plan description above.
            holder.detailsSection.setVisibility(View.GONE);
        } else {
            holder.detailsSection.setVisibility(View.VISIBLE);
        }

        // Hides the tag and documents section when none of its details are present.
        if (TextUtils.isEmpty(row.getTaggingLabel()) && row.getReceiptPdf() == null && !row.hasDocument()) {
            // Uses the same tests as the tag label, receipt and document buttons above.
            holder.tagAndDocsSection.setVisibility(View.GONE);
        } else {
            holder.tagAndDocsSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts the holder to the class that onCreateViewHolder made for the same view type. The two
     * switches must stay in step, or the cast fails. View type 8 needs no binding because its
     * holder sets its click listener when it is built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                bindEmpty((EmptyViewHolder) holder, position);
                break;
            }
            case 2: {
                bindTransactionRow((TransactionViewHolder) holder, position);
                break;
            }
            case CATEGORY_SECTION_ITEM: {
                bindCategorySection((CategorySectionViewHolder) holder, position);
                break;
            }
            case 6:
            case 11: {
                bindSubSum((SubSumViewHolder) holder, position);
                break;
            }
            case 8: {
                break;
            }
            case 9: {
                bindKavuaSum((KavuaSumViewHolder) holder, position);
                break;
            }
            case SECTION_TITLE: {
                bindSectionTitle((SectionTitleViewHolder) holder, position);
                break;
            }
            case 7: {
                bindSectionSum((SectionSumViewHolder) holder, position);
                break;
            }

            case 16: {
                bindBlank((BlankViewHolder) holder, position);
                break;

            }
            case DISCLOSURE_ITEM: {
                bindDisclosure((DisclosureViewHolder) holder, position);
                break;
            }
            case 12: {
                bindApprovalsTitle((ApprovalsTitleViewHolder) holder, position);
                break;
            }
            case ACCOUNT_DETAILS_ITEM: {
                bindAccountDetails((AccountDetailsViewHolder) holder, position);
                break;
            }
            case 14: {
                bindPanels((PanelsViewHolder) holder, position);
                break;
            }
            case BOTTOM_UPSALE_VIEW: {
                bindBottomUpsale((BottomUpsaleViewHolder) holder);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Returns null for any view type without a case here; getItemViewType can return 1 and 5 for
     * row types 1001 and 1005, and neither has a case.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0: {
                // The holder for the top marker is built around the object updateData creates and
                // stores in sectionDecorator, so updateData must have run before this view type is
                // created.
                vh = new EmptyViewHolder(sectionDecorator);
                break;
            }
            case 2: {
                vh = new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hiyuv_item, parent, false));
                break;
            }
            case CATEGORY_SECTION_ITEM: {
                vh = new CategorySectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_section_category_item, parent, false));
                break;
            }
            case 6:
            case 11: {
                vh = new SubSumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_sum_item, parent, false));
                break;
            }
            case 8: {
                vh = new KavuaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hiyuv_kavua_item, parent, false));
                break;
            }
            case 9: {
                vh = new KavuaSumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hiyuv_kavua_sum_item, parent, false));
                break;
            }
            case SECTION_TITLE: {
                vh = new SectionTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_title, parent, false));
                break;
            }
            case 7: {
                vh = new SectionSumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_sum, parent, false));
                break;
            }
            case 16: {
                // Built around the object updateData creates in extraAdapter, so this view type
                // also needs updateData to have run.
                vh = new BlankViewHolder(extraAdapter);
                break;
            }

            case DISCLOSURE_ITEM: {
                vh = new DisclosureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.disclosure_item, parent, false));
                break;
            }
            case 12: {
                vh = new ApprovalsTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.approvals_title, parent, false));
                break;
            }
            case ACCOUNT_DETAILS_ITEM: {
                vh = new AccountDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_details, parent, false));
                break;
            }
            case 14: {
                SalesZoneBinding binding = SalesZoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                vh = new PanelsViewHolder(binding);
                break;
            }
            case BOTTOM_UPSALE_VIEW: {
                vh = new BottomUpsaleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.perut_bottom_upsale, parent, false));
                break;
            }

        }

        return vh;
    }

    /**
     * Returns the view type stored in rowItems. It is 0 for positions without a header, and 1, 3,
     * 13 or 1020 where buildItems put a header item.
     */
    public int getRowType(int row) {
        return rowItems.get(row).getViewType();
    }

    /**
     * Counts rows only. buildItems keeps rowItems the same size as rows as long as the last row is
     * not a header, which the disclosure row at the end of the list ensures.
     */
    @Override
    public int getItemCount() {
        if (rows == null)
            return 0;
        return rows.size();
    }

    /**
     * Creates the view for the header item at this position from its stored view type: 1 and 3 use
     * the single-sum layout, 1020 the multi-line one, and 13 the account details layout. Any other
     * type returns null.
     */
    @Override
    public RecyclerView.ViewHolder d(ViewGroup parent, int position) {
        int type = getRowType(position);
        switch (type) {
            case 1:
            case 3: {
                return new SubSumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_sum_item, parent, false));
            }
            case 1020: {
                return new SubSumMultiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_sum_multi_item, parent, false));
            }
            case 13: {
                return new AccountDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_details, parent, false));
            }
            default:
                return null;
        }
    }

    /**
     * Binds the view made by d for the same position. It switches on the same stored view type, so
     * the casts match the holders d created.
     */
    @Override
    public void g(RecyclerView.ViewHolder holder, int position) {
        int type = getRowType(position);
        switch (type) {
            case 1020: {
                bindSubSumMulti((SubSumMultiViewHolder) holder, position);
                break;
            }
            case 1:
            case 3: {
                bindSubSum((SubSumViewHolder) holder, position);
                break;
            }
            case 13: {
                bindAccountDetails((AccountDetailsViewHolder) holder, position);
                break;
            }
        }
    }

    /**
     * Returns the group id of a position: -1 for position 0, otherwise the category hash
     * buildItems stored. Positions before the first header also carry -1, so they fall into the
     * same group as position 0.
     */
    @Override
    public long h(int position) {
        if (position == 0) {
            return -1;
        }
        ListItem row = rowItems.get(position);
        return row.getCategoryHash();
    }

    /**
     * The id is the position itself, so ids change whenever rows are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a row's type code to a view type. Types 1 and 3 share the sub-sum view, and the five
     * marker codes used in rebuildRows (1000, 1014, 1015, 1013, 1010) map to 0, 14, 16, 15 and 10.
     * Any code without a case is shown as a transaction (2).
     */
    @Override
    public int getItemViewType(int position) {
        int type = rows.get(position).getType();
        switch (type) {
            case 1:
            case 3: {
                return 6;
            }
            case 2: {
                return 7;
            }
            case 4: {
                return SECTION_TITLE;
            }
            case 13: {
                return ACCOUNT_DETAILS_ITEM;
            }
            case 1003: {
                return CATEGORY_SECTION_ITEM;
            }
            case 1005: {
                return 5;
            }
            case 1000: {
                return 0;
            }
            case 1001: {
                return 1;
            }
            case 1008: {
                return 8;
            }
            case 1009: {
                return 9;
            }
            case 1010: {
                return DISCLOSURE_ITEM;
            }
            case 1012: {
                return 12;
            }
            case 1013: {
                return BOTTOM_UPSALE_VIEW;
            }
            case 1014: {
                return 14;
            }
            case 1015: {
                return 16;
            }
            default: {
                return 2;
            }
        }
    }

    /**
     * Hashes the title's characters with Arrays.hashCode, which starts from 1, and takes the
     * absolute value. Example: "A" gives 31 * 1 + 65 = 96, and "AB" gives 96 * 31 + 66 = 3042. A
     * null title throws.
     */
    private int hashCategory(String title) {
        int hash = Arrays.hashCode(title.toCharArray());
        return Math.abs(hash);
    }

    /**
     * Clears the tag label, tag id and tag details of every row with this transaction id, then
     * redraws the whole list for each match. transactionId must not be null, since equals is
     * called on it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetRowsFor(String transactionId) {
        if (rows != null) {
            for (Interface382Response.TransactionRow row : rows) {
                if (row != null) {
                    if (transactionId.equals(row.getTransactionId())) {
                        row.clearTagLabel();
                        row.clearTagId();
                        row.setTagDetails(null);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Flips the expanded flag and redraws only when the header id matches the category hash stored
     * for this position. The int hash is widened to long for the comparison.
     */
    public void toggleExpanded(long headerId, int position) {
        ListItem row = rowItems.get(position);
        int catHash = row.getCategoryHash();
        if (catHash == headerId) {
            expanded = !expanded;
            notifyDataSetChanged();
        }
    }

    /**
     * Order matters here. The session upsale is read first because rebuildRows uses it;
     * rebuildRows runs before buildItems, which removes the header rows from the rebuilt list. The
     * session's Interface382 data must not be null, since its sales panels are read straight away.
     * The method does not notify RecyclerView of the change itself.
     */
    public void updateData(List<Interface382Response.TransactionRow> rows, boolean hideCardNumbers, List<DO305.DLCards> cards, String remainder, String headerText, String categoryTitle) {
        upsalePanels = (this.upsale = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do()).getSalesPanels();
        this.remainder = remainder;
        this.headerText = headerText;
        this.hideCardNumbers = hideCardNumbers;
        rebuildRows(rows);
        buildItems(this.rows);
        // The card map is cleared and refilled on each update so cards from an earlier call do not
        // remain.
        if (cardsById == null) {
            cardsById = new HashMap<>();
        } else {
            cardsById.clear();
        }
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                cardsById.put(cards.get(i).getCardIndex(), cards.get(i));
            }
        }
        // Logs upsale appear tags on every update, not once per row, so each call counts them
        // again.
        trackUpsaleTags(upsale);
        // Created once and reused; each update passes it the listener and the category title
        // again.
        if (sectionDecorator == null) {
            sectionDecorator = new com.raltevo.android.vhbuildertools.pf.b(App.getAppContext());
        }

        sectionDecorator.c(listener, categoryTitle);

        if (extraAdapter == null) {
            extraAdapter = new com.raltevo.android.vhbuildertools.transactions.PerutHiyuvimMenuView(App.getAppContext());
        }

        extraAdapter.setData(listener);


    }

    /**
     * Copies the tag label, id and details from the response to each row with the same transaction
     * id and redraws the list for each match. The response's transaction id must not be null.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateApprovals(Interface516Response.DO insert) {
        if (rows != null) {
            for (Interface382Response.TransactionRow row : rows) {
                if (row != null) {
                    if (insert.getTransactionId().equals(row.getTransactionId())) {
                        row.setTagLabel(insert.getTagLabel());
                        row.setTagId(insert.getTagId());
                        row.setTagDetails(insert.getTagDetails());
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * type is a one-based index into tags: type 1 reads the first tag. The event is logged only
     * when category, action, label and value are all non-null; an index past the end of the list
     * throws.
     */
    private static void applyTags(int type, List<Interface382Response.USPanel.Tag> tags) {
        if (tags != null) {
            if (tags.get(type - 1) != null) {
                if (tags.get(type - 1).getCategory() != null && tags.get(type - 1).getAction() != null && tags.get(type - 1).getLabel() != null && tags.get(type - 1).getValue() != null) {
                    EventTracker.getInstance().logEventWithValue(
                            tags.get(type - 1).getCategory(),
                            tags.get(type - 1).getAction(),
                            tags.get(type - 1).getLabel(),
                            tags.get(type - 1).getValue());
                }
            }
        }
    }

    /**
     * Keeps a reference to the RecyclerView the adapter is attached to.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Set once in the constructor. Bind methods and click handlers report user actions through it.
     */
    private final TransactionActionListener listener;

    /**
     * Callbacks the host implements. The row callbacks pass the row that was bound, and the share
     * and row-click callbacks also get the current card-number flag as isCompact.
     */
    public interface TransactionActionListener {
        void onDataRefreshed();

        void onBannerAction(int upsaleId, String type);

        void onRowClicked(Interface382Response.TransactionRow row, boolean isCompact);

        void onShareClicked(Interface382Response.TransactionRow row, boolean isCompact);

        void onSplitPaymentClicked(Interface382Response.TransactionRow row);

        void onResetTagClicked(Interface382Response.TransactionRow row);

        void onCustomTagClicked(Interface382Response.TransactionRow row);

        void onRowTagged(Interface382Response.TransactionRow row);

        void onPanelClicked(Interface562Response.DO.Pnl.PanelData data);

        void onUpsellClicked(TransactionViewHolder holder, Interface382Response.TransactionRow row);

        void showTooltip(View bindRoot, String text);

        void sendPushClick(String linkType, String linkUrl);

        void onExportClicked();

        void onSortClicked();

    }

}
