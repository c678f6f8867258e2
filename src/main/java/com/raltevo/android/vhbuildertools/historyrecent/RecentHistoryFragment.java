/*
 * Builds the recent tab from the 115 response stored in the session, without sending a request of
 * its own. getOrders reads that response each time it is called, so the empty check and the
 * adapter each get a fresh read. With no orders, the blank texts and a refresh button appear, and
 * a click on the button asks the listener to refresh. Otherwise a vertical list shows the orders
 * and hands row clicks to the same listener. The listener is held only in a field that newInstance
 * sets, so every use of it checks for null first.
 */
package com.raltevo.android.vhbuildertools.historyrecent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefithistory.BenefitHistoryAdapter;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryItemListener;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryListener;
import com.raltevo.android.vhbuildertools.benefits3.SpacingItemDecoration;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface115Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The "recent" tab of the benefits history: the orders (ordered history) from the session's latest
 * Interface115Response, laid out as the canceled-orders tab (RecentOrdersFragment) lays out its own, each row
 * titled by its validity rather than as cancelled.
 * When there are none, it shows an empty state with a refresh button instead.
 */
public class RecentHistoryFragment extends PermissionFragment implements BenefitHistoryItemListener {

    private BenefitHistoryAdapter adapter;

    private BenefitHistoryListener callback;

    /**
     * Returns a new empty list when the session has no response, the response has no data, or the
     * ordered history is null or empty; otherwise returns the list that the response's data gives
     * back.
     */
    private List<DO115.BenefitHistory> getOrders() {
        List<DO115.BenefitHistory> benefits = new ArrayList<>();
        Interface115Response interface115Response = AppSession.getInstance().getInterface115Response();
        if (interface115Response != null && interface115Response.getData() != null
                && interface115Response.getData().getOrderedHistory() != null
                && !interface115Response.getData().getOrderedHistory().isEmpty()) {
            benefits = interface115Response.getData().getOrderedHistory();
        }
        return benefits;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_orders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view) {
        // A missing 115 response and an empty ordered history both land here, since getOrders
        // turns each of them into an empty list.
        if (getOrders().isEmpty()) {
            ((TextView) view.findViewById(R.id.benefits_history_orders_blank_title)).setText(getString(R.string.benefits_history_recent_orders_blank_title));
            ((TextView) view.findViewById(R.id.benefits_history_orders_blank_text)).setText(getString(R.string.benefits_history_recent_orders_blank_text));
            // Only the button's parent is made visible, and it is cast to RelativeLayout, so the
            // layout must keep that parent type around the blank button.
            TextView button = view.findViewById(R.id.benefits_history_orders_blank_button);
            ((RelativeLayout) button.getParent()).setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onRefresh();
                    }
                }
            });
        } else {
            // Initialize adapter using given data set.
            adapter = new BenefitHistoryAdapter(getOrders(), this) {
                @Override
                public void onBindViewHolder(BenefitHistoryViewHolder holder, int position) {
                    // The base bind fills the row first, then the title line below overwrites what
                    // it wrote there; swapping these two steps would bring back the base title.
                    super.onBindViewHolder(holder, position);
                    // an open order: the cancelled tab's title gives way to its validity
                    ((TextView) holder.itemView.findViewById(R.id.benefit_history_used_date_title)).setText(R.string.benefits_history_recent_valid);
                }
            };
            // Lookup the recyclerview in the fragment layout
            RecyclerView rvContacts =  view.findViewById(R.id.recent_orders_list);
            // Set layout manager to position the items
            rvContacts.setLayoutManager(new LinearLayoutManager(rvContacts.getContext()));
            // Rows are spaced by 2 dp, converted to pixels for the decoration.
            rvContacts.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(2)));
            rvContacts.setItemAnimator(new DefaultItemAnimator());
            // Tells the list that adapter changes never change its own size, so it can skip a full
            // relayout.
            rvContacts.setHasFixedSize(true);
            // Attach the adapter to the recyclerview to populate rows
            rvContacts.setAdapter(adapter);
        }
    }

    public static RecentHistoryFragment newInstance(BenefitHistoryListener listener) {
        RecentHistoryFragment fragment = new RecentHistoryFragment();
        // An empty Bundle is set as the arguments; the listener is not stored in it.
        fragment.setArguments(new Bundle());
        fragment.callback = listener;
        return fragment;
    }

    @Override
    public void onItemClick(DO115.BenefitHistory benefitHistory, int event) {
        // Row clicks reach the listener unchanged, with the same order and event code.
        if (callback != null) {
            callback.onItemClick(benefitHistory, event);
        }
    }
}
