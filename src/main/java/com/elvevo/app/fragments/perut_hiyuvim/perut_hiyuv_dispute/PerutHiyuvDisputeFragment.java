/*
 * Shows a transaction's dispute details from an Interface658Response and a transaction ID passed
 * in the arguments. The user can either go back or ask for further investigation. onViewCreated
 * reads the arguments, binds the data, builds the date and business sections with
 * TransactionsSectionController and the not-recognized box with DisputeBoxBuilder, then wires the
 * click listeners. The not-recognized click sets flow and calls continueAfterLogin, which
 * dispatches on flow. FurtherInvestigation sends an Interface449 request, whose result is shown as
 * an error dialog or opened as a URL. flow survives recreation through the saved instance state.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Oe.DisputeAction;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.bindings.DisputeBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface449Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface449Response;
import com.elvevo.app.models.response.Interface658Response;

public class PerutHiyuvDisputeFragment extends c implements com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener,
        com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback {
    /**
     * Read from the "TRANSACTION_ID" argument and sent in the Interface449 request.
     */
    private String transactionId;
    private String tag = getClass().getSimpleName();
    private DisputeBinding binding;
    private Interface658Response disputeData;
    /**
     * With None, continueAfterLogin does nothing. The not-recognized click sets
     * FurtherInvestigation, and onCreateView restores a saved value.
     */
    private DisputeAction flow = DisputeAction.None;
    private String supportSmsNumber = "";
    private boolean analyticsTracked = false;
    /**
     * Bound to URL rows by DisputeBoxBuilder. The row value goes to launchWebSearch before the
     * click event is logged.
     */
    private DisputeBoxBuilder.BoxClickListener urlClickListener = new DisputeBoxBuilder.BoxClickListener(getContext()) {
        @Override
        public void onTextClick(View view, String item) {
            launchWebSearch(item);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                    getString(R.string.analytics_more_details_transaction_action_tips),
                    getString(R.string.analytics_more_details_transaction_label_click_google));
        }
    };
    /**
     * Bound to PHONE rows. It logs the call event, then hands the row value to
     * AppUtils.dialCleanNumber with the main activity.
     */
    private DisputeBoxBuilder.BoxClickListener phoneClickListener = new DisputeBoxBuilder.BoxClickListener(getContext()) {
        @Override
        public void onTextClick(View view, String item) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                    getString(R.string.analytics_more_details_transaction_action_tips),
                    getString(R.string.analytics_more_details_transaction_label_click_call_the_business));
            AppUtils.dialCleanNumber(item, getMainActivity());
        }
    };
    /**
     * After logging, it leaves the screen through the activity's back handling.
     */
    private View.OnClickListener rememberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                    getString(R.string.analytics_more_details_transaction_action_transaction),
                    getString(R.string.analytics_more_details_transaction_label_click_i_remember));
            getMainActivity().onBackPressed();
        }
    };
    /**
     * The click only sets flow and runs continueAfterLogin. flow is saved in onSaveInstanceState, so the chosen action survives
     * recreation.
     */
    private View.OnClickListener notRecognizedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flow = DisputeAction.FurtherInvestigation;
            continueAfterLogin();
        }
    };

    /**
     * The keys written here must match those read in readArguments. putSerializable takes the
     * response as a Serializable.
     */
    public static Bundle createArguments(Interface658Response interfaceData, String transactionDIspute) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DISPUTE_DATA", interfaceData);
        bundle.putString("TRANSACTION_ID", transactionDIspute);
        return bundle;
    }

    /**
     * The args are set unchanged, so callers pass a bundle from createArguments, and readArguments
     * reads both keys from it.
     */
    public static PerutHiyuvDisputeFragment newInstance(Bundle args) {
        PerutHiyuvDisputeFragment perutHiyuvDisputeFragment = new PerutHiyuvDisputeFragment();
        perutHiyuvDisputeFragment.setArguments(args);
        return perutHiyuvDisputeFragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    /**
     * Shows the indicator, logs the click and sends Interface449Request with the transaction ID
     * and the not-recognized action code. A result goes to handleInvestigationResponse, and errors
     * go to this fragment's own onDataReady and onErrorResponse.
     */
    private void submitFurtherInvestigation() {
        LoadingIndicator.show(getMainActivity());
        EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                getString(R.string.analytics_more_details_transaction_action_i_dont_recognize),
                getString(R.string.analytics_more_details_transaction_label_click_button));
        // The action code arrives as a string and is parsed, so "12" becomes 12. A non-numeric
        // code throws NumberFormatException before the request is sent.
        getPresenter().sendRequest(new Interface449Request(transactionId, Integer.parseInt(disputeData.getData().getScreenData().getNotRecognizedSection().getDisputeAction().getActionCode())),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_449, Interface449Response.class, new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface449Response>() {
                    @Override
                    public void onResult(Interface449Response generalResultData, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
                        handleInvestigationResponse(generalResultData);
                    }
                }, new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onDataReady(VolleyError error, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
                        PerutHiyuvDisputeFragment.this.onDataReady(error, interfaceId);
                    }

                    @Override
                    public void onErrorResponse(BaseResponse.CR result, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
                        PerutHiyuvDisputeFragment.this.onErrorResponse(result, interfaceId);
                    }
                });
    }

    private void handleInvestigationResponse(Interface449Response details) {
        // The checks run in order. A nonzero gen status shows the gen message. Otherwise a nonzero
        // investigation error code shows its error message, and only when both are 0 is the result
        // URL opened in a browser. For example, status 0 with error code 3 shows the
        // investigation's error message.
        if (details.getData().getGen().getStatusCode() != 0) {
            ErrorDialogHandler.getInstance().showErrorDialog(details.getData().getGen().getMessage(), false);
        } else if (details.getData().getInvestigation().getResult().getErrorCode() != 0) {
            ErrorDialogHandler.getInstance().showErrorDialog(details.getData().getInvestigation().getResult().getErrorMessage(), false);
        } else {
            AppUtils.openBrowserUrl(getContext(), details.getData().getInvestigation().getResult().getUrl());
        }
    }

    private void launchWebSearch(String searchUrl) {
        Intent intent = new Intent(android.content.Intent.ACTION_WEB_SEARCH);
        if (searchUrl.startsWith("https://www.google.com/search?q=")) {
            searchUrl = searchUrl.replace("https://www.google.com/search?q=", "");
        }
        intent.putExtra(SearchManager.QUERY, searchUrl);
        // startActivity runs only when some activity resolves the intent. With no web search
        // handler the click does nothing beyond the logged event.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void sendSupportSms(String s) {
        // The Interface406 request is sent with this fragment as both callback and listener. The
        // SMS is opened straight away, without waiting for that response.
        getPresenter().sendRequest(new Interface406Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_406, Interface406Response.class, this, this);
        AppUtils.sendSms(s, requireActivity());
    }

    @Override
    public void onResult(BaseResponse result, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        com.raltevo.android.vhbuildertools.api.InterfaceId cachedInterface = com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_111;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes any indicator left by submitFurtherInvestigation once the fragment stops.
        LoadingIndicator.dismiss();
    }

    @Override
    public void onActiveChanged(boolean active) {
        // MainActivity.disputeMode is static and is cleared before the back press is posted, so it
        // is acted on once. super.onActiveChanged is skipped in that case.
        if (MainActivity.disputeMode) {
            MainActivity.disputeMode = false;
            // Handler() binds to the current thread's looper, and the back press runs on it 500 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMainActivity().onBackPressed();
                }
            }, 500L);
        } else {
            super.onActiveChanged(active);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DisputeBinding.inflate(inflater, container, false);
        // flow is restored before onViewCreated runs, under the same "FLOW" key written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("FLOW")) {
            flow = (DisputeAction) savedInstanceState.getSerializable("FLOW");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getMainActivity().setTitle(R.string.perut_hiyuv_dispute_title);
        getMainActivity().applyToolBarFlags(4);

        // Must run before binding.amountValue and the section builders, which all read disputeData. A
        // missing "DISPUTE_DATA" leaves it null.
        readArguments();

        binding.setData(disputeData);

        // A section is built only when it exists and has at least one item. An empty date or
        // business section adds nothing to its container.
        if (disputeData.getData().getScreenData().getDateSection() != null && !disputeData.getData().getScreenData().getDateSection().getItems().isEmpty()) {
            new TransactionsSectionController(binding.footerContainer, binding,
                    disputeData.getData().getScreenData().getDateSection(),
                    TransactionsSectionController.TransactionType.DATE);
        }

        if (disputeData.getData().getScreenData().getBusinessSection() != null && !disputeData.getData().getScreenData().getBusinessSection().getItems().isEmpty()) {
            new TransactionsSectionController(binding.actionsContainer, binding,
                    disputeData.getData().getScreenData().getBusinessSection(),
                    TransactionsSectionController.TransactionType.BUSINESS);
        }

        // The box builder gets the URL and phone listeners before build, so its URL and PHONE rows
        // are clickable.
        if (disputeData.getData().getScreenData().getNotRecognizedSection() != null) {
            new DisputeBoxBuilder(binding.dateContainer, disputeData.getData().getScreenData().getNotRecognizedSection().getBox().getTitle(),
                    disputeData.getData().getScreenData().getNotRecognizedSection().getBox().getTexts())
                    .setUrlListener(urlClickListener)
                    .setPhoneListener(phoneClickListener)
                    .build();
        }

        binding.disputeTitle.setOnClickListener(rememberClickListener);

        // analyticsTracked is not saved in onSaveInstanceState, so a recreated fragment logs the load event again.
        // A second onViewCreated on the same instance does not.
        // An actionType of -1 leaves the not-recognized button without a listener, and the
        // "show button" event is not logged.
        boolean showNotRecognized = disputeData.getData().getScreenData().getNotRecognizedSection() != null
                && disputeData.getData().getScreenData().getNotRecognizedSection().getDisputeAction().getActionType() != -1;
        if (showNotRecognized) {
            binding.disputeSubtitle.setOnClickListener(notRecognizedClickListener);
        }

        if (!analyticsTracked) {
            analyticsTracked = true;
            EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                    getString(R.string.analytics_more_details_transaction_action_transaction),
                    getString(R.string.analytics_more_details_transaction_label_load));

            if (showNotRecognized) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_more_details_transaction_category),
                        getString(R.string.analytics_more_details_transaction_action_i_dont_recognize),
                        getString(R.string.analytics_more_details_transaction_label_show_button));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the chosen action under "FLOW" for onCreateView to restore.
        outState.putSerializable("FLOW", flow);
    }

    @Override
    public void continueAfterLogin() {
        // Only SendSupportSms and FurtherInvestigation do anything, and None or any other value
        // falls to default. Because flow survives recreation, a later call repeats the last chosen
        // action.
        switch (flow) {
            case SendSupportSms:
                sendSupportSms(supportSmsNumber);
                break;
            case FurtherInvestigation:
                submitFurtherInvestigation();
                break;
            default:
                break;
        }

    }

    private void readArguments() {
        disputeData = (Interface658Response) getArguments().getSerializable("DISPUTE_DATA");
        transactionId = getArguments().getString("TRANSACTION_ID");
        // Logs the response's string form at debug level under the class-name tag.
        Log.d(tag, "onCreateView: interfaceData= " + disputeData);
    }

}
