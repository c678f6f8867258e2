/*
 * Loads pages of suggestions through a GenericResponseCache and exposes the outcome as LiveData
 * for loading, error and the latest response. loadSuggestions raises the loading flag only on the
 * first load after creation or after reloadSuggestions, then sends the request. Later,
 * handleResponse or the failure callback clears loading and sets the error flag.
 */
package com.raltevo.android.vhbuildertools.Ud;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.elvevo.app.models.requests.Interface615Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface615Response;

public class SuggestionsViewModel extends ViewModel {

    private final MutableLiveData<Boolean> placeholderVisible = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> error = new MutableLiveData<>();
    private final MutableLiveData<Interface615Response> suggestions = new MutableLiveData<>();


    /**
     * Both failure paths go through refreshState, which also clears the suggestions, so observers
     * see null data with error set to true.
     */
    private final GenericResponseCache.GenericResponseListener callback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {/* Intentionally Blank */}

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            refreshState();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, InterfaceId id) {
            refreshState();
        }

        private void refreshState() {
            // postValue can be called from any thread and delivers on the main thread; several
            // posts made before the main thread runs them collapse to the last value.
            loading.postValue(false);
            suggestions.postValue(null);
            error.postValue(true);
        }
    };

    private final GenericResponseCache requestManager = new GenericResponseCache("suggestionsViewModel");

    /**
     * A reply counts as good only when its header status code equals ResponseStatus.SUCCESS. Any
     * other code keeps the previous suggestions and only raises the error flag.
     */
    private void handleResponse(Interface615Response response, InterfaceId interfaceId) {
        loading.postValue(false);
        if (response.getHeader().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            suggestions.postValue(response);
            error.postValue(false);
        } else {
            error.postValue(true);
        }
    }

    /**
     * Each call builds a fresh request for the given page and passes the page number through
     * unchecked.
     */
    private void requestSuggestions(int pageNumber) {
        Interface615Request request = new Interface615Request(pageNumber);
        requestManager.sendRequest(request, InterfaceId.INTERFACE_615, Interface615Response.class,
                (response,id) -> handleResponse(response, id), callback);
    }

    /**
     * Keeps later pages fetched through loadSuggestions from showing the loading state again;
     * reloadSuggestions sets it back to true.
     */
    private boolean firstLoad = true;
    private void startLoading() {
        if (firstLoad) {
            loading.postValue(true);
            error.postValue(false);
            firstLoad = false;
        }
    }

    public void loadSuggestions(int pageNumber) {
        startLoading();
        requestSuggestions(pageNumber);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getPlaceholderVisible() {
        return placeholderVisible;
    }

    public MutableLiveData<Boolean> getError() {
        return error;
    }

    public MutableLiveData<Interface615Response> getSuggestions() {
        return suggestions;
    }

    public void reloadSuggestions(int pageNumber) {
        firstLoad = true;
        loadSuggestions(pageNumber);
    }
}
