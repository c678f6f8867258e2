/*
 * Drives one screen section through three server requests that share a single
 * GenericResponseCache. load and reload fetch the insurance panels, openInsurance fetches the
 * agreement, and openAction fetches a link for a panel's action parameters. Each request pairs a
 * handler that turns a response into LiveData values with a listener that handles service errors
 * and error result codes. Panel loading controls loadingState and bottomCard, while the two action
 * requests dismiss the global LoadingIndicator and report failures through error. Every value is
 * set with postValue, which may be called from any thread and delivers on the main thread.
 */
package com.raltevo.android.vhbuildertools.savings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface526Request;
import com.elvevo.app.models.requests.Interface552Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface526Response;
import com.elvevo.app.models.response.Interface552Response;

/**
 * Data of the personal cube section: the insurance panels of interface 526, the agreement of
 * interface 465 (opening insurance) and the link of interface 552 (a panel's link action).
 * Built on the same requests as insurance2.InsuranceViewModel, for the older 526 response.
 */
public class SavingsViewModel extends ViewModel {

    /**
     * One requester carries all three requests, and its tag names this view model.
     */
    private final GenericResponseCache requester = new GenericResponseCache("SavingsViewModel");
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Holds the last panels that loaded; a failed or non-success reload leaves the previous value
     * in place.
     */
    private final MutableLiveData<Interface526Response.InsurancePanels> panels = new MutableLiveData<>();
    /**
     * The agreement, the link and the error use SingleLiveEvent rather than a plain
     * MutableLiveData, unlike the loading, panels and bottom-card states.
     */
    private final MutableLiveData<Interface465Response> agreement = new SingleLiveEvent<>();
    private final MutableLiveData<Interface552Response> openUrl = new SingleLiveEvent<>();
    /**
     * Set to true when the panel load fails in any way, and to false while loading and after a
     * successful load.
     */
    private final MutableLiveData<Boolean> bottomCard = new MutableLiveData<>();
    private final MutableLiveData<String> error = new SingleLiveEvent<>();

    /**
     * Used only by load: on a service error or an error result code it ends loading and shows the
     * bottom card; onPrepare does nothing.
     */
    private final GenericResponseCache.GenericResponseListener panelsListener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
                    // Both failure paths set the same two values, so observers cannot tell a
                    // network error from an error result code.
                    loadingState.postValue(false);
                    bottomCard.postValue(true);
                }

                @Override
                public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
                    loadingState.postValue(false);
                    bottomCard.postValue(true);
                }
            };

    /**
     * Shared by openInsurance and openAction, so either failure looks the same to observers: the
     * indicator is dismissed and an empty message is posted.
     */
    private final GenericResponseCache.GenericResponseListener actionListener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                    // An empty string means a failure with no server text to show.
                    error.postValue("");
                }

                @Override
                public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                    error.postValue("");
                }
            };

    /** Shows loading and requests the panels. */
    public void load() {
        // Loading is shown and the bottom card hidden before the request goes out, so a previous
        // failure card disappears while the retry runs.
        loadingState.postValue(true);
        bottomCard.postValue(false);
        requester.sendRequest(new Interface526Request(), InterfaceId.INTERFACE_526,
                Interface526Response.class, this::handlePanels, panelsListener);
    }

    /**
     * Repeats the same request with no extra state reset.
     */
    public void reload() {
        load();
    }

    /** Requests the insurance agreement; observers of getAgreementLiveData show it. */
    public void openInsurance() {
        // Nothing here shows the LoadingIndicator, yet every outcome path dismisses it.
        requester.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_465,
                Interface465Response.class, this::handleAgreement, actionListener);
    }

    /** Requests the link for a panel's action parameters; observers of getOpenUrlLiveData open it. */
    public void openAction(String actionParams) {
        // The action parameters are passed into the 552 request unchanged; null or empty values
        // are not checked here.
        requester.sendRequest(new Interface552Request(actionParams), InterfaceId.INTERFACE_552,
                Interface552Response.class, this::handleOpenUrl, actionListener);
    }

    private void handlePanels(Interface526Response response, InterfaceId interfaceId) {
        // Loading ends first, so a null response only stops the spinner and leaves bottomCard
        // false as load set it.
        loadingState.postValue(false);
        if (response == null) {
            return;
        }
        Interface526Response.DO result = response.getDO();
        // Only the SUCCESS code publishes panels; any other code shows the bottom card and keeps
        // the old panels.
        if (result.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            bottomCard.postValue(false);
            panels.postValue(result.getInsurancePanels());
        } else {
            bottomCard.postValue(true);
        }
    }

    private void handleAgreement(Interface465Response response, InterfaceId interfaceId) {
        LoadingIndicator.dismiss();
        // A missing response, body or data is treated as a failure and posts an empty message
        // instead of a partial agreement.
        if (response == null || response.getBody() == null || response.getBody().getData() == null) {
            error.postValue("");
            return;
        }
        agreement.postValue(response);
    }

    private void handleOpenUrl(Interface552Response response, InterfaceId interfaceId) {
        // Fails when the response or body is missing, the gen code is not SUCCESS, or the details
        // are null; on success the LoadingIndicator is left as it is.
        if (response == null || response.getBody() == null || response.getBody().getGen().getCode() != ResponseStatus.SUCCESS.getValue() || response.getBody().getData().getDetails() == null) {
            LoadingIndicator.dismiss();
            // The message is empty when there is no response or body, and otherwise it is the
            // server's gen message.
            error.postValue(response == null || response.getBody() == null ? "" : response.getBody().getGen().getMessage());
        } else {
            openUrl.postValue(response);
        }
    }

    /**
     * The getters hand out the MutableLiveData objects themselves, not read-only views.
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Interface526Response.InsurancePanels> getPanelsLiveData() {
        return panels;
    }

    public MutableLiveData<Interface465Response> getAgreementLiveData() {
        return agreement;
    }

    public MutableLiveData<Interface552Response> getOpenUrlLiveData() {
        return openUrl;
    }

    public MutableLiveData<Boolean> getBottomCardLiveData() {
        return bottomCard;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return error;
    }
}
