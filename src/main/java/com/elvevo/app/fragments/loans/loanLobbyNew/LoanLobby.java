/*
 * Shows a loan lobby screen built from an Interface475Response.DO passed in the fragment arguments
 * under "INTERFACE475". It fills three panel rows and two text areas from that data. A tap on a
 * row records the chosen panel in selectedPanel, and continueAfterLogin then acts on it. The
 * fixed-debit row requests interface 415 and opens FIXED_CHARGE_EDIT. The status row requests an
 * interface 434 link and opens it in the browser. The loan row either shows a failure popup or
 * requests the same kind of link, depending on its event type. lobbyData, selectedPanel and
 * popupObj are the state these steps share.
 */
package com.elvevo.app.fragments.loans.loanLobbyNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.bindings.LoanLobbyBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.gift_card.GiftCardGenericPopup;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface475Response.DO.Screen.Panel;
import com.elvevo.app.models.response.Interface475Response.DO.Screen.Panel.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanLobby extends c implements com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener, View.OnClickListener,
        GiftCardGenericPopup.PopupNavigator {

    /**
     * Maps the integer type of a panel event to an action. fromInt returns null for a value with
     * no constant; for example, 5 gives null. handlePanelEvent acts only on Controller and
     * EventPopup.
     */
    public enum PanelActionType {
        Non(0),
        Controller(1),
        Url(2),
        EventPopup(3);
        private int _value;

        PanelActionType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        public static PanelActionType fromInt(int value) {
            for (PanelActionType v : values())
                if (v.getValue() == value)
                    return v;
            return null;
        }
    }
    /**
     * Constants match the integer panel.getType() values in the lobby data. Values 1 and 2 have no
     * constant, so fromInt returns null for them.
     */
    public enum LoanPanelType {
        Non(0),
        EventLoan(3),
        EventFixedDebit(4),
        EventLoanDetails(5);
        private int _value;

        LoanPanelType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        public static LoanPanelType fromInt(int value) {
            for (LoanPanelType v : values())
                if (v.getValue() == value)
                    return v;
            return null;
        }
    }

    /**
     * Taken from the lobby data in initScreen and shown by handlePanelEvent as a LOAN_FAIL popup.
     */
    private GeneralPopupObj popupObj;
    /**
     * Written by onClick and read by continueAfterLogin. It is reset to Non on every click, so a
     * tap on cardRow, which has no case, leaves Non, and continueAfterLogin then only dismisses
     * the loading indicator.
     */
    private LoanPanelType selectedPanel = LoanPanelType.Non;


    /**
     * Set to this fragment in initScreen. onPopupResult and onPopupClosed have empty bodies, so
     * the popup's results cause no action here.
     */
    private GiftCardGenericPopup.PopupNavigator popupListener;
    /**
     * Every callback path calls LoadingIndicator.dismiss() first. Only q also forwards the result to this
     * fragment's q.
     */
    final com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener callback = new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR result, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
            // Qualified with LoanLobby.this because an unqualified call would resolve to this
            // anonymous listener's own onErrorResponse and call itself.
            LoanLobby.this.onErrorResponse(result, interfaceId);
        }
    };

    /**
     * Read from the arguments in initScreen. populateScreen, findPanelEvent and the link click
     * handler all read from it.
     */
    private Interface475Response.DO lobbyData;
    private LoanLobbyBinding binding;

    /**
     * putAll copies the caller's entries into a new Bundle, so the fragment's arguments are a
     * separate Bundle object. The values inside are shared, not deep-copied.
     */
    public static LoanLobby newInstance(Bundle params) {
        LoanLobby fragment = new LoanLobby();
        Bundle args = new Bundle();
        args.putAll(params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPopupResult(GeneralPopupObj genericPopup, int action, int tag) {

    }

    @Override
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        selectedPanel = LoanPanelType.Non;
        switch (v.getId()) {
            case R.id.loan_take_lay:
                selectedPanel = LoanPanelType.EventLoan;
                break;
            case R.id.loan_charge_lay:
                selectedPanel = LoanPanelType.EventFixedDebit;
                break;
            case R.id.loan_summary_lay:
                selectedPanel = LoanPanelType.EventLoanDetails;
                break;
        }


        continueAfterLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before onViewCreated runs, which initScreen needs. It is inflated
        // without attaching, and the returned root becomes the fragment's view.
        binding = LoanLobbyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void navigateTo(DrillDownFragment.ScreenType screenType, Bundle params) {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, once the binding from onCreateView exists.
        initScreen();
    }

    @Override
    public void onPopupClosed() {

    }

    @Override
    public void continueAfterLogin() {
        LoadingIndicator.dismiss();
        switch (selectedPanel) {

            case EventFixedDebit:
                requestFixedChargeEdit();
                break;
            case EventLoanDetails:
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_status),
                        getString(R.string.loan_action_status),
                        getString(R.string.loan_label_status));
                // Uses the event of the first panel whose type is 5.
                requestSsoLink(findPanelEvent(LoanPanelType.EventLoanDetails));
                break;
            case EventLoan:
                handlePanelEvent(findPanelEvent(LoanPanelType.EventLoan));
                break;
        }
    }

    /**
     * Shows the loading indicator, then sends an empty BaseRequest for interface 415. The result
     * callback never dismisses the indicator; callback is passed as the listener whose methods
     * dismiss it. If the data or its result is missing, an error event is logged and a generic
     * service error toast is shown. SUCCESS logs an event and opens FIXED_CHARGE_EDIT with the
     * data under "INTERFACE415". FAIL shows the server's message. Any other status does nothing.
     */
    private void requestFixedChargeEdit() {
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new BaseRequest(),
                InterfaceId.INTERFACE_415,
                Interface415Response.class,
                new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface415Response>() {
                    @Override
                    public void onResult(Interface415Response response, InterfaceId interfaceId) {
                        if (response.getData() == null || response.getData().getResult() == null) {
                            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_error_transfer),
                                    getString(R.string.loan_action_error_transfer),
                                    getString(R.string.loan_label_error_transfer));
                            DialogManager.getInstance().showToast(getString(R.string.serviceError));
                        } else if (response.getData().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_const_charge),
                                    getString(R.string.loan_action_const_charge),
                                    getString(R.string.loan_label_const_charge));
                            Bundle params = new Bundle();
                            params.putSerializable("INTERFACE415", response.getData());
                            openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, params);
                        } else if (response.getData().getResult().getStatus() == ResponseStatus.FAIL.getValue()) {
                            DialogManager.getInstance().showToast(response.getData().getResult().getMessage());
                        }
                    }
                }, callback);
    }


    /**
     * Reads the "action" field of the event's JSON data as the request id. For example, data
     * {"action":"7"} builds Interface434Request(7). If the data does not parse or has no "action"
     * key, the id falls back to -1 and the request is still sent.
     */
    private void requestSsoLink(Event paren) {
        String actionId;
        try {
            JSONObject data = new JSONObject(paren.getData());
            actionId = data.getString("action");

        } catch (JSONException e) {
            e.printStackTrace();
            actionId = "-1";
        }
        getPresenter().sendRequest(new Interface434Request(Integer.parseInt(actionId)),
                InterfaceId.INTERFACE_434,
                Interface434Response.class,
                new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface434Response>() {
                    @Override
                    public void onResult(Interface434Response response, InterfaceId interfaceId) {
                        // The SSO event is logged for every result, before the result is checked.
                        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_sso),
                                getString(R.string.loan_action_sso),
                                getString(R.string.loan_label_sso));
                        // Dismissed here as well, because this path can be reached from
                        // handlePanelEvent without the fixed-charge flow.
                        LoadingIndicator.dismiss();
                        // No data or no gen part gives the generic error toast. SUCCESS opens
                        // gen's URL in the browser, FAIL shows gen's message, and any other status
                        // does nothing.
                        if (response.getData() == null || response.getData().getGen() == null) {
                            DialogManager.getInstance().showToast(getString(R.string.serviceError));
                        } else if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            AppUtils.openBrowserUrl(getContext(), response.getData().getGen().getUrl());
                        } else if (response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                            DialogManager.getInstance().showToast(response.getData().getGen().getMsg());

                        }
                    }
                }, callback);
    }

    /**
     * Type 3 (EventPopup) logs an event and shows popupObj as a LOAN_FAIL popup. Type 1
     * (Controller) requests the SSO link for the same event. Types 0 and 2 match no case, and
     * unknown types return early because fromInt gives null.
     */
    private void handlePanelEvent(Event paren) {
        PanelActionType panelType = PanelActionType.fromInt(paren.getType());
        if (panelType == null)
            return;
        switch (panelType) {
            case EventPopup:
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_error_while_transfer),
                        getString(R.string.loan_action_error_while_transfer),
                        getString(R.string.loan_label_error_while_transfer));
                GiftCardGenericPopup.show(getParentFragmentManager(), popupObj, GiftCardGenericPopup.PopupType.LOAN_FAIL,
                        0, 0, 0, 0, 0, popupListener);
                break;
            case Controller:
                requestSsoLink(paren);
                break;
        }
    }

    /**
     * Returns without changes when there is no data or screen. The panel loop runs only if the
     * list is non-empty and its first panel and that panel's view are present. Each field is
     * copied only when it is non-null and non-empty, so otherwise the layout's own text stays.
     */
    private void populateScreen() {
        if (lobbyData == null || lobbyData.getScreen() == null)
            return;
        // set the title
        if (lobbyData.getScreen().getSTt() != null && !"".equals(lobbyData.getScreen().getSTt()))
            setTitleText(lobbyData.getScreen().getSTt());
        if (lobbyData.getScreen().getPanels() != null &&
                lobbyData.getScreen().getPanels().size() > 0
                && lobbyData.getScreen().getPanels().get(0) != null
                && lobbyData.getScreen().getPanels().get(0).getView() != null) {
            // Each panel of type 3, 4 or 5 makes its row visible. The same view fields fill
            // different text views per type; for type 4, ValueFive goes to labelThree rather than
            // valueFive. Panels of other types are skipped.
            for (Panel panel : lobbyData.getScreen().getPanels()) {
                if (panel.getType() == LoanPanelType.EventLoan.getValue()) {
                    binding.actionRow.setVisibility(View.VISIBLE);

                    if (panel.getView().getValueFive() != null && !"".equals(panel.getView().getValueFive()))
                        binding.valueFive.setText(panel.getView().getValueFive());
                    if (panel.getView().getValueThree() != null && !"".equals(panel.getView().getValueThree()))
                        binding.valueThree.setText(panel.getView().getValueThree());
                    if (panel.getView().getValueTwo() != null && !"".equals(panel.getView().getValueTwo()))
                        binding.valueTwo.setText(panel.getView().getValueTwo());
                }
                if (panel.getType() == LoanPanelType.EventFixedDebit.getValue()) {
                    binding.rootRow.setVisibility(View.VISIBLE);

                    if (panel.getView().getValueFive() != null && !"".equals(panel.getView().getValueFive()))
                        binding.labelThree.setText(panel.getView().getValueFive());
                    if (panel.getView().getValueThree() != null && !"".equals(panel.getView().getValueThree()))
                        binding.labelTwo.setText(panel.getView().getValueThree());
                    if (panel.getView().getValueTwo() != null && !"".equals(panel.getView().getValueTwo()))
                        binding.labelOne.setText(panel.getView().getValueTwo());
                }
                if (panel.getType() == LoanPanelType.EventLoanDetails.getValue()) {
                    binding.statusRow.setVisibility(View.VISIBLE);

                    if (panel.getView().getValueFive() != null && !"".equals(panel.getView().getValueFive()))
                        binding.valueFour.setText(panel.getView().getValueFive());
                }
            }
        }

        // cardRow becomes visible only with non-empty text. If text events exist, only the first
        // is used: its pattern is linkified in titleText, and a click opens that event's URL, read
        // again from lobbyData at click time. Otherwise the text is set plainly.
        if (lobbyData.getScreen().getITxt() != null) {
            if (lobbyData.getScreen().getITxt().getTxt() != null &&
                    !"".equals(lobbyData.getScreen().getITxt().getTxt())) {
                binding.cardRow.setVisibility(View.VISIBLE);

                if (lobbyData.getScreen().getITxt().getTxtEvents() != null &&
                        lobbyData.getScreen().getITxt().getTxtEvents().size() > 0) {
                    AppUtils.linkifyText(lobbyData.getScreen().getITxt().getTxt(),
                            lobbyData.getScreen().getITxt().getTxtEvents().get(0).getPattern(),
                            binding.titleText,
                            new ClickCallback() {
                                @Override
                                public void onClick() {
                                    AppUtils.openBrowserUrl(getContext(), lobbyData.getScreen().getITxt().getTxtEvents().get(0).getEvent());
                                }
                            });
                } else {
                    binding.titleText.setText(lobbyData.getScreen().getITxt().getTxt());
                }

            }
        }
        // A null text leaves valueOne unchanged, but an empty string is still set, unlike the
        // checks above.
        if (lobbyData.getScreen().getATxt() != null) {
            if (lobbyData.getScreen().getATxt().getTxt() != null) {

                binding.valueOne.setText(lobbyData.getScreen().getATxt().getTxt());
            }
        }

    }

    /**
     * Returns the event of the first panel whose type maps to panelType, or null if none does. It
     * reads lobbyData.getScreen() directly, so both must be present.
     */
    private Event findPanelEvent(LoanPanelType panelType) {
        for (Panel panel : lobbyData.getScreen().getPanels()) {
            if (LoanPanelType.fromInt(panel.getType()) == panelType)
                return panel.getEvent();
        }
        return null;
    }

    /**
     * Order matters. The default title is set first and may be replaced by the screen title, then
     * by populateScreen's non-empty title. popupObj and the tracking use the data before
     * populateScreen fills the rows, and listeners are attached last. The arguments are expected
     * to hold "INTERFACE475", as set through newInstance.
     */
    private void initScreen() {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.loans_main_title));
        popupListener = this;
        lobbyData = (Interface475Response.DO) getArguments().getSerializable("INTERFACE475");
        if (lobbyData != null) {
            if (lobbyData.getScreen() != null)
                setTitleText(lobbyData.getScreen().getSTt());
            binding.setData(lobbyData);
            popupObj = lobbyData.getGenericPopupObject();
            trackDenialReason(lobbyData.getLabel());
        }
        populateScreen();
        setClickListeners();
    }

    /**
     * Logs one analytics event for label 1 (denied), 2 (no fixed charge) or 3. Any other label
     * logs nothing.
     */
    private void trackDenialReason(int label) {
        switch (label) {
            case 1:
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_denied),
                        getString(R.string.loan_action_denied),
                        getString(R.string.loan_label_denied));
                break;
            case 2:
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_no_fixed_charge_message),
                        getString(R.string.loan_action_no_fixed_charge_message),
                        getString(R.string.loan_label_no_fixed_charge_message));
                break;
            case 3:
                //Neither loan nor fixed fee
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.loan_event_no_loan_no_fixed_charge),
                        getString(R.string.loan_action_no_loan_no_fixed_charge),
                        getString(R.string.loan_label_no_loan_no_fixed_charge));
                break;

        }
    }

    /**
     * All four rows share onClick. Only actionRow, rootRow and statusRow map to a panel type.
     */
    private void setClickListeners() {
        binding.actionRow.setOnClickListener(this);
        binding.rootRow.setOnClickListener(this);
        binding.statusRow.setOnClickListener(this);
        binding.cardRow.setOnClickListener(this);
    }

}
