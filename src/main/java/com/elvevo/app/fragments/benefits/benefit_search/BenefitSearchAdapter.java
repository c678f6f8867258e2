/*
 * Turns a full list of benefits into a sectioned, searchable ListView. setBenefits stores the
 * source list, filter builds displayedBenefits from it for a query, and getView draws each row by
 * its view type. Matches fall into a seller section (name fields) and a location section (address
 * lines), and each section starts with a type-1 title row. While a section is limited it shows at
 * most maxVisibleItems rows plus a "show more" row (type 4 for sellers, type 3 for locations), and
 * tapping that row lifts the limit and reruns filter with the stored query. Taps on result rows go
 * to the OnBenefitClickListener given to the constructor.
 */
package com.elvevo.app.fragments.benefits.benefit_search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response.Addres_;
import com.elvevo.app.models.response.Interface111Response.DLBenefits;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BenefitSearchAdapter extends BaseAdapter {
    /**
     * Only the locations "show more" row clears this, and setBenefits sets it again. While it is
     * true the location section is capped at maxVisibleItems rows.
     */
    private boolean locationsLimited;
    /**
     * Row cap for each limited section. It is 3 until setBenefits replaces it.
     */
    private int maxVisibleItems = 3;

    private OnBenefitClickListener listener;
    /**
     * Copy of the list passed to setBenefits, and the source that every filter call searches.
     */
    private List<DLBenefits> allBenefits;
    /**
     * Rows the ListView shows, rebuilt in place by each filter call. It stays null until
     * setBenefits, so getCount reports 0 before then.
     */
    private List<DLBenefits> displayedBenefits;
    /**
     * Last query given to filter. It is reused for highlighting and when a "show more" row reruns
     * the search.
     */
    private String searchQuery;
    /**
     * Works like locationsLimited but for the seller section, and the sellers "show more" row
     * clears it.
     */
    private boolean sellersLimited;

    public BenefitSearchAdapter(OnBenefitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Colours the first case-insensitive occurrence of searchQuery in s. It sets s unchanged when
     * either is null or there is no match. Example: s "Coffee Bar" and query "bar" give startIndex
     * 7 and endIndex 10, so "Bar" gets the highlight colour.
     */
    private void highlightMatch(String s, TextView tv) {
        if (s == null || this.searchQuery == null) {
            tv.setText(s);
            return;
        }
        int startIndex = s.toLowerCase().indexOf(this.searchQuery.toLowerCase());
        if (startIndex == -1) {
            tv.setText(s);
            return;
        }
        // The end comes from the query length, so the span covers exactly as many characters as
        // the query has.
        int endIndex = startIndex + this.searchQuery.length();
        SpannableString text = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(tv.getContext(), R.color.perut_hiyuvim_search_highlight));
        text.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
    }

    /**
     * Rebuilds displayedBenefits for query and notifies the list. query must not be null, since
     * its length is read. An empty query, or no benefits, leaves the list empty. Fields are
     * lowercased before contains, while the query is passed as given.
     */
    public void filter(String query) {
        this.searchQuery = query;
        // Clearing in place keeps the same list object that getCount, getItem and getView read.
        if (displayedBenefits != null) displayedBenefits.clear();
        if (query.length() > 0 && allBenefits != null && allBenefits.size() > 0) {
            List<DLBenefits> sellerBenefits = new ArrayList<>();
            List<DLBenefits> locationBenefits = new ArrayList<>();

            // seller
            for (int i = 0; i < allBenefits.size(); i++) {
                DLBenefits curBenefit = allBenefits.get(i);
                if (!curBenefit.isSearchable()) continue;
                // The loop stops once the list holds more than maxVisibleItems, so it collects at
                // most maxVisibleItems + 1 sellers, just enough to tell whether a "show more" row
                // is needed. With a cap of 3, the loop breaks after four sellers have been found.
                if (sellersLimited) {
                    if (maxVisibleItems < sellerBenefits.size()) break;
                }

                // STt is checked first and Tt only as a fallback, so each benefit enters the
                // seller list at most once. It is copied so that setting the view type does not
                // touch the entry in allBenefits.
                if (curBenefit.getSTt() != null && curBenefit.getSTt().toLowerCase().contains(query)) {
                    DLBenefits seller = new DLBenefits(curBenefit);
                    seller.setViewType(0);
                    sellerBenefits.add(seller);
                } else if (curBenefit.getTt() != null && curBenefit.getTt().toLowerCase().contains(query)) {
                    DLBenefits seller = new DLBenefits(curBenefit);
                    seller.setViewType(0);
                    sellerBenefits.add(seller);
                }
            }

            // locations
            for (int i = 0; i < allBenefits.size(); i++) {
                DLBenefits curBenefit = allBenefits.get(i);
                if (!curBenefit.isSearchable()) continue;
                // The cap is checked between benefits only, so one benefit with several matching
                // addresses can add more than one entry past it. The display step below shows at
                // most maxVisibleItems either way.
                if (locationsLimited) {
                    if (maxVisibleItems < locationBenefits.size()) break;
                }
                if (curBenefit.getDLAddr() == null) continue;
                // Each matching address becomes its own row and carries the index of that address,
                // so getView can show the right one.
                int addrIndex = -1;
                for (Addres_ curAddr : curBenefit.getDLAddr()) {
                    addrIndex++;
                    if (curAddr.getLine1() != null && curAddr.getLine1().toLowerCase().contains(query)) {
                        DLBenefits benefit = new DLBenefits(curBenefit);
                        benefit.setViewType(2);
                        benefit.setAddresPosition(addrIndex);
                        locationBenefits.add(benefit);
                    } else if (curAddr.getLine2() != null && curAddr.getLine2().toLowerCase().contains(query)) {
                        DLBenefits benefit = new DLBenefits(curBenefit);
                        benefit.setViewType(2);
                        benefit.setAddresPosition(addrIndex);
                        locationBenefits.add(benefit);
                    }
                }
            }
            // setBenefits is the only place that sets allBenefits and displayedBenefits, and it
            // sets both together, so displayedBenefits is non-null whenever this block runs.
            if(displayedBenefits != null && sellerBenefits.size() > 0){
            displayedBenefits.add(new DLBenefits(1, App.getAppContext().getString(R.string.benefit_search_seller_name)));
            if (this.sellersLimited) {
                    for (int i = 0; i < maxVisibleItems && i < sellerBenefits.size(); i++) {
                        displayedBenefits.add(sellerBenefits.get(i));
                    }
                    // Appended only when more sellers matched than are shown, e.g. 4 collected
                    // with a cap of 3.
                    if (sellerBenefits.size() > maxVisibleItems)
                        displayedBenefits.add(new DLBenefits(4, ""));
                } else {
                    displayedBenefits.addAll(sellerBenefits);
                }
            }
            if (locationBenefits.size() > 0) {
                displayedBenefits.add(new DLBenefits(1, App.getAppContext().getString(R.string.benefit_search_seller_location)));
                if (this.locationsLimited) {
                    for (int i = 0; i < maxVisibleItems && i < locationBenefits.size(); i++) {
                        displayedBenefits.add(locationBenefits.get(i));
                    }

                    // Type 3 is the locations "show more" row, unlike type 4 for sellers, so each
                    // row clears its own section's limit.
                    if (locationBenefits.size() >
                            maxVisibleItems)
                        displayedBenefits.add(new DLBenefits(3, ""));
                } else {
                    displayedBenefits.addAll(locationBenefits);
                }
            }
        }
        // Runs for every query, including an empty one, so the cleared list is also cleared on
        // screen.
        BenefitSearchAdapter.this.notifyDataSetChanged();
    }

    /**
     * Replaces the source list, empties the visible rows and turns both section limits back on.
     * Nothing is shown until filter is called. benefits must not be null.
     */
    public void setBenefits(List<DLBenefits> benefits, int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        this.allBenefits = new ArrayList<>(benefits.size());
        this.displayedBenefits = new ArrayList<>();
        this.allBenefits.addAll(benefits);
        this.sellersLimited = true;
        this.locationsLimited = true;
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, so the list can be queried before setBenefits.
        return (displayedBenefits == null || displayedBenefits.size() == 0) ? 0 : displayedBenefits.size();
    }

    @Override
    public Object getItem(int pos) {
        return displayedBenefits.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Rows have no stable ids, so every position reports 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the view types 0 through 4 that filter assigns, since ListView recycles views
        // per type.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        DLBenefits curBenefit = this.displayedBenefits.get(position);
        return curBenefit.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Types: 0 seller result, 1 section title, 2 location result, 3 show more locations, 4
        // show more sellers.
        int type = getItemViewType(position);
        View view = convertView;
        // The inflater is fetched only when there is no view to reuse. Cases 0 and 2 use it only
        // on that same path.
        LayoutInflater inflater = null;
        if (view == null) {
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        final DLBenefits displayedBenefit = displayedBenefits.get(position);
        switch (type) {
            case 0: {
                final ViewHolder holder;
                if (view == null) {
                    view = inflater.inflate(R.layout.benefit_search_item, parent, false);
                    holder = new ViewHolder();
                    holder.container = view.findViewById(R.id.benefit_search_main_layout);
                    holder.titleView = (TextView) view.findViewById(R.id.benefit_search_title1);
                    holder.secondLineView = (TextView) view.findViewById(R.id.benefit_search_sub_title2);
                    holder.thirdLineView = (TextView) view.findViewById(R.id.benefit_search_sub_title3);
                    // The listener is created once per inflated view and reads holder.position,
                    // which every bind updates, so a recycled row reports its current item.
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            App.delayUiReadyShort();
                            // The bounds check guards against a stale position after filter has
                            // shrunk the list.
                            if(displayedBenefits != null && holder.position < displayedBenefits.size()) {
                                listener.onBenefitSelected(displayedBenefits.get(holder.position));
                            }

                        }
                    });
                    holder.imageView = (ImageView) view.findViewById(R.id.benefit_image_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                highlightMatch(displayedBenefit.getTt(), holder.titleView);
                if (displayedBenefit.getSTt() != null) {
                    highlightMatch(displayedBenefit.getSTt(), holder.secondLineView);
                } else {
                    // Cleared explicitly because a recycled view may still hold the previous row's
                    // subtitle.
                    holder.secondLineView.setText("");
                }
                // Seller rows never use the third line, and hiding it on each bind also resets
                // recycled views.
                holder.thirdLineView.setVisibility(View.GONE);
                Picasso.get().load(displayedBenefit.getImageUrl()).into(holder.imageView);
                holder.position = position;
                break;
            }
            // Title rows are inflated fresh on every call and ignore convertView.
            case 1: {
                view = ((LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.search_benefit_biz_name, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.benefit_search_product_name);
                textView.setText(displayedBenefit.getTt());

                break;
            }
            case 2: {
                final ViewHolder holder;
                if (view == null) {
                    view = inflater.inflate(R.layout.benefit_search_item, parent, false);
                    holder = new ViewHolder();
                    holder.container = view.findViewById(R.id.benefit_search_main_layout);
                    holder.titleView = (TextView) view.findViewById(R.id.benefit_search_title1);
                    holder.secondLineView = (TextView) view.findViewById(R.id.benefit_search_sub_title2);
                    holder.thirdLineView = (TextView) view.findViewById(R.id.benefit_search_sub_title3);
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            App.delayUiReadyShort();
                            listener.onBenefitSelected(displayedBenefits.get(holder.position));
                        }
                    });
                    holder.imageView = (ImageView) view.findViewById(R.id.benefit_image_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                highlightMatch(displayedBenefit.getTt(), holder.titleView);

                // filter set addresPosition to the index of the matching address in this benefit's
                // address list.
                Addres_ address = displayedBenefit.getDLAddr().get(displayedBenefit.getAddresPosition());
                if (address.getLine1() != null) {
                    highlightMatch(address.getLine1(), holder.secondLineView);
                    holder.secondLineView.setVisibility(View.VISIBLE);
                }
                else {
                    holder.secondLineView.setVisibility(View.GONE);
                }
                if (address.getLine2() != null) {
                    String radiusString = address.getLine2();
                    // the second line is shown only when it differs from the first, ignoring spaces
                    if(address.getLine1() == null || (!radiusString.replace(" ", "").equals(address.getLine1().replace(" ", "")))) {
                        highlightMatch(radiusString, holder.thirdLineView);
                        holder.thirdLineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.thirdLineView.setVisibility(View.GONE);
                    }
                }  else {
                    holder.thirdLineView.setVisibility(View.GONE);
                }
                Picasso.get().load(displayedBenefit.getImageUrl()).into(holder.imageView);
                holder.position = position;
                break;
            }
            // Clears the limit and then reruns filter with the stored query, which rebuilds the
            // list with every matching location. The limit stays off until setBenefits.
            case 3: {
                LayoutInflater linflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = linflater.inflate(R.layout.search_benefit_biz_show, parent, false);
                view.findViewById(R.id.benefit_search_product_name)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                locationsLimited = false;
                                BenefitSearchAdapter.this.filter(searchQuery);
                            }
                        });

                break;
            }
            // Same as case 3, but for the seller section.
            case 4: {
                LayoutInflater linflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = linflater.inflate(R.layout.search_benefit_biz_show, parent, false);
                view.findViewById(R.id.benefit_search_product_name)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sellersLimited = false;
                                BenefitSearchAdapter.this.filter(searchQuery);
                            }
                        });

                break;
            }
        }
        return view;
    }

    /**
     * Receives the displayed copy of the tapped benefit. That copy carries its view type and, for
     * location rows, its address index.
     */
    public interface OnBenefitClickListener {
        void onBenefitSelected(DLBenefits benefits);
    }

    /**
     * Keeps the row's child views in the view tag so recycled views skip findViewById. position is
     * the row this view currently shows.
     */
    static class ViewHolder {
        View container;
        TextView titleView;
        TextView secondLineView;
        TextView thirdLineView;
        ImageView imageView;
        int position;
    }
}
