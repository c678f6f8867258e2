/*
 * Loads one section through interface 587 and, on request, fetches a URL through interface 588 and
 * opens it in a browser, exposing the results as LiveData. init runs the first-load setup once and
 * then sends the 587 request. A successful 587 reply goes into the response LiveData, which the
 * section title and total-sum getters read. Failures come in two ways: a non-success status code,
 * seen by the handle methods, and a network error or a result code, reported through the shared
 * requestCallback. Every update uses setValue, which LiveData accepts only on the main thread, so
 * each of these callbacks must arrive there.
 */
package com.raltevo.android.vhbuildertools.crypto2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface587Response;
import com.elvevo.app.models.response.Interface588Response;

/**
 * Crypto view model class
 */

public class CryptoViewModel extends ViewModel {

    /**
     * One-shot event: only requestInterface588 sets it to true, and both requestCallback methods
     * set it back to false.
     */
    private final MutableLiveData<Boolean> submitting = new SingleLiveEvent<>();
    /**
     * Persistent loading state: only the first init call sets it to true; both success handlers
     * clear it, and so does a network error on interface 587.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse.CR> crResult = new SingleLiveEvent<>();
    /**
     * Set to true on a non-success 587 or 588 status or a 587 network error; set to false only by
     * the first load.
     */
    private final MutableLiveData<Boolean> errorFlag = new SingleLiveEvent<>();
    /**
     * Keeps the last successful 587 reply; a failed reply leaves the previous value in place.
     */
    private final MutableLiveData<Interface587Response> response = new MutableLiveData<>();
    private final GenericResponseCache.GenericResponseListener requestCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            // Do nothing on prepare
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            submitting.setValue(Boolean.FALSE);
            // Only 587 errors lower progress and raise the error flag here; a 588 network error
            // just ends the submitting state.
            if (error != null && interfaceId == InterfaceId.INTERFACE_587) {
                progress.setValue(Boolean.FALSE);
                errorFlag.setValue(Boolean.TRUE);
            }
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            submitting.setValue(Boolean.FALSE);
            crResult.setValue(resultCode);
        }
    };


    private final GenericResponseCache requestSender;
    /**
     * True until startFirstLoad runs once, so repeated init calls fetch again without showing
     * progress or clearing the error flag.
     */
    private boolean firstLoad;

    public CryptoViewModel() {
        requestSender = new GenericResponseCache("CryptoViewModel");
        firstLoad = true;
    }

    public void init() {
        startFirstLoad();
        requestInterface587();
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        return errorFlag;
    }

    public MutableLiveData<Interface587Response> getResponseLiveData() {
        return response;
    }

    /** The section title (Tt) of the last response, or null before one arrived. */
    public String getSectionTitle() {
        Interface587Response r = response.getValue();
        return r == null ? null : r.getData().getPanels().getTt();
    }

    /** The section's total sum (TotalSum), shown under the title; null before a response. */
    public String getTotalSum() {
        Interface587Response r = response.getValue();
        return r == null ? null : r.getData().getPanels().getTotalSum();
    }

    public MutableLiveData<BaseResponse.CR> getCrResultLiveData() {
        return crResult;
    }

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progress;
    }

    public MutableLiveData<Boolean> getSubmittingLiveData() {
        return submitting;
    }

    public void requestInterface587() {
        BaseRequest interface587Request;
        interface587Request = new BaseRequest();
        requestSender.sendRequest(interface587Request, InterfaceId.INTERFACE_587, Interface587Response.class,
                this::handleInterface587,
                requestCallback);
    }

    public void requestInterface588() {
        // Raised before the request is sent; requestCallback lowers it again when the request ends
        // or fails.
        submitting.setValue(Boolean.TRUE);

        BaseRequest interface588Request;
        interface588Request = new BaseRequest();
        requestSender.sendRequest(interface588Request, InterfaceId.INTERFACE_588, Interface588Response.class,
                this::handleInterface588,
                requestCallback);
    }

    private void handleInterface587(Interface587Response result, InterfaceId interfaceId) {
        progress.setValue(Boolean.FALSE);
        // A reply counts as successful only when its status code equals ResponseStatus.SUCCESS's
        // value; any other code logs analytics and raises the error flag.
        int status = result.getData().getResult().getStatusCode();
        if (status == ResponseStatus.SUCCESS.getValue()) {
            response.setValue(result);
        } else {
            trackFailure(result);
            errorFlag.setValue(Boolean.TRUE);
        }
    }

    private void handleInterface588(Interface588Response result, InterfaceId interfaceId) {
        progress.setValue(Boolean.FALSE);
        // Dismisses the shared loading indicator whatever the status turns out to be.
        LoadingIndicator.dismiss();
        int status = result.getData().getResult().getStatusCode();
        if (status == ResponseStatus.SUCCESS.getValue()) {
            saveCryptoResponse(result);
        } else {
            errorFlag.setValue(Boolean.TRUE);
        }
    }

    private void saveCryptoResponse(Interface588Response response) {

        // Skips the browser when the URL equals the empty string and otherwise opens it with the
        // application context.
        if (response != null && !"".equals(response.getData().getUrl())) {
            AppUtils.openBrowserUrl(App.getAppContext(), response.getData().getUrl());
        }

    }

    private void startFirstLoad() {
        if (firstLoad) {
            // Shows progress and clears any earlier error before the first fetch only.
            progress.setValue(Boolean.TRUE);
            errorFlag.setValue(Boolean.FALSE);
            firstLoad = false;
        }
    }

    private void trackFailure(Interface587Response response) {
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            // Only reason codes 9 and 11 log an event, each with its own category, action and
            // label strings; every other code logs nothing.
            if (response.getData().getResult().getReasonCode() == 9) {
                EventTracker.getInstance().logEvent(
                        App.getAppContext().getString(R.string.analytics_crypto_fail_category_9),
                        App.getAppContext().getString(R.string.analytics_crypto_fail_action_9),
                        App.getAppContext().getString(R.string.analytics_crypto_fail_label_9));
            }
            if (response.getData().getResult().getReasonCode() == 11) {
                EventTracker.getInstance().logEvent(
                        App.getAppContext().getString(R.string.analytics_crypto_fail_category_11),
                        App.getAppContext().getString(R.string.analytics_crypto_fail_action_11),
                        App.getAppContext().getString(R.string.analytics_crypto_fail_label_11));
            }
        }
    }

    /**
     * Re-sends only the 587 request without repeating the first-load steps, so progress is not set
     * back to true.
     */
    public void retry() {
        requestInterface587();
    }
}
