/*
 * Loads the panel data for its screen through interface 469's sibling call, interface 562, and
 * publishes the result in three LiveData values: loading, failed and panel. load, refresh and
 * requestRefresh all send the same request, and handleResponse updates the LiveData. Only
 * requestRefresh sets the pending flag, so it alone makes refresh post a loading state first.
 */
package com.raltevo.android.vhbuildertools.panel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.Interface562Response;

public class PanelViewModel extends ViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> failed = new MutableLiveData<>();
    private MutableLiveData<Interface562Response.DO.Pnl> panel = new MutableLiveData<>();
    private GenericResponseCache requestHandler = new GenericResponseCache("PanelViewModel");
    private GenericResponseCache.GenericResponseListener callback;
    private boolean refreshPending;

    /**
     * Loading is cleared for every reply, even a null one. A null reply changes nothing else.
     * SUCCESS clears failed and publishes the panel, FAIL sets failed and keeps the last panel,
     * and any other code leaves both unchanged.
     */
    private void handleResponse(Interface562Response response, InterfaceId interfaceId) {
        // postValue is used because the callback may run on any thread.
        loading.postValue(false);
        if (response == null) {
            return;
        }
        Interface562Response.DO data = response.getDO();
        int result = data.getGen().getCode();
        if (result == ResponseStatus.SUCCESS.getValue()) {
            failed.postValue(false);
            panel.postValue(data.getPnl());
        } else if (result == ResponseStatus.FAIL.getValue()) {
            failed.postValue(true);
        }
    }

    /**
     * Every call sends a new request. The callback field is passed as the response listener.
     */
    private void fetchPanel() {
        requestHandler.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_562, Interface562Response.class,
                (GenericResponseCache.GenericResultCallback<Interface562Response>) (response, interfaceId) -> handleResponse(response, interfaceId), callback);
    }

    /**
     * Posts loading true and clears failed at most once for each requestRefresh call, because the
     * flag is reset here.
     */
    private void notifyPendingLoading() {
        if (refreshPending) {
            loading.postValue(true);
            failed.postValue(false);
            refreshPending = false;
        }
    }

    /**
     * Unlike a requested refresh, this posts no loading state before the request.
     */
    public void load() {
        fetchPanel();
    }

    public void refresh() {
        notifyPendingLoading();
        fetchPanel();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getFailed() {
        return failed;
    }

    public MutableLiveData<Interface562Response.DO.Pnl> getPanel() {
        return panel;
    }

    public void requestRefresh() {
        refreshPending = true;
        refresh();
    }
}
