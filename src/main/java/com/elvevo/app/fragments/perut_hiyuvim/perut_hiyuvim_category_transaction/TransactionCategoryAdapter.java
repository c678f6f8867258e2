/*
 * Recycler adapter that renders one flat list of transaction rows as mixed kinds of item: section
 * titles, section and sub sums, full transaction entries, category items, approval titles,
 * disclaimers and kavua layouts. getItemViewType turns each row's type into a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches to a
 * bind method for that type. Transaction entries can swipe to reveal share and split buttons, and
 * clicks report the row under the holder's stored position to a TransactionActionListener. The
 * rows and the card-number hiding flag arrive together through setItems, while the swipe, actions
 * and split-payment flags are fixed at construction.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface382Response;

import java.util.ArrayList;
import java.util.List;

public class TransactionCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setItems. setItems may replace it with the caller's
     * list or with null, which getItemCount treats as 0.
     */
    private List<Interface382Response.TransactionRow> items = new ArrayList<>();
    private TransactionActionListener listener;
    private RecyclerView recyclerView;
    /**
     * Set only through setItems. It is read on every bind and handed to the listener at click
     * time, so a click reports the flag's value at that moment.
     */
    private boolean hideCardNumbers;
    /**
     * These three flags are fixed by the constructor and read only when a transaction holder is
     * created.
     */
    private boolean swipeEnabled = true;
    private boolean actionsEnabled = true;
    private boolean splitPaymentEnabled = false;

    public TransactionCategoryAdapter(TransactionActionListener listener) {
        // Defaults: swiping and row actions on, split-payment button hidden.
        this(listener, true, true, false);
    }

    public TransactionCategoryAdapter(TransactionActionListener listener,
                                      boolean swipeEnabled, boolean actionsEnabled,
                                      boolean splitPaymentEnabled) {
        this.listener = listener;
        this.swipeEnabled = swipeEnabled;
        this.actionsEnabled = actionsEnabled;
        this.splitPaymentEnabled = splitPaymentEnabled;
        // Stable ids must be declared before the adapter has observers; RecyclerView rejects the
        // change once it is attached.
        setHasStableIds(true);
    }

    private int getRowType(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the row at it.
        return position;
    }

    // maps the row type of the response to the adapter's view type
    @Override
    public int getItemViewType(int position) {
        int rowType = getRowType(position);
        // Several row types can share one view type. Example: row types 1 and 3 both give view
        // type 6, so both bind through bindSubSum, which then tells them apart by the row's own
        // type. Unlisted row types fall through to 2, the full transaction entry.
        switch (rowType) {
            case 1:
                return 6;
            case 2:
                return 7;
            case 3:
                return 6;
            case 4:
                return 4;
            case 13:
                return 13;
            case 1001:
                return 1;
            case 1003:
                return 3;
            case 1005:
                return 5;
            case 1008:
                return 8;
            case 1009:
                return 9;
            case 1012:
                return 12;
            default:
                return 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching to the parent, since RecyclerView adds the
        // item view itself. Types 6 and 11 share the sub-sum layout and holder.
        switch (viewType) {
            case 2:
                // Only transaction holders receive the adapter flags, and they apply them once, at
                // creation.
                return new TransactionItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hiyuv_item, parent, false), swipeEnabled, actionsEnabled);
            case 8:
                return new KavuaItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hiyuv_kavua_item, parent, false));
            case 9:
                return new KavuaSumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hiyuv_kavua_sum_item, parent, false));
            case 4:
                return new SectionTitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.section_title, parent, false));
            case 7:
                return new SectionSumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.section_sum, parent, false));
            case 6:
                return new SubSumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sub_sum_item, parent, false));
            case 11:
                return new SubSumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sub_sum_item, parent, false));
            case 12:
                return new ApprovalsTitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.approvals_title, parent, false));
            case 13:
                return new DisclaimerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.disclaimer_item, parent, false));
            case 3:
                return new CategoryItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cards_section_category_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the row, so each cast below matches the holder
        // onCreateViewHolder made for that same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2:
                bindTransactionItem((TransactionItemViewHolder) holder, position);
                break;
            case 8:
                // Kavua item rows have nothing to bind; their holder only sets a click listener.
                break;
            case 9:
                bindKavuaSum((KavuaSumViewHolder) holder, position);
                break;
            case 4:
                bindSectionTitle((SectionTitleViewHolder) holder, position);
                break;
            case 7:
                bindSectionSum((SectionSumViewHolder) holder, position);
                break;
            case 6:
                bindSubSum((SubSumViewHolder) holder, position);
                break;
            case 11:
                bindSubSum((SubSumViewHolder) holder, position);
                break;
            case 12:
                bindApprovalsTitle((ApprovalsTitleViewHolder) holder, position);
                break;
            case 13:
                bindDisclaimer((DisclaimerViewHolder) holder, position);
                break;
            case 3:
                bindCategoryItem((CategoryItemViewHolder) holder, position);
                break;
        }
    }

    private void bindTransactionItem(TransactionItemViewHolder holder, final int position) {
        // Every branch below sets visibility both ways because holders are recycled and would
        // otherwise keep a previous row's state.
        Interface382Response.TransactionRow row = items.get(position);
        holder.nameText.setText(row.getMerchantDescription());
        holder.dateText.setText(row.getPurchaseDate());
        // Stored so the click listeners set up in the holder constructor look up the row shown
        // now, not the row first bound to this holder.
        holder.position = position;
        // The main sum starts as the actual payment; the promotion block below may replace it with
        // the original amount.
        holder.sumText.setText(row.getActualPayment());

        // The icon comes from the registry entry for the row's category id.
        Drawable categoryDrawable = ContextCompat.getDrawable(holder.categoryIcon.getContext(), CategoryRegistry
                .getCategoryById(row.getCategoryId()).getSmallIcon());

        holder.categoryIcon.setImageDrawable(categoryDrawable);

        if (row.getReceiptPdf() == null) {
            holder.receiptButton.setVisibility(View.GONE);
        } else {
            holder.receiptButton.setVisibility(View.VISIBLE);
        }

        // The document button shows only for a non-null doc whose document type is 2.
        if (row.getDoc() == null || row.getDoc().getDocumentType() != 2) {
            holder.documentButton.setVisibility(View.GONE);
        } else {
            holder.documentButton.setVisibility(View.VISIBLE);
        }

        // The card number's parent, cast to LinearLayout, is hidden as a whole, so the entire
        // container disappears rather than just the number.
        LinearLayout cardNoParentContainer = (LinearLayout) holder.cardNoText.getParent();
        if (hideCardNumbers) {
            cardNoParentContainer.setVisibility(View.GONE);
        } else {
            cardNoParentContainer.setVisibility(View.VISIBLE);
            holder.cardNoText.setText(row.getCardNum());
        }

        // Example: an original of "120.00" with an actual payment of "100.00" shows the formatted
        // original line. Equal strings (compared ignoring case) or an empty original hide it.
        if (!TextUtils.isEmpty(row.getOriginalAmount())) {
            if (!row.getOriginalAmount().equalsIgnoreCase(row.getActualPayment())) {
                String transactionSumTextFormat = App.getAppContext().getString(R.string.hiyuv_item_original_amount_format);
                String formattedText = String.format(transactionSumTextFormat, row.getOriginalAmount());
                holder.transactionSumText.setText(formattedText);
                holder.transactionSumText.setVisibility(View.VISIBLE);
            } else {
                holder.transactionSumText.setVisibility(View.GONE);
            }
        } else {
            holder.transactionSumText.setVisibility(View.GONE);
        }

        // Runs after the original-amount block so its hiding of transactionSumText wins. With a
        // promotion, the main sum shows the original amount, finalSumText the actual payment, and
        // the discount line names the promotion club.
        if (!TextUtils.isEmpty(row.getPromotionAmount())) {
            String discountTextFormat = App.getAppContext().getString(R.string.hiyuv_item_discount_format);
            String discountText = String.format(discountTextFormat, row.getPromotionClub());
            holder.discountText.setText(discountText);
            holder.discountSumText.setText(row.getPromotionAmount());
            holder.finalSumText.setText(row.getActualPayment());
            holder.sumText.setText(row.getOriginalAmount());

            holder.discountSection.setVisibility(View.VISIBLE);
            holder.transactionSumText.setVisibility(View.GONE);
        } else {
            holder.discountSection.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(row.getComments())) {
            holder.detailsText.setText(row.getComments());
            holder.detailsText.setVisibility(View.VISIBLE);
        } else {
            holder.detailsText.setVisibility(View.GONE);
        }

        // The plan description shows only for plan type indicator 1.
        if (row.getPlanTypeInd() == 1) {
            holder.planDescText.setText(row.getPlanDesc());
            holder.planDescText.setVisibility(View.VISIBLE);
        } else {
            holder.planDescText.setVisibility(View.GONE);
        }

        // The details section hides only when all three of its sources are absent: no comments, no
        // original-amount difference and a plan type other than 1.
        if (TextUtils.isEmpty(row.getComments()) && !row.hasOriginalAmountDifference() && row.getPlanTypeInd() != 1) {
            holder.detailsSection.setVisibility(View.GONE);
        } else {
            holder.detailsSection.setVisibility(View.VISIBLE);
        }

        // Likewise, the tag-and-documents section hides only when there is no tag name, no receipt
        // PDF and no type-2 document.
        if (TextUtils.isEmpty(row.getTagName()) && row.getReceiptPdf() == null && !row.isDocumentOfTypeTwo()) {
            holder.tagAndDocsSection.setVisibility(View.GONE);
        } else {
            holder.tagAndDocsSection.setVisibility(View.VISIBLE);
        }
    }

    private void bindKavuaSum(KavuaSumViewHolder holder, int position) {
        Context context = App.getAppContext();
        // Removes sub-items added by a previous bind and keeps the layout's own children counted
        // in baseChildCount. Example: with base 1 and 2 added there are 3 children, and 2 are
        // removed starting at index 1.
        holder.layout.removeViews(holder.baseChildCount, holder.layout.getChildCount() - holder.baseChildCount);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Always adds exactly two sub-items and fills them from the loop index, so their texts are
        // formatted from "0" and "1" rather than from row data.
        for (int i = 0; i < 2; i++) {

            // Inflating with the layout as root but not attaching gives LinearLayout params, which
            // the margin cast below relies on.
            View view = inflater.inflate(R.layout.hiyuv_kavua_sum_sub_item, holder.layout, false);

            TextView sumText = (TextView) view.findViewById(R.id.hiyuv_kavua_sum_sub_item_sum);
            TextView borrowerName = (TextView) view.findViewById(R.id.hiyuv_kavua_sum_sub_item_text);

            String sumFormatString = context.getString(R.string.hiyuv_kavua_sum_sub_item_sum_format);
            String textFormatString = context.getString(R.string.hiyuv_kavua_sum_sub_item_text_format);

            sumText.setText(String.format(sumFormatString, String.valueOf(i)));
            borrowerName.setText(String.format(textFormatString, String.valueOf(i)));

            // set top margin to all but first sub-item
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.hiyuv_kavua_sum_sub_margin_top);
                layoutParams.setMargins(0, marginTop, 0, 0);
            }

            holder.layout.addView(view);
        }
    }

    private void bindSectionTitle(SectionTitleViewHolder holder, int position) {
        Interface382Response.TransactionRow row = items.get(position);
        holder.titleText.setText(row.getTotalTitle());
    }

    private void bindSectionSum(SectionSumViewHolder holder, int position) {
        Interface382Response.TransactionRow row = items.get(position);
        // Made visible on every bind, whatever state the recycled holder was left in.
        holder.sumText.setVisibility(View.VISIBLE);
        holder.sumText.setText(row.getTotalValue());
        holder.text.setText(row.getTotalTitle());
    }

    private void bindSubSum(SubSumViewHolder holder, int position) {
        Interface382Response.TransactionRow row = items.get(position);
        // Sub sums read the title-name and title-sum fields rather than the total title and value
        // used by section rows.
        holder.text.setText(row.getTotalTitleName());
        holder.value.setText(row.getTotalTitleSum());
        // Only row type 3 gets the gray category icon; type 1, which shares this view type, hides
        // it.
        if (row.getType() == 3) {
            holder.icon.setImageResource(CategoryRegistry
                    .getCategoryById(row.getCategoryId()).getGrayIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    private void bindApprovalsTitle(ApprovalsTitleViewHolder holder, int position) {
        // Listeners are replaced on every bind. The tooltip text is the clicked view's content
        // description, and Objects.toString returns null for a null description, so null is passed
        // in that case.
        holder.showTooltipView.setOnClickListener(v -> TooltipHelper.showTooltip(v, java.util.Objects.toString(v.getContentDescription(), null)));

        holder.tooltipAnchor.setOnClickListener(v -> TooltipHelper.showTooltip(v, java.util.Objects.toString(v.getContentDescription(), null)));
    }


    private void bindDisclaimer(DisclaimerViewHolder holder, int position) {
        Interface382Response.TransactionRow row = items.get(position);

        holder.text.setText(row.getTotalTitle());
    }

    public void setItems(List<Interface382Response.TransactionRow> items, boolean hideCardNumbers) {
        // Keeps the given list itself together with the card-number flag. No change notification
        // is sent here, so the RecyclerView shows the new rows only once it is notified or
        // rebinds.
        this.items = items;
        this.hideCardNumbers = hideCardNumbers;
    }

    private void bindCategoryItem(CategoryItemViewHolder holder, int position) {

        // Category item rows ignore their row data. The name and icon are fixed resources, and the
        // sum is formatted from the nis_sign string and the position, e.g. position 5 passes "5".
        String formatString = App.getAppContext().getString(R.string.cards_section_category_item_sum);
        String shekel = App.getAppContext().getString(R.string.nis_sign);
        String approxSumText = String.format(formatString, shekel, "" + position);
        holder.sumText.setText(approxSumText);

        String approxNameText = App.getAppContext().getString(R.string.cards_section_category_item_name);
        holder.nameText.setText(approxNameText);

        holder.icon.setImageDrawable(ContextCompat
                .getDrawable(App.getAppContext(), R.drawable.ic_category_purchases_medium_primary));
    }

    @Override
    public int getItemCount() {
        // A null list from setItems counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Inner rather than static, so its listeners read the adapter's current items, listener and
     * hideCardNumbers at click time.
     */
    private class TransactionItemViewHolder extends RecyclerView.ViewHolder {

        TextView sumText;
        TextView nameText;
        TextView dateText;
        View mainLayout;
        SwipeLayout swipeLayout;
        View shareLeftButton;
        View shareRightButton;
        ImageView categoryIcon;

        View splitLeftButton;
        View splitRightButton;

        RelativeLayout splitPaymentButton;

        TextView alreadyBilledText;
        View alreadyBilledView;
        /**
         * Adapter position of the row last bound to this holder, written by bindTransactionItem.
         */
        int position;

        TextView cardNoText;
        TextView planDescText;
        View creditCardSection;
        View creditCardSeparator;
        TextView detailsText;
        TextView transactionSumText;
        View discountSection;
        TextView discountText;
        TextView discountSumText;
        TextView finalSumText;

        TextView receiptButton;
        TextView documentButton;

        View detailsSection;

        View documentSection;

        View tagAndDocsSection; // need this to hide if both tag and docs are missing

        public TransactionItemViewHolder(View itemView,
                                         boolean swipeEnabled, boolean actionsEnabled) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.hiyuv_item_main_layout);

            sumText = itemView.findViewById(R.id.hiyuv_item_sum);
            nameText = itemView.findViewById(R.id.hiyuv_item_name);
            dateText = itemView.findViewById(R.id.hiyuv_item_date);

            detailsText = itemView.findViewById(R.id.hiyuv_item_details);

            transactionSumText = itemView.findViewById(R.id.hiyuv_item_transaction_sum);

            categoryIcon = itemView.findViewById(R.id.hiyuv_item_category_icon);

            swipeLayout = itemView.findViewById(R.id.hiyuv_swipe_list_item);

            alreadyBilledText = itemView.findViewById(R.id.hiyuv_item_already_billed_text);
            alreadyBilledView = itemView.findViewById(R.id.hiyuv_item_already_billed);

            cardNoText = itemView.findViewById(R.id.hiyuv_item_card_no);

            creditCardSection = itemView.findViewById(R.id.hiyuv_item_credit_card_no_section);
            creditCardSeparator = itemView.findViewById(R.id.hiyuv_item_credit_card_separator);

            planDescText = itemView.findViewById(R.id.hiyuv_item_plan_desc);

            splitPaymentButton = itemView.findViewById(R.id.hiyuv_item_split_payment_btn);

            // Swiping follows the adapter flag even when actions are off.
            swipeLayout.setSwipeEnabled(swipeEnabled);

            // With actions off, no drag edges or click listeners are attached and the row view is
            // marked not clickable.
            if (actionsEnabled) {
                // Left and right drags reveal two separate bottom wrappers, each with its own
                // share and split buttons.
                swipeLayout.addDrag(SwipeLayout.DragEdge.Left, itemView.findViewById(R.id.hiyuv_bottom_wrapper));
                swipeLayout.addDrag(SwipeLayout.DragEdge.Right, itemView.findViewById(R.id.hiyuv_bottom_wrapper_2));

                shareLeftButton = itemView.findViewById(R.id.hiyuv_item_action_share_left);
                shareLeftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is looked up by the stored position at click time; the left and
                        // right share buttons make the same call.
                        listener.onRowShareClicked(items.get(position), hideCardNumbers);
                    }
                });

                shareRightButton = itemView.findViewById(R.id.hiyuv_item_action_share_right);
                shareRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRowShareClicked(items.get(position), hideCardNumbers);
                    }
                });

                splitLeftButton = itemView.findViewById(R.id.hiyuv_item_action_split_left);
                splitLeftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The split buttons only show a dev toast with the stored position.
                        App.showDevToast("left split on item: " + position);
                    }
                });

                splitRightButton = itemView.findViewById(R.id.hiyuv_item_action_split_right);
                splitRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.showDevToast("right split on item: " + position);
                    }
                });

                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // App.delayUiReadyShort runs before the listener is told which row was
                        // clicked.
                        App.delayUiReadyShort();
                        listener.onRowClicked(items.get(position), hideCardNumbers);
                    }
                });
            } else {
                itemView.setClickable(false);
            }
            // Split-payment visibility is set once per holder from the adapter flag and is not
            // touched again in bind.
            splitPaymentButton.setVisibility(splitPaymentEnabled ? View.VISIBLE : View.GONE);

            // These views are looked up whatever actionsEnabled is, since bindTransactionItem uses
            // them for every transaction row.
            discountSection = itemView.findViewById(R.id.hiyuv_item_discount_section);
            discountText = itemView.findViewById(R.id.hiyuv_item_discount);
            discountSumText = itemView.findViewById(R.id.hiyuv_item_discount_sum);
            finalSumText = itemView.findViewById(R.id.hiyuv_item_final_sum);

            receiptButton = itemView.findViewById(R.id.tvReceipt);

            documentButton = itemView.findViewById(R.id.tvDocument);

            detailsSection = itemView.findViewById(R.id.detailsSection);

            documentSection = itemView.findViewById(R.id.documentSection);

            tagAndDocsSection = itemView.findViewById(R.id.tagAndDocsSection);
        }
    }

    private class KavuaItemViewHolder extends RecyclerView.ViewHolder {
        View view;

        public KavuaItemViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A kavua item click only calls App.delayUiReadyShort.
                    App.delayUiReadyShort();
                }
            });
        }
    }

    private class KavuaSumViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        int baseChildCount;

        public KavuaSumViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.hiyuv_kavua_sum_item_layout);
            // Counted before any bind adds sub-items, so bindKavuaSum can remove exactly the added
            // ones.
            baseChildCount = layout.getChildCount();
        }
    }

    private class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public SectionTitleViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.cards_section_section_title);
        }
    }

    private class SectionSumViewHolder extends RecyclerView.ViewHolder {
        TextView sumText;
        TextView text;

        public SectionSumViewHolder(View itemView) {
            super(itemView);

            sumText = itemView.findViewById(R.id.cards_sections_section_sum_sum);
            text = itemView.findViewById(R.id.cards_sections_section_sum_text);
        }
    }

    private class SubSumViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView value;
        ImageView icon;

        public SubSumViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.perut_hiyuvim_sub_sum_text);
            value = itemView.findViewById(R.id.perut_hiyuvim_sub_sum_value);
            icon = itemView.findViewById(R.id.perut_hiyuvim_sub_sum_icon);
        }
    }

    private class ApprovalsTitleViewHolder extends RecyclerView.ViewHolder {
        private View showTooltipView;
        private View tooltipAnchor;

        public ApprovalsTitleViewHolder(View itemView) {
            super(itemView);

            showTooltipView = itemView.findViewById(R.id.approvals_title_show_tooltip);

            tooltipAnchor = itemView.findViewById(R.id.tooltip_anchor);
        }
    }

    private class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public DisclaimerViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.disclosure_item_text);
        }
    }

    private class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView sumText;
        TextView nameText;
        ImageView icon;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);

            sumText = itemView.findViewById(R.id.cards_section_category_item_sum);
            nameText = itemView.findViewById(R.id.cards_section_category_item_name);
            icon = itemView.findViewById(R.id.cards_section_category_item_icon);
        }
    }

    /**
     * Both callbacks receive the row at the holder's stored position and the card-number hiding
     * flag as it stands at click time.
     */
    public interface TransactionActionListener {
        void onRowShareClicked(Interface382Response.TransactionRow row, boolean hideCardNumber);

        void onRowClicked(Interface382Response.TransactionRow row, boolean hideCardNumber);
    }
}
