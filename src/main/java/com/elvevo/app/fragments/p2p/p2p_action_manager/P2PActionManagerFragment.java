/*
 * Shows one transfer's payments and requests, taken from the arguments, merged into a single list
 * sorted newest first and bound to a PayRequestAdapter, with a placeholder text when the list is
 * empty. Row taps come back through the adapter's listener methods. A decline tap stores the row's
 * id in declineId and opens a popup, and onToggle later uses that id to ask the presenter for 365
 * or 364. Each answer, and the cancel dialog's result, goes through reloadFrom, which keeps only
 * the shown items still present in the returned lists and re-sorts them. The items list is the
 * state these steps share.
 */
package com.elvevo.app.fragments.p2p.p2p_action_manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.callbacks2.BooleanListener;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment;
import com.raltevo.android.vhbuildertools.p2p2.P2pMainPagerAdapter;
import com.raltevo.android.vhbuildertools.p2p2.PayRequestAdapter;
import com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.utils.DataSecure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The P2P action manager (P2P_CHAT): the payments and requests of one transfer, as the 318 answer
 * listed them ("interface318ResponsePay", "interface318ResponseReq"), newest first, in the rows of
 * the P2P history. A received payment or request is accepted (364) or declined (365) from its row;
 * the session's P2P lists the answer carries replace the shown ones.
 */
public class P2PActionManagerFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        P2PActionPresenter.P2PActionView, PayRequestAdapter.ActionListener, BooleanListener,
        P2pCancelDialogFragment.CancelSuccessListener {

    /**
     * Sorts by create time, descending: for items created at 10 and 20, compare returns
     * 20.compareTo(10) > 0, so the item from 20 comes first. Each item needs a non-null create
     * time, because compareTo is called on it.
     */
    private static final Comparator<DO318.PayRequest> NEWEST_FIRST = new Comparator<DO318.PayRequest>() {
        @Override
        public int compare(final DO318.PayRequest first, final DO318.PayRequest second) {
            return second.getCreateTime().compareTo(first.getCreateTime());
        }
    };

    /**
     * The same list object lives as long as the fragment and is changed in place with clear and
     * addAll, so the adapter and these methods always work on one list.
     */
    private final List<DO318.PayRequest> items = new ArrayList<>();
    private PayRequestAdapter adapter;
    private ListView listView;
    private TextView emptyText;
    /**
     * Id of the row whose decline popup was opened last; onToggle reads it when the popup answers.
     */
    private int declineId;

    /**
     * @param args the 318 lists, may be null
     * @return a new P2PActionManagerFragment; a null argument becomes an empty Bundle.
     */
    public static P2PActionManagerFragment newInstance(final Bundle args) {
        P2PActionManagerFragment fragment = new P2PActionManagerFragment();
        // A null argument becomes an empty Bundle, so getArguments is not null later.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p2p_main_sub, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.p2p_main));
        listView = (ListView) view.findViewById(R.id.p2p_main_sub_list);
        emptyText = (TextView) view.findViewById(R.id.p2p_view_pager_replace_text);

        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Cleared first because the list outlives the view; without this, a recreated view would
        // show every item twice.
        items.clear();
        // Payments and requests share one list through their common PayRequest type; a missing key
        // adds nothing.
        Serializable pays = args.getSerializable("interface318ResponsePay");
        if (pays != null) {
            items.addAll((List<DO318.DLPay>) pays);
        }
        Serializable requests = args.getSerializable("interface318ResponseReq");
        if (requests != null) {
            items.addAll((List<DO318.DLReq>) requests);
        }
        // Sorted before the adapter is built, so the first layout already shows the newest item on
        // top.
        Collections.sort(items, NEWEST_FIRST);
        adapter = new PayRequestAdapter(this, items,
                DataSecure.getInstance().getBooleanPref(AppConfig.P2P_LIST_PREF_KEY),
                P2pMainPagerAdapter.TransactionFilter.ALL_TRANSACTIONS.ordinal());
        listView.setAdapter(adapter);
        // Called after setAdapter, and it relies on getView, which is already set when
        // onViewCreated runs.
        showEmptyState();
        super.onViewCreated(view, savedInstanceState);
    }

    private void showEmptyState() {
        boolean empty = items.isEmpty();
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The list and the placeholder container are toggled together, so exactly one of them is
        // visible.
        getView().findViewById(R.id.p2p_view_pager_replace).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            emptyText.setText(getString(R.string.p2p_main_all_transactions_replace));
        }
    }

    /**
     * Keeps only the shown items that are still in the session's lists, in their new state.
     */
    private void reloadFrom(final DO318 lists) {
        // A null answer leaves the shown items and the adapter as they are.
        if (lists == null) {
            return;
        }
        // Each shown item is swapped for its fresh copy, and items missing from the new lists are
        // dropped. The new list can never add an item that was not already shown.
        List<DO318.PayRequest> updated = new ArrayList<>();
        for (DO318.PayRequest shown : items) {
            DO318.PayRequest fresh = findById(lists, shown);
            if (fresh != null) {
                updated.add(fresh);
            }
        }
        items.clear();
        items.addAll(updated);
        // Sorted again because the fresh copies may carry different create times than the old
        // ones.
        Collections.sort(items, NEWEST_FIRST);
        // The adapter is given the refilled list, then notified so the rows are redrawn.
        adapter.updateItems(items, P2pMainPagerAdapter.TransactionFilter.ALL_TRANSACTIONS.ordinal());
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    /**
     * Matching uses both the type and the id. A shown payment with id 7 never matches a request
     * with id 7. The first match in the list wins.
     */
    private static DO318.PayRequest findById(final DO318 lists, final DO318.PayRequest shown) {
        if (shown instanceof DO318.DLPay && lists.getPays() != null) {
            for (DO318.DLPay pay : lists.getPays()) {
                if (pay.getId() == ((DO318.DLPay) shown).getId()) {
                    return pay;
                }
            }
        } else if (shown instanceof DO318.DLReq && lists.getRequests() != null) {
            for (DO318.DLReq request : lists.getRequests()) {
                if (request.getId() == ((DO318.DLReq) shown).getId()) {
                    return request;
                }
            }
        }
        // Null when the item is neither a payment nor a request, the matching list is null, or no
        // id matches.
        return null;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.P2P_CHAT;
    }

    @Override
    public P2PActionPresenter.P2PActionView getPresenterView() {
        return this;
    }

    @Override
    public P2PActionPresenter getPresenter() {
        return (P2PActionPresenter) getBasePresenter();
    }

    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    // ---- rows ----------------------------------------------------------------------------------

    @Override
    public void openScreen(final DrillDownFragment.ScreenType screenType, final Bundle args, final Object obj) {
        openFragment(screenType, args);
    }

    @Override
    public void openDetails(final Bundle bundle) {
        P2pCancelDialogFragment.newInstance(bundle, this).show(getParentFragmentManager(), null);
    }

    /**
     * The transfer a row belongs to is the one shown here, so the row is brought into view.
     */
    @Override
    public void cancelPayment(final int id) {
        // Only payment rows are searched; the first one with this id is scrolled into view. An
        // unknown id does nothing.
        for (int i = 0; i < items.size(); i++) {
            DO318.PayRequest item = items.get(i);
            if (item instanceof DO318.DLPay && ((DO318.DLPay) item).getId() == id) {
                listView.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void rejectPayment(final String payerName, final int id) {
        // Set before the popup opens, so onToggle acts on this row. Opening a second popup
        // overwrites the id.
        declineId = id;
        // The last argument is true here and false in rejectRequest, which tells the popup whether
        // it handles a payment or a request.
        PaymentDeclinePopup.newInstance(getParentFragmentManager(), getTag(),
                String.format(getString(R.string.p2p_decline_payment_popup_text_format), payerName), true);
    }

    @Override
    public void rejectRequest(final String payerName, final int id) {
        declineId = id;
        PaymentDeclinePopup.newInstance(getParentFragmentManager(), getTag(),
                String.format(getString(R.string.p2p_decline_request_popup_text_format), payerName), false);
    }

    @Override
    public void markAsRead(final int id) {
        // An id of 0 is never passed to markMessageRead.
        if (id != 0) {
            getMainActivity().getMainPresenter().markMessageRead(id);
        }
    }

    /**
     * The decline popup's answer: true declines (365), false accepts (364) the item the popup was
     * opened for.
     */
    @Override
    public void onToggle(final boolean isReject) {
        if (isReject) {
            getPresenter().fetchInterface365(declineId);
        } else {
            getPresenter().fetchInterface364(declineId);
        }
    }

    /**
     * The session's lists are replaced before the reload, so other screens that read the session
     * see the same state as this one.
     */
    @Override
    public void onCancelled(final DO318 do318) {
        AppSession.getInstance().setDl318Response(do318);
        reloadFrom(do318);
    }

    // ---- answers ---------------------------------------------------------------------------

    @Override
    public void showInterface364Success(final Interface364Response.DO data) {
        // The indicator is dismissed before the reload, whatever the answer contains.
        LoadingIndicator.dismiss();
        reloadFrom(data.getDO318());
    }

    @Override
    public void showInterface365Success(final Interface365Response.DO data) {
        LoadingIndicator.dismiss();
        reloadFrom(data.getDO318());
    }

    @Override
    public void showServerError(final BaseResponse.CR result) {
        LoadingIndicator.dismiss();
        // A server error and a connection error are handled the same way, through the result's
        // flag.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void showConnectionError(final BaseResponse.CR result) {
        LoadingIndicator.dismiss();
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onDestroyView() {
        // Only the view references are cleared. The items and the adapter stay, which is why
        // onViewCreated clears items before refilling it.
        super.onDestroyView();
        listView = null;
        emptyText = null;
    }
}
