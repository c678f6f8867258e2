/*
 * Fetches the interface 498 points data and exposes its progress and result as LiveData for a view
 * to observe. The constructor creates a GenericResponseCache and calls loadData at once, so the
 * first request starts as soon as the ViewModel is built. A success status posts the response,
 * while any other status or a Volley error sets requestFailed. An error body is posted to
 * errorResponse. All updates use postValue, so they may come from any thread.
 */
package com.raltevo.android.vhbuildertools.points2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface498Response;

public class PointsViewModel extends ViewModel {
	private final MutableLiveData<Boolean> loading = new SingleLiveEvent<>();
	private final MutableLiveData<Boolean> initialLoading = new MutableLiveData<>();
	private final MutableLiveData<BaseResponse.CR> errorResponse = new SingleLiveEvent<>();
	private final MutableLiveData<Boolean> requestFailed = new SingleLiveEvent<>();
	private final MutableLiveData<Interface498Response> interface498Data = new MutableLiveData<>();

	/**
	 * Clears loading, forwards error responses and reports a failed request; onPrepare does nothing.
	 */
	private final GenericResponseCache.GenericResponseListener callback = new GenericResponseCache.GenericResponseListener() {

		@Override
		public void onPrepare() {
		}

		// loading is cleared on every completion. initialLoading and requestFailed change only
		// when error is non-null.
		@Override
		public void onDataReady(VolleyError error, InterfaceId tag) {
			loading.postValue(false);
			if (error != null) {
				initialLoading.postValue(false);
				requestFailed.postValue(true);
			}
		}

		@Override
		public void onErrorResponse(BaseResponse.CR data, InterfaceId tag) {
			loading.postValue(false);
			errorResponse.postValue(data);
		}
	};
	private final GenericResponseCache requestManager;
	private boolean firstLoad;
	private boolean initialRequestPending;

	public PointsViewModel() {
		requestManager = new GenericResponseCache("PointsViewModel");
		firstLoad = true;
		initialRequestPending = true;
		loadData();
	}

	/**
	 * Compares the status code with ResponseStatus.SUCCESS. Any other value counts as a failure,
	 * and interface498Data keeps its previous value.
	 */
	private void handleResponse(Interface498Response response, InterfaceId id) {
		initialLoading.postValue(false);
		if (response.getData().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
			interface498Data.postValue(response);
		} else {
			requestFailed.postValue(true);
		}
	}

	/**
	 * Its body runs once per ViewModel. The constructor's loadData posts the spinner and clears
	 * requestFailed, and later loadData calls skip both because the flag is already false.
	 */
	private void showInitialLoading() {
		if (initialRequestPending) {
			initialLoading.postValue(true);
			requestFailed.postValue(false);
			initialRequestPending = false;
		}
	}

	/**
	 * firstLoad changes only here and has no effect on how data is fetched.
	 */
	public void markFirstLoadDone() {
		firstLoad = false;
	}

	public void loadData() {
		showInitialLoading();
		fetchInterface498();
	}

	public LiveData<BaseResponse.CR> getErrorResponse() {
		return errorResponse;
	}

	public LiveData<Boolean> getInitialLoading() {
		return initialLoading;
	}

	public LiveData<Boolean> getLoading() {
		return loading;
	}

	public LiveData<Boolean> getRequestFailed() {
		return requestFailed;
	}

	public LiveData<Interface498Response> getInterface498Data() {
		return interface498Data;
	}

	public boolean isFirstLoad() {
		return firstLoad;
	}

	public void fetchInterface498() {
		requestManager.sendRequest(
				new BaseRequest(),
				InterfaceId.INTERFACE_498,
				Interface498Response.class,
				this::handleResponse,
				callback);
	}

	/**
	 * Unlike loadData, this skips showInitialLoading, so a refresh never shows the initial
	 * spinner.
	 */
	public void refresh() {
		fetchInterface498();
	}
}
