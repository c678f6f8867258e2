/*
 * Builds the my-benefits screen from the Interface115Response cached in AppSession. buildItems
 * turns that response into typed BenefitDetails rows (header, notification strips and upcoming
 * history entries), which BenefitsMyBenefitsAdapter renders in a vertical RecyclerView. While
 * building, it reports the used-benefit count, and whether any history rows exist, to the
 * BenefitsListener. Header and row taps from the adapter are forwarded to that same listener. The
 * listener comes from newInstanceWithListener or from the parent fragment in onAttach, and every
 * call to it is skipped while it is null.
 */
package com.elvevo.app.fragments.benefits.benefits_my_benefits;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.benefits7.BenefitDetails;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface115Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitsMyBenefitsFragment extends PermissionFragment implements BenefitsMyBenefitsAdapter.OnBenefitActionListener {

    private BenefitsMyBenefitsAdapter adapter;
    /**
     * Not stored in the arguments bundle, so a recreated instance starts without it; onAttach then
     * fills it from the parent fragment.
     */
    private BenefitsListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated instance gets its listener back from the parent that created it.
        if (listener == null && getParentFragment() instanceof BenefitsListener) {
            listener = (BenefitsListener) getParentFragment();
        }
    }

    /**
     * The listener is set before attachment, so onAttach keeps it instead of looking at the
     * parent.
     */
    public static BenefitsMyBenefitsFragment newInstanceWithListener(BenefitsListener listener) {
        BenefitsMyBenefitsFragment fragment = new BenefitsMyBenefitsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * A null bundle is replaced with an empty one, so this instance always has arguments.
     */
    public static BenefitsMyBenefitsFragment newInstance(Bundle args) {
        BenefitsMyBenefitsFragment fragment = new BenefitsMyBenefitsFragment();
        Bundle mArgs = args != null ? args : new Bundle();
        fragment.setArguments(mArgs);
        return fragment;
    }


    public static BenefitsMyBenefitsFragment newInstance() {

        BenefitsMyBenefitsFragment fragment = new BenefitsMyBenefitsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_benefits_my_benefits, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Rows are built, and the listener callbacks made during building fire, before the base
        // class's onViewCreated runs.
        setupRecyclerView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupRecyclerView(View view) {
        // Rows are rebuilt from the session on every view creation, so they reflect the cached
        // response at that moment.
        adapter = new BenefitsMyBenefitsAdapter(buildItems(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rvCheckoutList =  view.findViewById(R.id.my_benefits_list);
        rvCheckoutList.setLayoutManager(layoutManager);
        // A 1 dp gap, converted to pixels, is placed between rows by the item decoration.
        int spaceHeight = AppUtils.dpToPx(1);
        rvCheckoutList.addItemDecoration(new com.raltevo.android.vhbuildertools.benefits3.SpacingItemDecoration(spaceHeight));
        rvCheckoutList.setItemAnimator(new DefaultItemAnimator());
        rvCheckoutList.setHasFixedSize(true);
        rvCheckoutList.setAdapter(adapter);
        // Nested scrolling is on only with more than two rows; for example, a header plus one
        // notification (2 rows) leaves it off.
        rvCheckoutList.setNestedScrollingEnabled(adapter.getItemCount() > 2);
    }

    /**
     * Returns an empty list when the session has no response or no data; otherwise the header row
     * is first, then up to two notification rows, then history rows.
     */
    private List<BenefitDetails> buildItems() {
        Interface115Response response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface115Response();
        List<BenefitDetails> items = new ArrayList<>();
        List<BenefitDetails> benefitHistoryDetails = new ArrayList<>();
        if (response != null && response.getData() != null) {
            BenefitDetails benefitHeaderDetails = new BenefitDetails();
            benefitHeaderDetails.setUnits(response.getData().getBusinessUnits());
            // item type: 0 header, 1 notification, 2 history item
            benefitHeaderDetails.setTotalCount(0);
            items.add(benefitHeaderDetails);

            // The used count falls back to 0 when business units are missing, and it is reported
            // before any other row is built.
            int usedCount = response.getData().getBusinessUnits() != null ? response.getData().getBusinessUnits().getUsedCount() : 0;
            reportBenefitCount(usedCount);

            if (response.getData().getNotification() != null) {
                DO115.BenefitHistoryNotication benefitNotification = response.getData().getNotification();
                BenefitDetails summary = new BenefitDetails();
                summary.setTotalCount(1);
                // pageSize 0 tells bindNotification to show the subtitle and allows the primary
                // colours.
                summary.setPageSize(0);
                // senderName stays empty when extraData is null, lacks a senderName key, or is not
                // valid JSON; the push row is still added.
                String senderName = "";
                if (benefitNotification.getExtraData() != null) {
                    try {
                        JSONObject ext = new JSONObject(benefitNotification.getExtraData());
                        if (ext.has("senderName")) {
                            senderName = ext.getString("senderName");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                String text = String.format(getString(R.string.my_benefits_note_push), senderName);
                summary.setSubtitle(text);
                items.add(summary);
            }

            if (response.getData().getOrderedHistory() != null && !response.getData().getOrderedHistory().isEmpty()) {
                List<DO115.BenefitHistory> orderedButExpiredHistory = response.getData().getOrderedHistory();
                // pageIndex 0 keeps the medium banner; below, it is switched to 1 only when no
                // other row follows the header.
                benefitHeaderDetails.setPageIndex(0);


                // The expiring note is built only for a non-zero xDays window.
                if (response.getData().getXDays() != 0) {

                    // date xDays from today
                    int xDays = response.getData().getXDays();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // previousDate is the current time plus xDays; a negative xDays moves it into
                    // the past.
                    calendar.add(Calendar.DAY_OF_YEAR, xDays);

                    Date previousDate = calendar.getTime();
                    Date today;
                    Calendar todayCalendar = Calendar.getInstance();
                    todayCalendar.setTime(new Date());
                    today = todayCalendar.getTime();
                    int todayBenefitsCount = 0;
                    for (DO115.BenefitHistory h : orderedButExpiredHistory) {
                        try

                        {

                            // A new formatter is made for each entry with Locale.US; an unparsable
                            // date is logged and the entry is skipped.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                            Date benefitEndDate = dateFormat.parse(h.getDate());
                            Date benefitStartDate = dateFormat.parse(h.getDate());
                            // Dates parse to midnight, so isToday is needed for entries dated
                            // today, which fall before the current time. With xDays 3, entries
                            // dated today or two days ahead count, while one five days ahead or
                            // one from yesterday does not.
                            if (benefitEndDate.before(previousDate) && (benefitStartDate.after(today) || DateUtils.isToday(benefitStartDate.getTime()))) {
                                todayBenefitsCount++;
                            }

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (todayBenefitsCount > 0) {
                        BenefitDetails benefitNoteExpiring = new BenefitDetails();
                        benefitNoteExpiring.setTotalCount(1);
                        // pageSize 1 marks the expiring row, shown with its title and the exp
                        // colours.
                        benefitNoteExpiring.setPageSize(1);
                        // One upcoming entry uses the single-benefit text; two or more put the
                        // count into my_benefits_note_multi.
                        String notification = todayBenefitsCount > 1 ? String.format(getString(R.string.my_benefits_note_multi), todayBenefitsCount) : getString(R.string.my_benefits_note_single);
                        benefitNoteExpiring.setTitle(notification);
                        items.add(benefitNoteExpiring);
                    }
                }

                // Regardless of xDays, keeps every entry dated today or later as a history row, in
                // the response's order; past entries are dropped.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                Date today = calendar.getTime();

                for (int i = 0; i < orderedButExpiredHistory.size(); i++) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                        Date benefitStartDate = sdf.parse(orderedButExpiredHistory.get(i).getDate());
                        if (benefitStartDate.after(today) || DateUtils.isToday(benefitStartDate.getTime())) {
                            BenefitDetails d = new BenefitDetails();
                            d.setTotalCount(2);
                            // Only the entry at index 0 of the full history is loaded, which makes
                            // bindItem show its section container; if that entry is in the past,
                            // no row is loaded.
                            d.setLoaded(i == 0);
                            d.setBenefitHistory(orderedButExpiredHistory.get(i));
                            benefitHistoryDetails.add(d);
                        }
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }

                if (!benefitHistoryDetails.isEmpty()) {
                    items.addAll(benefitHistoryDetails);
                } else {
                    // With no upcoming history, pageIndex becomes 1 only when the header is the
                    // sole row (no notification added), which selects the big banner.
                    int pageIndex = items.size() == 1 ? 1 : 0;
                    benefitHeaderDetails.setPageIndex(pageIndex);
                }
            } else {
                // The same rule applies when the response has no history at all.
                int pageIndex = items.size() == 1 ? 1 : 0;
                benefitHeaderDetails.setPageIndex(pageIndex);
            }

        }

        // Also reports empty history when the response or its data is missing, since
        // benefitHistoryDetails is then still empty.
        updateEmptyState(benefitHistoryDetails);
        return items;
    }


    /**
     * Passes true to onProgressChanged when there are no history rows, and false otherwise.
     */
    private void updateEmptyState(List<BenefitDetails> histories) {
        if (this.listener != null) {
            this.listener
                    .onProgressChanged(
                            histories.isEmpty());
        }
    }


    /**
     * Forwards the used-benefit count through onPageChanged.
     */
    private void reportBenefitCount(int newCount) {
        if (this.listener != null) {
            this.listener
                    .onPageChanged(
                            newCount);
        }
    }


    @Override
    public void onHeaderClick() {
        if (this.listener != null) {
            this.listener
                    .onRetry();
        }
    }

    @Override
    public void onHistoryClick(DO115.BenefitHistory benefitHistory, int position) {
        if (this.listener != null) {
            this.listener
                    .onHistoryItemClicked(
                            benefitHistory,
                            position);
        }
    }


}
