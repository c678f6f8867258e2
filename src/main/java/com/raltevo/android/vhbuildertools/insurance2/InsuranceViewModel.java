/*
 * Holds an insurance section's state as LiveData and fetches it through one GenericResponseCache.
 * loadInitialData, refresh and retryInterface526 send the 526 panel request, and its handler and
 * listener publish loading, failure and panel data. The 552, 434 and 465 requests each publish a
 * result or an error to their own LiveData. Handlers and listeners only use postValue, so
 * observers receive values on the main thread. loadingState and sectionFailed are shared: both the
 * 526 path and the 434 handler write them.
 */
package com.raltevo.android.vhbuildertools.insurance2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface526Request;
import com.elvevo.app.models.requests.Interface552Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface526ResponseNew;
import com.elvevo.app.models.response.Interface552Response;

public class InsuranceViewModel extends ViewModel {

    /**
     * A single cache, tagged with this class name, sends all four interface requests.
     */
    private final GenericResponseCache requester;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Guards initLoadingOnce, so the loading and reset values are posted only on the first load or
     * after refresh.
     */
    private boolean firstLoad = true;
    private final MutableLiveData<Interface526ResponseNew.NPnl> pnlData = new MutableLiveData<>();
    public boolean insuranceVisible = true;

    private final MutableLiveData<Interface465Response> interface465Data = new SingleLiveEvent<>();
    private final MutableLiveData<Interface552Response> interface552Data = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public InsuranceViewModel() {
        requester = new GenericResponseCache("InsuranceViewModel");
    }

    private final MutableLiveData<BaseResponse.CR> crError = new SingleLiveEvent<>();
    private final MutableLiveData<Interface434Response> interface434Data = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> sectionFailed = new MutableLiveData<>();

    /**
     * For the 526 request, both callbacks mark the section as failed. onDataReady also clears the
     * panel data, and onErrorResponse also ends the loading state.
     */
    private final GenericResponseCache.GenericResponseListener interface526Listener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onDataReady(VolleyError serviceError , InterfaceId interfaceId) {
                    sectionFailed.postValue(true);
                    pnlData.postValue(null);
                }

                @Override
                public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
                    loadingState.postValue(false);
                    sectionFailed.postValue(true);

                }
            };

    /**
     * Both 552 callbacks dismiss the loading indicator and post an empty string to errorMessage.
     */
    private final GenericResponseCache.GenericResponseListener interface552Listener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {
                }
                @Override
                public void onDataReady(VolleyError serviceError , InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                    errorMessage.postValue("");
                }

                @Override
                public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                    errorMessage.postValue("");
                }
            };

    /**
     * A 434 error result code is passed on to crError for observers, after the indicator is
     * dismissed.
     */
    private final GenericResponseCache.GenericResponseListener interface434Listener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void onDataReady(VolleyError serviceError , InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                }

                @Override
                public void onErrorResponse(BaseResponse.CR resultCode , InterfaceId interfaceId) {
                    LoadingIndicator.dismiss();
                    crError.postValue(resultCode);
                }
            };

    public MutableLiveData<Interface434Response> getInterface434Data() {
        return interface434Data;
    }

    public MutableLiveData<Interface552Response> getInterface552Data() {
        return interface552Data;
    }

    public MutableLiveData<BaseResponse.CR> getCrErrorLiveData() {
        return crError;
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessage;
    }

    public void requestInterface465() {

        // The listener argument is null, so only handleInterface465Response deals with the 465
        // result; that handler dismisses the indicator itself.
        requester.sendRequest(
                new BaseRequest(),
                InterfaceId.INTERFACE_465,
                Interface465Response.class,
                this::handleInterface465Response,
                null
        );
    }

    public void requestInterface552(String number) {
        requester.sendRequest(
                new Interface552Request(number),
                InterfaceId.INTERFACE_552,
                Interface552Response.class,
                this::handleInterface552Response,
                interface552Listener
        );
    }

    public void requestInterface434(int accountNumber, String msisdn) {
        // The indicator is dismissed before the request is sent; neither this method nor its
        // handler shows it.
        LoadingIndicator.dismiss();
        requester.sendRequest(
                new Interface434Request(accountNumber, msisdn),
                InterfaceId.INTERFACE_434,
                Interface434Response.class,
                this::handleInterface434Response,
                interface434Listener
        );
    }

    private void initLoadingOnce() {
        // The first call posts true and false and clears the flag. A later loadInitialData only
        // re-sends 526 without posting these again, until refresh sets the flag back to true.
        if (firstLoad) {
            loadingState.postValue(true);
            sectionFailed.postValue(false);
            firstLoad = false;
        }
    }

    private void requestInterface526() {
        requester.sendRequest(
                new Interface526Request(),
                InterfaceId.INTERFACE_526,
                Interface526ResponseNew.class,
                this::handleInterface526Response,
                interface526Listener
        );
    }

    private void handleInterface552Response(Interface552Response response, InterfaceId interfaceId) {
        // The checks short-circuit left to right, so each getBody() call comes after the null
        // checks. A null response or body, a gen code other than SUCCESS, or null details all
        // count as errors.
        if (response == null || response.getBody() == null || response.getBody().getGen().getCode() != ResponseStatus.SUCCESS.getValue() || response.getBody().getData().getDetails() == null) {
            LoadingIndicator.dismiss();
            // The server's gen message is posted whenever a body exists, even when the code was
            // SUCCESS but details were null. Without a body, an empty string is posted.
            errorMessage.postValue(response != null && response.getBody() != null ? response.getBody().getGen().getMessage() : "");
        } else {
            interface552Data.postValue(response);
        }
    }

    private void handleInterface465Response(Interface465Response response, InterfaceId interfaceId) {
        LoadingIndicator.dismiss();
        // A missing body or data posts the generic error.
        if (response == null || response.getBody() == null || response.getBody().getData() == null) {
            errorMessage.postValue("");
            return;
        }
        interface465Data.postValue(response);
    }

    private void handleInterface434Response(Interface434Response response, InterfaceId interfaceId) {

        Log.d("InsuranceSectionView", "sendInterface434 return");

        // Loading ends on every 434 return. A null response leaves sectionFailed and
        // interface434Data untouched.
        loadingState.postValue(false);
        if (response != null) {

            Log.d("InsuranceSectionView", "sendInterface434 response != null");

            sectionFailed.postValue(false);
            interface434Data.postValue(response);
        }
    }

    private void handleInterface526Response(Interface526ResponseNew response, InterfaceId interfaceId) {

        Log.d("InsuranceSectionView", "sendInterface526 return");

        loadingState.postValue(false);
        if (response != null) {

            Log.d("InsuranceSectionView", "sendInterface526 response != null");

            // Unlike the other handlers, this one reads the result from getData() rather than
            // getBody().
            Interface526ResponseNew.DO result = response.getData();
            int resultCode = result.getGen().getCode();
            // Result codes other than SUCCESS and FAIL post nothing beyond loadingState false.
            if (resultCode == ResponseStatus.SUCCESS.getValue()) {
                // Only the last panel is changed. With three panels, the one at index 2 gets
                // setShowSeparator(false) before the panel data is posted.
                if (result.getNPnl().getInsurancePanels().size() > 0) {
                    result.getNPnl().getInsurancePanels().get(result.getNPnl().getInsurancePanels().size() - 1).setShowSeparator(false);
                }

                Log.d("InsuranceSectionView", "sendInterface526 response SUCCESS");

                sectionFailed.postValue(false);
                pnlData.postValue(result.getNPnl());
            } else if (resultCode == ResponseStatus.FAIL.getValue()) {

                Log.d("InsuranceSectionView", "sendInterface526 response FAIL");

                sectionFailed.postValue(true);
            }
        }
    }

    public void refresh() {
        // Resetting firstLoad makes loadInitialData post the loading state and clear sectionFailed
        // again before re-sending 526.
        firstLoad = true;
        loadInitialData();
    }

    public void trackRecommendation(Interface526ResponseNew.Recommendation recommendation) {
        // Only the first tag's category, action, label and value5 are logged; any further tags are
        // ignored.
        EventTracker.getInstance()
                .logEventWithValue(recommendation.getTags().get(0).getCategory(),
                recommendation.getTags().get(0).getAction(),
                recommendation.getTags().get(0).getLabel(),
                recommendation.getTags().get(0).getValue5());
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Interface465Response> getInterface465Data() {
        return interface465Data;
    }

    public MutableLiveData<Boolean> getSectionFailedLiveData() {
        return sectionFailed;
    }

    /**
     * Re-sends 526 without touching firstLoad, so no loading state is posted before the retry.
     */
    public void retryInterface526() {
        requestInterface526();
    }

    public void loadInsuranceDetails(String number) {
        requestInterface552(number);
    }

    public MutableLiveData<Interface526ResponseNew.NPnl> getPnlLiveData() {
        return pnlData;
    }

    /**
     * The loading flags are posted first (only once), then the 526 request is sent. Its outcome
     * arrives through handleInterface526Response or interface526Listener.
     */
    public void loadInitialData() {
        initLoadingOnce();
        requestInterface526();
    }

}
