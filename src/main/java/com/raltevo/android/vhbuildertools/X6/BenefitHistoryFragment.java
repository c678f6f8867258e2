/*
 * Shows the used benefit history held in the app session, either as a list or, when there is none,
 * as an empty-state panel with a refresh button. onCreateView inflates the layout. onViewCreated
 * then calls bindContent, which reads the history from the session and picks one of the two
 * branches. Row taps come back through onItemClick and are forwarded to the callback given to
 * newInstance, as is the refresh tap. The fragment takes no other action on either.
 */
package com.raltevo.android.vhbuildertools.X6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.benefits3.SpacingItemDecoration;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryItemListener;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface115Response;

import java.util.ArrayList;
import java.util.List;

public class BenefitHistoryFragment extends PermissionFragment implements BenefitHistoryItemListener {

    private BenefitHistoryAdapter adapter;
    /**
     * Set only by newInstance and not saved in the arguments. A fragment the system recreates
     * through its no-argument constructor has no callback, which is why every use checks for null.
     */
    private BenefitHistoryListener callback;

    /**
     * Returns the session's used-history list itself when it exists and is non-empty. Otherwise it
     * returns a new empty list, so callers never get null. Each call reads the session again.
     */
    private List<DO115.BenefitHistory> getHistoryList() {
        Interface115Response interface115Response = AppSession.getInstance().getInterface115Response();
        List<DO115.BenefitHistory> historyList = new ArrayList<>();
        if (interface115Response != null &&
                interface115Response.getData() != null &&
                interface115Response.getData().getUsedHistory() != null &&
                !interface115Response.getData().getUsedHistory().isEmpty()) {
            return interface115Response.getData().getUsedHistory();
        }

        return historyList;
    }

    private void bindContent(View view) {
        // The list is fetched again in the other branch, so the adapter gets the session list as
        // it stands at that moment.
        if (getHistoryList().isEmpty()) {
            TextView blankTitle = view.findViewById(R.id.benefits_history_orders_blank_title);
            blankTitle.setText(getString(R.string.benefits_history_used_orders_blank_title));
            TextView blankText = view.findViewById(R.id.benefits_history_orders_blank_text);
            blankText.setText(getString(R.string.benefits_history_used_orders_blank_text));
            TextView blankButton = view.findViewById(R.id.benefits_history_orders_blank_button);
            // The button's parent must be a RelativeLayout, or this cast throws
            // ClassCastException. That container is made visible so the button can be seen.
            RelativeLayout bottomLayout = (RelativeLayout) blankButton.getParent();
            bottomLayout.setVisibility(View.VISIBLE);
            blankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Reloading is left to the callback. This fragment does not rebind its own
                        // view afterwards.
                        callback.onRefresh();
                    }
                }
            });
        } else {
            adapter = new BenefitHistoryAdapter(getHistoryList(), this);
            RecyclerView recentOrdersList = view.findViewById(R.id.recent_orders_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recentOrdersList.getContext());
            recentOrdersList.setLayoutManager(linearLayoutManager);
            recentOrdersList.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(2)));
            recentOrdersList.setItemAnimator(new DefaultItemAnimator());
            // Declares that the RecyclerView's own size does not depend on its adapter's contents,
            // so item changes do not trigger a relayout of the list view itself.
            recentOrdersList.setHasFixedSize(true);
            recentOrdersList.setAdapter(adapter);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided callback.
     *
     * @return A new instance of BenefitHistoryFragment.
     */
    public static BenefitHistoryFragment newInstance(BenefitHistoryListener callback) {
        BenefitHistoryFragment fragment = new BenefitHistoryFragment();
        Bundle args = new Bundle();
        // The arguments bundle stays empty; the callback is an object reference, so it is assigned
        // straight to the field instead.
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindContent(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(DO115.BenefitHistory item, int actionCode) {
        if (callback != null) {
            // Passes on the adapter's action code unchanged, which the shown adapter always sets
            // to 2.
            callback.onItemClick(item, actionCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recent_orders, container, false);
    }
}
