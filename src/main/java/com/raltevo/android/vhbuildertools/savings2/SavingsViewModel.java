/*
 * Loads one savings panel through GenericResponseCache and exposes it, with loading and error
 * flags, as LiveData. load, refresh, reset and reload all end in the same INTERFACE_527 request.
 * They differ only in whether the loading and error flags are set first, which happens on the
 * first load and after reset. Every result path uses postValue, so observers receive updates on
 * the main thread.
 */
package com.raltevo.android.vhbuildertools.savings2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface527Response;

public class SavingsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Interface527Response.DO.Pnl> panel = new MutableLiveData<>();
    private final MutableLiveData<Boolean> error = new MutableLiveData<>();
    private final GenericResponseCache apiCaller;
    /**
     * True until the first load and again after reset; it gates setInitialLoading, so refresh and
     * later loads keep the current panel on screen without raising the loading flag.
     */
    private boolean isFirstLoad = true;
    /**
     * Shared by every request. Both branches clear loading, and onErrorResponse
     * leaves the panel as it was.
     */
    private final GenericResponseCache.GenericResponseListener callback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
            loading.postValue(false);
            error.postValue(true);
            // Unlike onErrorResponse this also posts a null panel, so observers must handle null.
            panel.postValue(null);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            loading.postValue(false);
            error.postValue(Boolean.TRUE);
        }
    };

    public SavingsViewModel() {
        apiCaller = new GenericResponseCache("SavingsViewModel");
    }

    private void handleResponse(Interface527Response response, InterfaceId tag) {
        loading.postValue(false);

        if (response != null) {
            Interface527Response.DO data = response.getDO();
            // A non-null response is expected to carry a non-null DO and Gen; otherwise this
            // throws NullPointerException.
            int flag = data.getGen().getFlag();

            // A flag other than SUCCESS or FAIL, or a null response, only clears loading and
            // leaves error and panel as they were.
            if (flag == ResponseStatus.SUCCESS.getValue()) {
                error.postValue(false);
                panel.postValue(data.getPnl());
            } else if (flag == ResponseStatus.FAIL.getValue()) {
                error.postValue(true);
            }
        }
    }

    private void requestSavings() {
        // Each call sends a new empty BaseRequest; handleResponse receives the parsed response and
        // callback receives failures.
        apiCaller.sendRequest(
                new BaseRequest(),
                InterfaceId.INTERFACE_527,
                Interface527Response.class,
                this::handleResponse,
                callback);
    }

    private void setInitialLoading() {
        if (isFirstLoad) {
            loading.postValue(Boolean.TRUE);
            error.postValue(Boolean.FALSE);
            isFirstLoad = false;
        }
    }

    public void load() {
        setInitialLoading();
        requestSavings();
    }

    public void refresh() {
        requestSavings();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getError() {
        return error;
    }

    public MutableLiveData<Interface527Response.DO.Pnl> getPanel() {
        return panel;
    }

    public void reset() {
        // Setting the flag first makes the following load raise loading and clear error again.
        isFirstLoad = true;

        // Load again
        load();
    }

    /** Loads the savings again with the loading state shown, as reset does. */
    public void reload() {
        reset();
    }
}
