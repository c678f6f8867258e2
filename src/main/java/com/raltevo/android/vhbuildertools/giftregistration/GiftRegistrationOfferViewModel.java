/*
 * Requests the interface 510 offer as soon as the view model is created and exposes the outcome to
 * observers as LiveData flags plus the returned panel. requestOffer marks the load as in progress
 * and not failed, then sends the request through GenericResponseCache. A response is handled one
 * second later: it clears inProgress, then either posts the panel or sets failed. A VolleyError
 * clears inProgress and sets failed at once, while an error response code does the same after one
 * second.
 */
package com.raltevo.android.vhbuildertools.giftregistration;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.elvevo.app.models.requests.Interface510Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface510Response;

public class GiftRegistrationOfferViewModel extends ViewModel {

    private final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> failed = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse.CR> responseCode = new SingleLiveEvent<>();
    private final MutableLiveData<Interface510Response.DO.Panel> panel = new MutableLiveData<>();

    /**
     * Passed with every request; only its error callbacks change state, as onPrepare does nothing.
     */
    private final GenericResponseCache.GenericResponseListener requestListener =
            new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {
                    /* Not implemented */
                }

                @Override
                public void onDataReady(final VolleyError error, final InterfaceId ii) {
                    // On a service error, failed is set immediately with no delay, and inProgress
                    // is cleared here.
                    inProgress.postValue(false);
                    completed.postValue(false);
                    failed.postValue(true);
                }

                @Override
                public void onErrorResponse(
                        final BaseResponse.CR error, final InterfaceId ii) {
                    // The one-second delay matches handleResponseDelayed, so the failure and
                    // success paths wait the same time before the spinner stops.
                    new Handler().postDelayed(this::updateStates, 1000);
                }

                private void updateStates() {
                    inProgress.postValue(false);
                    failed.postValue(true);
                }
            };

    private final GenericResponseCache logger =
            new GenericResponseCache("MyGiftRegistrationOfferViewModel");

    /**
     * The request starts at construction; calling load again sends a fresh request and resets
     * failed to false.
     */
    public GiftRegistrationOfferViewModel() {
        load();
    }

    public void load() {
        requestOffer();
    }

    private void handleResponse(final Interface510Response rslt) {
        inProgress.postValue(false);
        // A status matching neither SUCCESS nor FAIL only clears inProgress, posting no panel and
        // no failure.
        if (rslt.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            publishPanel(rslt);
        } else if (rslt.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            failed.postValue(true);
        }
    }

    private void handleResponseDelayed(final Interface510Response rslt, final InterfaceId ii) {
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // thread that has one.
        new Handler().postDelayed(() -> {
            this.handleResponse(rslt);
        }, 1000);
    }

    private void publishPanel(final Interface510Response response) {
        panel.postValue(response.getDO().getRPanel());
    }

    private void requestOffer() {
        // postValue is used so the state can be set from any thread; observers receive the values
        // asynchronously, in posting order.
        inProgress.postValue(true);
        failed.postValue(false);
        final Interface510Request request = new Interface510Request();
        logger.sendRequest(request, InterfaceId.INTERFACE_510, Interface510Response.class,
                this::handleResponseDelayed, requestListener);
    }

    public LiveData<BaseResponse.CR> getResponseCode() {
        return responseCode;
    }

    public LiveData<Boolean> getInProgress() {
        return inProgress;
    }

    public LiveData<Boolean> getCompleted() {
        return completed;
    }

    public LiveData<Boolean> getFailed() {
        return failed;
    }

    public LiveData<Interface510Response.DO.Panel> getPanel() {
        return panel;
    }

}
