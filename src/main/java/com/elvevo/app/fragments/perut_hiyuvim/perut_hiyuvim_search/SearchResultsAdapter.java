/*
 * Binds search results for a card-transaction screen to a list, using one of three layouts chosen
 * by row type: section headers (300), category rows (200) and transactions. setData copies the
 * transaction rows, category rows and card map and creates an empty visibleRows. search or
 * filterByCategory then rebuild visibleRows with header rows mixed in, and getCount, getItem and
 * getView read only that list. Taps, swipes and tag buttons in rows are forwarded to a
 * SearchActionListener, and applyTag, applyRowUpdate and clearRowTags change matching rows in
 * place before refreshing. setData must run before search or filterByCategory, since both call
 * clear on visibleRows.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface516Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchResultsAdapter extends BaseAdapter {
    /**
     * View type codes must stay within 0 to VIEW_TYPE_COUNT - 1, as ListView requires of
     * getItemViewType; getView switches on them to pick the layout.
     */
    private static final int HEADER_VIEW = 0;
    private static final int CATEGORY_VIEW = 1;
    private static final int TRANSACTION_VIEW = 2;
    private static final int VIEW_TYPE_COUNT = 3;
    /**
     * Maps a card index to card details and is shared with the caller by reference. While card
     * numbers are shown, getView needs an entry for every transaction row's card index.
     */
    private Map<Integer, DO305.DLCards> cardsById;
    private SearchActionListener listener = null;
    /**
     * Category rows as given to setData. search matches their titles, but filterByCategory does
     * not use them.
     */
    private List<Interface382Response.TransactionRow> categoryRows;
    /**
     * The full transaction list copied in setData. search and filterByCategory read it but never
     * change its contents.
     */
    private List<Interface382Response.TransactionRow> allRows;
    /**
     * The rows on screen, rebuilt by search and filterByCategory with header rows mixed in; null
     * until setData, which getCount treats as empty. Entries are the same objects as in allRows,
     * so in-place tag changes are seen in both.
     */
    private List<Interface382Response.TransactionRow> visibleRows;
    private boolean showTagging;
    /**
     * Fixed at construction. When true, card numbers are neither displayed nor searched.
     */
    private boolean hideCardNumbers;
    /**
     * The last text given to search, kept afterwards for highlighting; null until the first
     * search.
     */
    private String query;

    public SearchResultsAdapter(final SearchActionListener actionListener, boolean cardNumbersHidden) {
        listener = actionListener;
        hideCardNumbers = cardNumbersHidden;
    }

    /**
     * The three tag handlers pass the row to the listener first and then log a tagging event. Only
     * the delete path uses the "tagged" action resource.
     */
    private void onDeleteTagClick(Interface382Response.TransactionRow row, View v) {
        listener.removeTag(row);
        EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main_tagged, R.string.analytics_label_tagging_delete_tag);
    }

    private void onOtherTagClick(Interface382Response.TransactionRow row, View v) {
        listener.tagAsOther(row);
        EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main, R.string.analytics_label_tagging_other);
    }

    private void onBusinessTagClick(Interface382Response.TransactionRow row, View v) {
        listener.tagAsBusiness(row);
        EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main, R.string.analytics_label_tagging_business);
    }

    /**
     * Colours only the first case-insensitive match of the query. With no query or no match, the
     * plain text is set, which also replaces a span left on a recycled view.
     */
    private void setHighlightedText(String origString, TextView targetView) {
        if (query == null) {
            targetView.setText(origString);
            return;
        }
        String lowerCaseString = origString.toLowerCase();
        String lowerCaseQuery = query.toLowerCase();
        // Example: origString "Coffee Shop" with query "shop" gives matchIndex 7, so the span runs
        // from 7 to 7 + 4 = 11.
        int matchIndex = lowerCaseString.indexOf(lowerCaseQuery);
        if (matchIndex == -1) {
            targetView.setText(origString);
            return;
        }
        // The span length comes from the query, not from the lower-cased text.
        int queryLength = query.length();
        SpannableString spannableString = new SpannableString(origString);
        int color = androidx.core.content.ContextCompat.getColor(targetView.getContext(), R.color.perut_hiyuvim_search_highlight);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, matchIndex, matchIndex + queryLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableString);
    }

    @Override
    public int getCount() {
        // Zero both before setData (visibleRows null) and when the last search or filter matched
        // nothing.
        return visibleRows == null || visibleRows.size() == 0 ? 0 : visibleRows.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Row type 300 marks a section header, 200 a category row
        switch (visibleRows.get(position).getType()) {
            case 300:
                return HEADER_VIEW;
            case 200:
                return CATEGORY_VIEW;
            default:
                // Any type other than 300 or 200 uses the transaction layout.
                return TRANSACTION_VIEW;
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        CategoryViewHolder categoryViewHolder = null;
        TransactionViewHolder transactionViewHolder = null;
        HeaderViewHolder headerViewHolder = null;

        // The inflater is fetched only when a new view must be built. A recycled convertView comes
        // from a row of the same view type, so its tag holds the matching holder.
        LayoutInflater inflater = null;
        String details = null;
        if (convertView == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        final Interface382Response.TransactionRow row = visibleRows.get(position);
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TRANSACTION_VIEW:
                if (convertView == null) {

                    convertView = inflater.inflate(R.layout.hiyuv_item, parent, false);
                    transactionViewHolder = new TransactionViewHolder();
                    transactionViewHolder.mainLayout = convertView.findViewById(R.id.hiyuv_item_main_layout);
                    transactionViewHolder.sum = convertView.findViewById(R.id.hiyuv_item_sum);
                    transactionViewHolder.name = convertView.findViewById(R.id.hiyuv_item_name);
                    transactionViewHolder.date = convertView.findViewById(R.id.hiyuv_item_date);
                    transactionViewHolder.details = convertView.findViewById(R.id.hiyuv_item_details);
                    transactionViewHolder.transactionSum = convertView.findViewById(R.id.hiyuv_item_transaction_sum);
                    transactionViewHolder.categoryIcon = convertView.findViewById(R.id.hiyuv_item_category_icon);
                    transactionViewHolder.swipeLayout = convertView.findViewById(R.id.hiyuv_swipe_list_item);
                    transactionViewHolder.alreadyBilledText = convertView.findViewById(R.id.hiyuv_item_already_billed_text);
                    transactionViewHolder.alreadyBilled = convertView.findViewById(R.id.hiyuv_item_already_billed);
                    transactionViewHolder.cardNo = convertView.findViewById(R.id.hiyuv_item_card_no);
                    transactionViewHolder.cardNoSection = convertView.findViewById(R.id.hiyuv_item_credit_card_no_section);
                    transactionViewHolder.cardSeparator = convertView.findViewById(R.id.hiyuv_item_credit_card_separator);
                    transactionViewHolder.planDesc = convertView.findViewById(R.id.hiyuv_item_plan_desc);
                    transactionViewHolder.document = convertView.findViewById(R.id.tvDocument);
                    // The left and right drag edges reveal two different bottom wrappers, each
                    // with its own share and split buttons.
                    transactionViewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, convertView.findViewById(R.id.hiyuv_bottom_wrapper));
                    transactionViewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, convertView.findViewById(R.id.hiyuv_bottom_wrapper_2));

                    transactionViewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                        @Override
                        public void onOpen(SwipeLayout layout) {
                            Interface382Response.TransactionRow r = (Interface382Response.TransactionRow) layout.getTag();
                            // Logs the banner-swipe event only while the row's pending flag is
                            // set, then clears it, so a second open without a close in between
                            // logs nothing.
                            if (r.isTaggingBannerPending()) {
                                r.setTaggingBannerPending(false);
                                EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main, R.string.analytics_label_tagging_banner_swipe);
                            }
                        }
                    });

                    transactionViewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                        @Override
                        public void onClose(SwipeLayout layout) {
                            Interface382Response.TransactionRow r = (Interface382Response.TransactionRow) layout.getTag();
                            // Re-arms the flag on every close, so the next open of this row logs
                            // the event again.
                            r.setTaggingBannerPending(true);
                        }
                    });
                    transactionViewHolder.shareLeft = convertView.findViewById(R.id.hiyuv_item_action_share_left);
                    transactionViewHolder.detailsSection = convertView.findViewById(R.id.detailsSection);
                    transactionViewHolder.documentSection = convertView.findViewById(R.id.documentSection);
                    transactionViewHolder.tagAndDocsSection = convertView.findViewById(R.id.tagAndDocsSection);
                    // These click listeners are built once per inflated view and read the holder's
                    // position at click time. Because each bind updates that position, a recycled
                    // view reports the row it currently shows.
                    TransactionViewHolder capturedHolder = transactionViewHolder;

                    transactionViewHolder.shareLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onShareClick(visibleRows.get(capturedHolder.position));
                        }
                    });

                    transactionViewHolder.shareRight = convertView.findViewById(R.id.hiyuv_item_action_share_right);
                    transactionViewHolder.shareRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onShareClick(visibleRows.get(capturedHolder.position));
                        }
                    });
                    transactionViewHolder.splitLeft = convertView.findViewById(R.id.hiyuv_item_action_split_left);

                    transactionViewHolder.splitLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            App.log("left split on item: " + capturedHolder.position);
                        }
                    });
                    transactionViewHolder.splitRight = convertView.findViewById(R.id.hiyuv_item_action_split_right);
                    transactionViewHolder.splitRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            App.log("right split on item: " + capturedHolder.position);
                        }
                    });

                    transactionViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user interaction is reported to App before the listener opens
                            // the row's details.
                            App.onUserInteraction();
                            listener.openDetails(visibleRows.get(capturedHolder.position));
                        }
                    });
                    transactionViewHolder.taggingRoot = convertView.findViewById(R.id.hiyuv_item_tagging_root);
                    transactionViewHolder.taggingOther = convertView.findViewById(R.id.hiyuv_item_action_tagging_other);
                    transactionViewHolder.taggingBusiness = convertView.findViewById(R.id.hiyuv_item_action_tagging_business);
                    transactionViewHolder.discountSection = convertView.findViewById(R.id.hiyuv_item_discount_section);
                    transactionViewHolder.discount = convertView.findViewById(R.id.hiyuv_item_discount);
                    transactionViewHolder.discountSum = convertView.findViewById(R.id.hiyuv_item_discount_sum);
                    transactionViewHolder.finalSum = convertView.findViewById(R.id.hiyuv_item_final_sum);
                    // The split payment button is hidden once at inflation; the bind code never
                    // shows it again.
                    convertView.findViewById(R.id.hiyuv_item_split_payment_btn).setVisibility(View.GONE);

                    transactionViewHolder.taggingLabel = convertView.findViewById(R.id.hiyuv_item_tagging_label);
                    transactionViewHolder.receipt = convertView.findViewById(R.id.tvReceipt);
                    convertView.setTag(transactionViewHolder);
                } else {
                    transactionViewHolder = (TransactionViewHolder) convertView.getTag();
                }

                setHighlightedText(row.getName(), transactionViewHolder.name);
                setHighlightedText(row.getDateText(), transactionViewHolder.date);

                // Must be updated on every bind, because the share and main-area click listeners
                // look the row up by this position.
                transactionViewHolder.position = position;
                setHighlightedText(row.getAmount(), transactionViewHolder.sum);

                // The small icon comes from the registry entry for the row's category id.
                transactionViewHolder.categoryIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(App.getAppContext(), CategoryRegistry.getCategoryById(row.getCategoryId()).getSmallIcon()));

                if (!hideCardNumbers) {
                    // getCardNumber is called directly on the map lookup, so cardsById needs an
                    // entry for this row's card index.
                    final String cardNo = cardsById.get(row.getCardIndex()).getCardNumber();
                    setHighlightedText(cardNo, transactionViewHolder.cardNo);
                    transactionViewHolder.cardNoSection.setVisibility(View.VISIBLE);
                    transactionViewHolder.cardSeparator.setVisibility(View.VISIBLE);
                } else {
                    transactionViewHolder.cardNoSection.setVisibility(View.GONE);
                    transactionViewHolder.cardSeparator.setVisibility(View.GONE);
                }

                // The original amount shows only when present and different from the charged
                // amount, ignoring case. For example, amount "100.00" with original "100.00" hides
                // it, while original "30.00 $" shows it through the format string.
                if (TextUtils.isEmpty(row.getOriginalAmount()) || row.getOriginalAmount().equalsIgnoreCase(row.getAmount())) {
                    transactionViewHolder.transactionSum.setVisibility(View.GONE);
                } else {
                    setHighlightedText(String.format(App.getAppContext().getString(R.string.hiyuv_item_original_amount_format), row.getOriginalAmount()), transactionViewHolder.transactionSum);
                    transactionViewHolder.transactionSum.setVisibility(View.VISIBLE);
                }

                // This block must stay after the original-amount step. With a discount, it
                // replaces sum's highlighted text with the original amount, puts the charged
                // amount in finalSum, and hides transactionSum even if the step above showed it.
                if (row.getDiscountAmount() != null && !row.getDiscountAmount().isEmpty()) {
                    setHighlightedText(String.format(App.getAppContext().getString(R.string.hiyuv_item_discount_format), row.getDiscount()), transactionViewHolder.discount);
                    setHighlightedText(row.getDiscountAmount(), transactionViewHolder.discountSum);
                    transactionViewHolder.finalSum.setText(row.getAmount());
                    transactionViewHolder.sum.setText(row.getOriginalAmount());
                    transactionViewHolder.discountSection.setVisibility(View.VISIBLE);
                    transactionViewHolder.transactionSum.setVisibility(View.GONE);
                } else {
                    transactionViewHolder.discountSection.setVisibility(View.GONE);
                }

                // details stays null unless the row has non-empty details, and that null hides the
                // details view.
                if (!TextUtils.isEmpty(row.getDetails())) {
                    details = row.getDetails();
                }

                if (details != null) {
                    setHighlightedText(details, transactionViewHolder.details);
                    transactionViewHolder.details.setVisibility(View.VISIBLE);
                } else {
                    transactionViewHolder.details.setVisibility(View.GONE);
                }

                // The plan description appears only when the plan type indicator equals 1; the
                // same test keeps the details section visible further down.
                if (row.getPlanTypeInd() == 1) {
                    transactionViewHolder.planDesc.setText(row.getPlanDesc());
                    transactionViewHolder.planDesc.setVisibility(View.VISIBLE);
                } else {
                    transactionViewHolder.planDesc.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(row.getTagName())) {
                    transactionViewHolder.taggingLabel.setVisibility(View.VISIBLE);
                    setHighlightedText(row.getTagName(), transactionViewHolder.taggingLabel);
                    // Listeners set here capture the row itself, so they are replaced on every
                    // bind instead of reading the holder position.
                    transactionViewHolder.taggingLabel.setOnClickListener((v) -> onDeleteTagClick(row, v));
                } else {
                    transactionViewHolder.taggingLabel.setVisibility(View.GONE);
                }


                // The right-side share action is always hidden and the tagging area always shown,
                // whatever the row holds.
                transactionViewHolder.shareRight.setVisibility(View.GONE);
                transactionViewHolder.taggingRoot.setVisibility(View.VISIBLE);

                transactionViewHolder.taggingOther.setOnClickListener((v) -> onOtherTagClick(row, v));
                transactionViewHolder.taggingBusiness.setOnClickListener((v) -> onBusinessTagClick(row, v));

                // The swipe callbacks read the row from this tag, so they follow the currently
                // bound row rather than the row bound when they were added at inflation.
                transactionViewHolder.swipeLayout.setTag(row);


                // The receipt shows when the row has a receipt PDF. The document view needs a
                // document whose status is 2.
                transactionViewHolder.receipt.setVisibility(row.getReceiptPdf() != null ? View.VISIBLE : View.GONE);
                transactionViewHolder.document.setVisibility(row.getDoc() != null && row.getDoc().getStatus() == 2 ? View.VISIBLE : View.GONE);

                // The details section hides only when all three of its parts are empty: no details
                // text, no extra details, and a plan type other than 1.
                transactionViewHolder.detailsSection.setVisibility(TextUtils.isEmpty(row.getDetails()) && !row.hasExtraDetails() && row.getPlanTypeInd() != 1 ? View.GONE : View.VISIBLE);
                // Hides only when there is no tag name, no receipt PDF and hasDocument() is false.
                // The document view above uses the status test instead, so this section can be
                // visible while that view is hidden.
                transactionViewHolder.tagAndDocsSection.setVisibility(TextUtils.isEmpty(row.getTagName()) && row.getReceiptPdf() == null && !row.hasDocument() ? View.GONE : View.VISIBLE);
                break;
            case CATEGORY_VIEW:
                if (convertView == null) {

                    convertView = inflater.inflate(R.layout.perut_hiyuvim_search_category_item, parent, false);
                    categoryViewHolder = new CategoryViewHolder();
                    categoryViewHolder.image = convertView.findViewById(R.id.perut_hiyuvim_search_category_item_image);
                    categoryViewHolder.text = convertView.findViewById(R.id.perut_hiyuvim_search_category_item_text);
                    CategoryViewHolder categoryCaptured = categoryViewHolder;
                    categoryViewHolder.layout = convertView.findViewById(R.id.perut_hiyuvim_search_category_item_layout);
                    categoryViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The category is taken from the row at the holder's current
                                // position and looked up in the registry at click time.
                                listener.onCategorySelected(CategoryRegistry.getCategoryById(visibleRows.get(categoryCaptured.position).getCategoryId()));
                            }
                        }
                    });
                    convertView.setTag(categoryViewHolder);
                } else {
                    categoryViewHolder = (CategoryViewHolder) convertView.getTag();
                }
                // Category titles are highlighted against the query, while headers below are set
                // as plain text.
                setHighlightedText(visibleRows.get(position).getTitle(), categoryViewHolder.text);
                categoryViewHolder.image.setImageResource(CategoryRegistry.getCategoryById(row.getCategoryId()).getSmallIcon());
                categoryViewHolder.position = position;
                break;
            case HEADER_VIEW:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.perut_hiyuvim_search_header, parent, false);
                    headerViewHolder = new HeaderViewHolder();
                    headerViewHolder.text = convertView.findViewById(R.id.perut_hiyuvim_search_header_text);
                    convertView.setTag(headerViewHolder);
                } else {
                    headerViewHolder = (HeaderViewHolder) convertView.getTag();
                }
                // Headers carry only a title, taken from the type-300 row inserted by search or
                // filterByCategory.
                headerViewHolder.text.setText(visibleRows.get(position).getTitle());


                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /** The tag of a 516 answer goes onto the rows with its transaction id (applyRowUpdate). */
    public void applyTag(Interface516Response.DO data) {
        applyRowUpdate(data);
    }

    /**
     * Matches by transaction id over visibleRows only, so rows not currently listed keep their
     * tag. transactionId must not be null, since equals is called on it. Each match clears label,
     * id and digital document and refreshes the list, so several matches cause several refreshes.
     */
    public void clearRowTags(String transactionId) {
        if (visibleRows != null) {
            for (Interface382Response.TransactionRow r : visibleRows) {
                if (r != null && transactionId.equals(r.getTransactionId())) {
                    r.clearTagLabel();
                    r.clearTagId();
                    r.setDigitalDocument(null);

                    notifyDataSetChanged();
                }
            }
        }

    }

    public void filterByCategory(CategoryRegistry category) {
        // Replaces the visible list with the rows of allRows whose category id equals the
        // category's id. visibleRows must already exist, so setData has to run first.
        visibleRows.clear();
        for (Interface382Response.TransactionRow r : allRows) {
            if (r.getCategoryId() == category.getCategoryId()) {
                visibleRows.add(r);
            }
        }
        if (visibleRows != null) {
            // Sorts newest payment date first. A row with a null date compares equal to any other
            // row, and Collections.sort is stable, so such ties keep their allRows order.
            Collections.sort(visibleRows, new Comparator<Interface382Response.TransactionRow>() {
                @Override
                public int compare(Interface382Response.TransactionRow row1, Interface382Response.TransactionRow row2) {
                    if (row1 != null && row1.getPaymentDate() != null && row2 != null && row2.getPaymentDate() != null) {
                        if (row1.getPaymentDate().after(row2.getPaymentDate())) {
                            return -1;
                        }
                        if (row2.getPaymentDate().after(row1.getPaymentDate())) {
                            return 1;
                        }
                    }

                    return 0;
                }

            });
            // The header is inserted after sorting so it stays at the top; its title is the
            // category's display name.
            visibleRows.add(0,new Interface382Response.TransactionRow(300,App.getAppContext().getString(category.getStringNameId())));
            // Unlike search, this does not call setHasResults and leaves query unchanged, so
            // highlighting from the last search still applies.
            notifyDataSetChanged();
        }

    }

    public void search(String q) {
        query = q;
        visibleRows.clear();
        // query is stored before the length check, so even a one-character query becomes the
        // highlight text.
        int queryLen = q.length();

        // Queries shorter than two characters leave the list empty; for example, "a" ends with
        // setHasResults(false).
        if (queryLen >= 2) {
            // Category matches come first under their own header, then transaction matches under a
            // second header. Each header is added only when its section has matches.
            if (this.categoryRows != null && this.categoryRows.size() > 0) {
                ArrayList<Interface382Response.TransactionRow> matchRows = new ArrayList<>();
                for (int i = 0; i < this.categoryRows.size(); i++) {
                    String t = this.categoryRows.get(i).getTitle().toLowerCase();
                    if (t.contains(q)) {
                        matchRows.add(this.categoryRows.get(i));
                    }
                }

                if (matchRows.size() > 0) {
                    visibleRows.add(new Interface382Response.TransactionRow(300, App.getAppContext().getString(R.string.perut_hiyuvim_search_categories_title)));
                    visibleRows.addAll(matchRows);
                }
            }

            if (this.allRows != null && this.allRows.size() > 0) {
                ArrayList<Interface382Response.TransactionRow> matchRows = new ArrayList<>();

                // Fields are tried in a fixed order. The first match adds the row and moves on, so
                // a row appears at most once however many fields match.
                for (int i = 0; i < this.allRows.size(); i++) {
                    Interface382Response.TransactionRow currentRow = this.allRows.get(i);

                    if (currentRow.getName() != null && currentRow.getName().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }
                    
                    if (currentRow.getAmount() != null && currentRow.getAmount().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getOriginalAmount() != null && currentRow.getOriginalAmount().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getDiscountAmount() != null && currentRow.getDiscountAmount().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getDiscount() != null && currentRow.getDiscount().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    // Card numbers are searched only when they are shown and the map is set. The
                    // map must then hold an entry for the row's card index.
                    if (!hideCardNumbers && ((cardsById != null) && (cardsById.get(currentRow.getCardIndex()).getCardNumber() != null) && cardsById.get(currentRow.getCardIndex()).getCardNumber().toLowerCase().contains(q))) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getDateText() != null && currentRow.getDateText().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getDetails() != null && currentRow.getDetails().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                    if (currentRow.getTagName() != null && currentRow.getTagName().toLowerCase().contains(q)) {
                        matchRows.add(currentRow);
                        continue;
                    }

                }

                if (matchRows.size() > 0) {
                    this.visibleRows.add(new Interface382Response.TransactionRow(300, App.getAppContext().getString(R.string.perut_hiyuvim_search_transactions_title)));
                    this.visibleRows.addAll(matchRows);
                }
            }
        }
        // Reported even when the query was too short, so the listener learns whether anything is
        // listed after every call.
        listener.setHasResults(visibleRows.size() > 0);
        notifyDataSetChanged();

    }

    public void setData(List<Interface382Response.TransactionRow> transactionRows, List<Interface382Response.TransactionRow> categoryRows, boolean showTagging, Map<Integer, DO305.DLCards> cardsById) {
        // The lists are copied, so later changes to the caller's lists do not reach the adapter,
        // but the row objects and the card map are shared. visibleRows starts empty, so nothing
        // shows until search or filterByCategory runs, and no refresh is sent here.
        this.allRows = new ArrayList<>(transactionRows.size());
        this.visibleRows = new LinkedList<>();
        this.categoryRows = new ArrayList<>(categoryRows.size());
        this.allRows.addAll(transactionRows);
        this.categoryRows.addAll(categoryRows);
        this.showTagging = showTagging;
        this.cardsById = cardsById;
    }

    /**
     * Copies label, id and details from the reply onto each visible row with the same transaction
     * id, refreshing once per match. The reply's transaction id must not be null, and rows outside
     * visibleRows are not updated.
     */
    public void applyRowUpdate(Interface516Response.DO singleTaggingResponseDO) {
        if (this.visibleRows != null) {
            for (Interface382Response.TransactionRow r : this.visibleRows) {
                if (r != null && singleTaggingResponseDO.getTransactionId().equals(r.getTransactionId())) {
                    r.setTagLabel(singleTaggingResponseDO.getTagLabel());
                    r.setTagId(singleTaggingResponseDO.getTagId());
                    r.setTagDetails(singleTaggingResponseDO.getTagDetails());
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Callbacks to the hosting screen. This adapter calls openDetails, onCategorySelected,
     * setHasResults, the two tag methods, onShareClick and removeTag.
     */
    public interface SearchActionListener {
        void openDetails(Interface382Response.TransactionRow transactionRow);

        void onCategorySelected(CategoryRegistry category);

        void setHasResults(boolean hasResults);

        void tagAsOther(Interface382Response.TransactionRow transactionRow);

        void tagAsBusiness(Interface382Response.TransactionRow transactionRow);

        void onShareClick(Interface382Response.TransactionRow row);

        void removeTag(Interface382Response.TransactionRow transactionRow);

        void onTagsCleared();

        void onSearchDismissed();

    }

    static class HeaderViewHolder {
        TextView text;
    }

    static class CategoryViewHolder {
        TextView text;
        ImageView image;
        /**
         * Set on each bind and read by the category click listener at click time.
         */
        int position;
        View layout;
    }

    static class TransactionViewHolder {
        View mainLayout;
        TextView sum;
        TextView name;
        TextView date;
        TextView details;
        TextView transactionSum;
        TextView cardNo;
        View cardNoSection;
        View cardSeparator;
        ImageView categoryIcon;
        SwipeLayout swipeLayout;
        TextView alreadyBilledText;
        View alreadyBilled;
        View shareLeft;
        View shareRight;
        View splitLeft;
        View splitRight;
        View discountSection;
        TextView discount;
        TextView discountSum;
        TextView finalSum;
        TextView document;

        /**
         * Updated on every bind and read by the share and main-area click listeners created at
         * inflation.
         */
        int position;
        TextView planDesc;
        TextView receipt;
        TextView taggingLabel;

        View taggingRoot,detailsSection,documentSection,tagAndDocsSection;
        TextView taggingOther,taggingBusiness;
    }

}
