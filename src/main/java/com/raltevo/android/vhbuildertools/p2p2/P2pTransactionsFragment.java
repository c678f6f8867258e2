/*
 * Shows one tab of the transfers screen. The tab is a ListView of payments and money requests
 * taken from the 318 response cached in AppSession. The two lists are merged, sorted and then cut
 * down to the tab's TransactionFilter before PayRequestAdapter shows them. Adapter actions either
 * open a cancel dialog, whose success stores the new response and filters the list again, or open
 * decline popups. The popup answer comes back through onToggle together with the stored
 * declinePosition. Cancel and decline results go to the static parentListener.
 */
package com.raltevo.android.vhbuildertools.p2p2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.adapters.OpenMode;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.callbacks2.BooleanListener;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.enums.DlRequestStatus;
import com.raltevo.android.vhbuildertools.enums.PayStatus;
import com.raltevo.android.vhbuildertools.enums.TransferDirection;
import com.raltevo.android.vhbuildertools.listeners.P2pActionListener;
import com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment;
import com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment.CancelSuccessListener;
import com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.utils.DataSecure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class P2pTransactionsFragment extends PermissionFragment implements PayRequestAdapter.ActionListener, BooleanListener, P2pCancelDialogFragment.CancelSuccessListener {
    private PayRequestAdapter adapter;
    /**
     * This is set to this in initViews, so it is null until the view exists, and the cancel dialog
     * reports back to onCancelled.
     */
    private CancelSuccessListener callbacks;
    /**
     * Holds the position passed to the last rejectPayment or rejectRequest call, and onToggle
     * sends it back with the popup answer.
     */
    private int declinePosition;
    private View dropShadow;
    private ListView listView;
    /**
     * This is replaced by a new list on each filter pass rather than cleared, so any list handed
     * to the adapter earlier is left as it was.
     */
    private List<DO318.PayRequest> requests;
    // Shared by every tab; set whenever a new tab fragment is created
    private static P2pActionListener parentListener;
    // Orders the requests newest first
    private static Comparator DATE_DESC_COMPARATOR = new Comparator() {
        @Override
        public int compare(Object request1, Object request2) {
            // Negating compareTo reverses the ascending order. Equal times give 0, and because
            // Collections.sort is stable, those items keep their order with pays before requests.
            return -((DO318.PayRequest) request1).getCreateTime().compareTo(((DO318.PayRequest) request2).getCreateTime());
        }
    };

    // Rebuilds the request list from the session and keeps only the items of this tab's filter
    private int filterRequestsByType() {
        // The key must match the one newInstance3 writes. A fragment created without those
        // arguments has null from getArguments() and fails here.
        P2pMainPagerAdapter.TransactionFilter type = (P2pMainPagerAdapter.TransactionFilter) getArguments().getSerializable("transactions_type_fragment");
        DO318 dl318Response = AppSession.getInstance().getDl318Response();
        this.requests = new ArrayList<>();
        // With no cached response, the list stays empty and the ordinal is still returned, so the
        // tab shows its placeholder text.
        if (dl318Response != null) {
            List<DO318.DLPay> pays = dl318Response.getPays();
            List<DO318.DLReq> dlRequests = dl318Response.getRequests();
            if (pays != null) {
                this.requests.addAll(pays);
            }
            if (dlRequests != null) {
                this.requests.addAll(dlRequests);
            }
            // Sorting comes before filtering, and removing items through the iterator keeps that
            // order for what is left.
            Collections.sort(this.requests, DATE_DESC_COMPARATOR);
            switch (type) {
                case REJECTED_TRANSACTIONS:
                    // Items are removed with Iterator.remove so that no
                    // ConcurrentModificationException is thrown during the loop.
                    Iterator<DO318.PayRequest> it = this.requests.iterator();
                    while (it.hasNext()) {
                        DO318.PayRequest next = it.next();
                        // An item counts as a payment when its type name equals the DLPay simple
                        // class name, ignoring case. Any other item is cast to DLReq.
                        if (next.getTypeName().equalsIgnoreCase(DO318.DLPay.class.getSimpleName())) {
                            DO318.DLPay pay = (DO318.DLPay) next;
                            // This tab keeps payments that are REJECTED or EXPIRED and requests
                            // that are REJECTED.
                            if (!(pay.getStatus() == PayStatus.REJECTED.getValue() || pay.getStatus() == PayStatus.EXPIRED.getValue())) {
                                it.remove();
                            }
                        } else if (((DO318.DLReq) next).getStatus() != DlRequestStatus.REJECTED.getValue()) {
                            it.remove();
                        }
                    }
                    break;
                case MONEY_SENT:
                    Iterator<DO318.PayRequest> it2 = this.requests.iterator();
                    while (it2.hasNext()) {
                        DO318.PayRequest next2 = it2.next();
                        if (next2.getTypeName().equalsIgnoreCase(DO318.DLPay.class.getSimpleName())) {
                            DO318.DLPay pay2 = (DO318.DLPay) next2;
                            // This tab keeps only outgoing payments with status ACCEPTED or
                            // ACCEPTED2, and drops every request.
                            if (!(pay2.getType() == TransferDirection.out.getValue() && (pay2.getStatus() == PayStatus.ACCEPTED.getValue() || pay2.getStatus() == PayStatus.ACCEPTED2.getValue()))) {
                                it2.remove();
                            }
                        } else {
                            it2.remove();
                        }
                    }
                    break;
                case MONEY_RECEIVED:
                    Iterator<DO318.PayRequest> it3 = this.requests.iterator();
                    while (it3.hasNext()) {
                        DO318.PayRequest next3 = it3.next();
                        if (next3.getTypeName().equalsIgnoreCase(DO318.DLPay.class.getSimpleName())) {
                            DO318.DLPay pay3 = (DO318.DLPay) next3;
                            // This mirrors MONEY_SENT with the incoming direction.
                            if (!(pay3.getType() == TransferDirection.in.getValue() && (pay3.getStatus() == PayStatus.ACCEPTED.getValue() || pay3.getStatus() == PayStatus.ACCEPTED2.getValue()))) {
                                it3.remove();
                            }
                        } else {
                            it3.remove();
                        }
                    }
                    break;
                case PENDING_APPROVAL:
                    Iterator<DO318.PayRequest> it4 = this.requests.iterator();
                    while (it4.hasNext()) {
                        DO318.PayRequest next4 = it4.next();
                        if (next4.getTypeName().equalsIgnoreCase(DO318.DLPay.class.getSimpleName())) {
                            // This tab keeps payments that are WAITING and requests that are SENT.
                            if (((DO318.DLPay) next4).getStatus() != PayStatus.WAITING.getValue()) {
                                it4.remove();
                            }
                        } else if (((DO318.DLReq) next4).getStatus() != DlRequestStatus.SENT.getValue()) {
                            it4.remove();
                        }
                    }
                    break;
                // ALL_TRANSACTIONS lands here and keeps every sorted item.
                default:
                    break;
            }
        }
        // The ordinal tells the adapter which tab it serves and picks the placeholder text in
        // initViews.
        return type.ordinal();
    }

    public static P2pTransactionsFragment newInstance3(P2pMainPagerAdapter.TransactionFilter type, P2pActionListener parentListener2) {
        P2pTransactionsFragment p2pMainSubFragment = new P2pTransactionsFragment();
        parentListener = parentListener2;
        Bundle bundle = new Bundle();
        // The enum is stored as a Serializable so that it survives the fragment being rebuilt from
        // its saved arguments.
        bundle.putSerializable("transactions_type_fragment", type);
        p2pMainSubFragment.setArguments(bundle);
        return p2pMainSubFragment;
    }

    private void refreshList() {
        int typeOrdinalIndex = filterRequestsByType();
        // The adapter gets the new list object, and notifyDataSetChanged makes the ListView redraw
        // its rows.
        this.adapter.updateItems(this.requests, typeOrdinalIndex);
        this.adapter.notifyDataSetChanged();
        // The placeholder is only ever hidden here. getView() is null when there is no view, and
        // then only the adapter data changes.
        if (this.adapter.getCount() > 0 && getView() != null) {
            getView().findViewById(R.id.p2p_view_pager_replace).setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        this.callbacks = this;
        // A tab made anew by the system (not through newInstance3) answers to the hub that holds it
        if (getParentFragment() instanceof P2pActionListener) {
            parentListener = (P2pActionListener) getParentFragment();
        }
        int typeOrdinalIndex = filterRequestsByType();
        this.listView = (ListView) view.findViewById(R.id.p2p_main_sub_list);
        this.dropShadow = view.findViewById(R.id.p2p_main_drop_shadow);
        // The adapter is built from the boolean preference read from DataSecure, the filtered list
        // and the tab ordinal.
        this.adapter = new PayRequestAdapter(this, this.requests, DataSecure.getInstance().getBooleanPref(AppConfig.P2P_LIST_PREF_KEY), typeOrdinalIndex);
        if (this.adapter.getCount() > 0) {
            view.findViewById(R.id.p2p_view_pager_replace).setVisibility(View.GONE);
            // The listener runs once before the first draw and removes itself first so that it
            // does not run again. It fixes the list height at its measured value.
            this.listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    P2pTransactionsFragment.this.listView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup.LayoutParams params = P2pTransactionsFragment.this.listView.getLayoutParams();
                    params.height = P2pTransactionsFragment.this.listView.getHeight();
                    P2pTransactionsFragment.this.listView.setLayoutParams(params);
                    // The shadow shows only above five items, for example 6 items shows it and 5
                    // hides it.
                    if (P2pTransactionsFragment.this.adapter.getCount() > 5) {
                        P2pTransactionsFragment.this.dropShadow.setVisibility(View.VISIBLE);
                        // Returning false cancels this draw pass so that the frame is drawn again
                        // with the new height and shadow.
                        return false;
                    }
                    P2pTransactionsFragment.this.dropShadow.setVisibility(View.GONE);
                    return false;
                }
            });
            this.listView.setAdapter(this.adapter);
        } else {
            ((TextView) view.findViewById(R.id.p2p_view_pager_replace_text)).setText(getString(P2pMainPagerAdapter.TransactionFilter.values()[typeOrdinalIndex].mReplaceText));
            this.listView.setAdapter(this.adapter);
        }
        this.adapter.setOpenMode(OpenMode.Single);
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the list's own handling.
                return false;
            }
        });
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                App.showDevToast("OnItemLongClickListener");
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        this.listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void openScreen(ScreenType screenType, Bundle arguments, Object callbacks2) {
        openFragment(screenType, arguments);
    }

    @Override
    public void openDetails(Bundle arguments) {
        // The dialog gets this.callbacks, which is this fragment, so a successful cancel arrives
        // at onCancelled.
        P2pCancelDialogFragment.newInstance(arguments, this.callbacks).show(getFragmentManager(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A decline popup that outlived the screen answers for the request chosen before
        if (savedInstanceState != null) {
            // With no saved state, declinePosition stays 0.
            this.declinePosition = savedInstanceState.getInt("declinePosition");
        }
        initViews(view);
        // initViews runs before the superclass call, so the adapter and list are set up first.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("declinePosition", this.declinePosition);
    }

    @Override
    public void onCancelled(DO318 response) {
        // The response is stored first because refresh reads it back from AppSession. Only this
        // tab is filtered again here.
        AppSession.getInstance().setDl318Response(response);
        refresh();
    }

    @Override
    public void cancelPayment(int position) {
        // The call goes to the static listener, which was set by whichever tab was created or laid
        // out last.
        parentListener.onCancelPayment(position);
    }

    @Override
    public void rejectPayment(String payerName, int position) {
        // The payer name fills the placeholder in the localized format string.
        String formatString = String.format(getString(R.string.p2p_decline_payment_popup_text_format), payerName);
        PaymentDeclinePopup.newInstance(getFragmentManager(), getTag(), formatString, true);
        // The position is kept so that onToggle can report it when the popup answers.
        this.declinePosition = position;
    }

    @Override
    public void markAsRead(int position) {
        // A position of 0 is not sent. Any other value goes to the main presenter's
        // markMessageRead.
        if (position != 0) {
            getMainActivity().getMainPresenter().markMessageRead(position);
        }
    }

    @Override
    public void onActiveChanged(boolean isActiveFragment) {
        super.onActiveChanged(isActiveFragment);
    }

    @Override
    public void onToggle(boolean isEnable) {
        // The same stored position is reported for both payment and request popups, and the caller
        // gets only the boolean.
        parentListener.onDeclineResult(isEnable, this.declinePosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.p2p_main_sub, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void refresh() {
        // This is the public entry point used by onCancelled. It filters the session data again
        // and updates the existing adapter.
        refreshList();
    }

    @Override
    public void rejectRequest(String payerName, int position) {
        String formatString = String.format(getString(R.string.p2p_decline_request_popup_text_format), payerName);
        // This works like rejectPayment but uses the request text and passes false where
        // rejectPayment passes true.
        PaymentDeclinePopup.newInstance(getFragmentManager(), getTag(), formatString, false);
        this.declinePosition = position;
    }
}
