/*
 * Loads the freelancers cube with request 589 and opens an item's link with request 434, both sent
 * through a GenericResponseCache, and exposes the outcome as LiveData for FreelancersCubeFragment.
 * Each request has its own success handler and shares requestCallback for failures. loadingState
 * covers the link request and drives the full-screen indicator. contentLoading and buttonEnabled
 * cover the cube request, where buttonEnabled true means the error state. cubeResponse and
 * contentLoading are plain MutableLiveData, so a new observer receives their latest value, while
 * the other streams use SingleLiveEvent.
 */
package com.raltevo.android.vhbuildertools.freelancers;

import androidx.lifecycle.LiveData;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface589Response;

public class FreelancersViewModel extends ViewModel {
    private final GenericResponseCache requestManager = new GenericResponseCache("FreelancersViewModel");
    private final MutableLiveData<Boolean> loadingState = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> contentLoading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<BaseResponse.CR> apiError = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> buttonEnabled = new SingleLiveEvent<>();
    private final MutableLiveData<Interface589Response> cubeResponse = new MutableLiveData<>();
    /**
     * Lets only the first load show the footer loader and clear the failure flag; later loads and
     * reloads fetch without touching them.
     */
    private boolean initialLoadPending = true;
    /**
     * Shared by both requests. Any completion or error clears loadingState, and error responses
     * are also forwarded to apiError. A failed 589 also ends the footer loader and shows the error
     * state.
     */
    private final GenericResponseCache.GenericResponseListener requestCallback = new GenericResponseCache.GenericResponseListener() {
        @Override // com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
        public void onPrepare() {
        }

        @Override // com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
        public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
            FreelancersViewModel.this.loadingState.setValue(false);
            if (interfaceId == InterfaceId.INTERFACE_589) {
                FreelancersViewModel.this.contentLoading.setValue(false);
                FreelancersViewModel.this.buttonEnabled.setValue(true);
            }
        }

        @Override // com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
        public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
            FreelancersViewModel.this.loadingState.setValue(false);
            if (interfaceId == InterfaceId.INTERFACE_589) {
                FreelancersViewModel.this.contentLoading.setValue(false);
                FreelancersViewModel.this.buttonEnabled.setValue(true);
            }
            FreelancersViewModel.this.apiError.setValue(cr);
        }
    };

    /**
     * Always ends the full-screen loading first. SUCCESS opens the returned URL in a browser; FAIL
     * logs an analytics event and posts the message, which the fragment shows as a toast; any
     * other status does nothing more.
     */
    private void handleInterface434Response(Interface434Response interface434Response, InterfaceId interfaceId) {
        this.loadingState.setValue(false);
        if (interface434Response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(App.getAppContext(), interface434Response.getData().getGen().getUrl());
        } else if (interface434Response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_freelancers_category_cube_appear), App.getAppContext().getString(R.string.analytics_freelancers_action_cube_clicked_error), App.getAppContext().getString(R.string.analytics_freelancers_label_cube_clicked_error));
            this.errorMessage.setValue(interface434Response.getData().getGen().getMsg());
        }
    }

    /**
     * Ends the footer loader; SUCCESS publishes the response, anything else raises the failure
     * flag instead.
     */
    private void handleInterface589Response(Interface589Response interface589Response, InterfaceId interfaceId) {
        this.contentLoading.setValue(false);
        if (interface589Response.getContent().getHeader().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            this.cubeResponse.setValue(interface589Response);
        } else {
            this.buttonEnabled.setValue(true);
        }
    }

    /**
     * Example: the first call sets contentLoading true and buttonEnabled false, then clears
     * initialLoadPending; a second call, such as when the card binds again to the same model,
     * changes nothing.
     */
    private void loadInitialCube() {
        if (this.initialLoadPending) {
            this.contentLoading.setValue(true);
            this.buttonEnabled.setValue(false);
            this.initialLoadPending = false;
        }
    }

    /**
     * The loading flags are set before the request is sent, so the loader is already visible when
     * the response or failure clears it.
     */
    public void load() {
        loadInitialCube();
        fetchCube();
    }

    public LiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * The getters hand out the mutable objects; FreelancersCubeFragment only observes them.
     */
    public MutableLiveData<BaseResponse.CR> getApiError() {
        return this.apiError;
    }

    public MutableLiveData<Boolean> getButtonEnabled() {
        return this.buttonEnabled;
    }

    public MutableLiveData<Interface589Response> getCubeResponse() {
        return this.cubeResponse;
    }

    public MutableLiveData<Boolean> getContentLoading() {
        return this.contentLoading;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    /**
     * Sets loadingState true up front; handleInterface434Response or requestCallback sets it false
     * however the request ends.
     */
    public void requestInterface434(int i) {
        this.loadingState.setValue(true);
        this.requestManager.sendRequest(new Interface434Request(Integer.valueOf(i)), InterfaceId.INTERFACE_434, Interface434Response.class,
                (GenericResponseCache.GenericResultCallback<Interface434Response>) (response, interfaceId) -> handleInterface434Response(response, interfaceId),
                this.requestCallback);
    }

    /**
     * Sets no loading flag itself, so direct calls from performPendingAction or reload show no
     * footer loader; contentLoading is still set false when the request finishes.
     */
    public void fetchCube() {
        this.requestManager.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_589, Interface589Response.class,
                (GenericResponseCache.GenericResultCallback<Interface589Response>) (response, interfaceId) -> handleInterface589Response(response, interfaceId),
                this.requestCallback);
    }

    /**
     * Called by the fragment when contacts are synced; same as fetchCube.
     */
    public void reload() {
        fetchCube();
    }
}
