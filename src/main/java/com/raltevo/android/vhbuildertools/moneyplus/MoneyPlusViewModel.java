/*
 * View model behind the money-plus section that turns the interface 585, 586, 465 and 533 service
 * calls into LiveData the UI observes. Each load method sends a request through the shared
 * GenericResponseCache, or through a new FlutterResponseCache for 533. It passes a success lambda
 * that routes to a handleInterface method and a listener object for failed or error-coded replies.
 * All state is published with postValue, so callbacks may arrive on any thread. The block of
 * methods at the end only forwards to the earlier ones, and its getters expose the same LiveData
 * under other names.
 */
package com.raltevo.android.vhbuildertools.moneyplus;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface586Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface585Response;
import com.elvevo.app.models.response.Interface586Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyPlusViewModel extends ViewModel {
    /**
     * Posted false whenever a request fails, from either listener; the section card reads it
     * through getLoading.
     */
    private final MutableLiveData<Boolean> savingsVisible = new SingleLiveEvent<>();

    /**
     * progressing and interface585Data are plain MutableLiveData, so a new observer receives the
     * last value; the other fields are SingleLiveEvent instances.
     */
    private final MutableLiveData<Boolean> progressing = new MutableLiveData<>();
    private final MutableLiveData<Interface465Response> interface465Data = new SingleLiveEvent<>();
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<BaseResponse.CR> cardResult = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> actionsEnabled = new SingleLiveEvent<>();
    private final MutableLiveData<Interface585Response> interface585Data = new MutableLiveData<>();

    /**
     * One client sends the 585, 586 and 465 requests; 533 goes through its own
     * FlutterResponseCache instead.
     */
    private final GenericResponseCache requestClient = new GenericResponseCache("MoneyPlusViewModel");
    /**
     * Lets loadOnce set its progress state only on the first reload of this instance.
     */
    private boolean firstLoad = true;

    /**
     * Shared failure listener for all three GenericResponseCache requests. Both failure paths hide
     * savings, stop progress and dismiss the loading indicator, and an error result code is also
     * passed on through cardResult.
     */
    private final GenericResponseCache.GenericResponseListener errorCallback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {
        }

        @Override
        public void onDataReady(VolleyError errorOperable, InterfaceId identifier) {
            savingsVisible.postValue(false);
            progressing.postValue(false);
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            savingsVisible.postValue(false);
            progressing.postValue(false);
            cardResult.postValue(resultCode);
            LoadingIndicator.dismiss();
        }
    };

    /**
     * Failure listener for the 533 Flutter request. Unlike errorCallback it never touches
     * progressing, and its onPrepare already dismisses the loading indicator.
     */
    private final FlutterResponseCache.FlutterModuleListener flutterCallback = new FlutterResponseCache.FlutterModuleListener() {

        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError errorOperable, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
            savingsVisible.postValue(false);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            savingsVisible.postValue(false);
            cardResult.postValue(resultCode);
        }
    };

    /**
     * On the first call only, this shows progress and disables actions, then clears firstLoad so
     * later reloads leave both as they are. actionsEnabled is set back to true only by a 585 reply
     * without a success code.
     */
    private void loadOnce() {
        if (firstLoad) {
            progressing.postValue(true);
            actionsEnabled.postValue(false);
            firstLoad = false;
        }
    }

    private static void openFlutterSavings(String response, InterfaceId interfaceId) {
        try {
            LoadingIndicator.dismiss();
            // getJSONObject throws JSONException for a missing key instead of returning null, so a
            // reply without DO or Gen lands in the catch, as does a non-numeric Status.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getJSONObject("DO") != null && jsonObject.getJSONObject("DO").getJSONObject("Gen") != null
                    && jsonObject.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0){
                // Status 0 opens the generic Flutter screen with the whole raw reply under
                // INTERFACE, together with the entry point and the interface number 533.
                Bundle bundle = new Bundle();
                bundle.putString("INTERFACE", response);
                bundle.putString("ENTRY_POINT", "savings_actions");
                bundle.putInt("INTERFACE_NUMBER", 533);

                // The registered activity must be a MainActivity, or this cast throws.
                MainActivity mainActivity = ((MainActivity) App.getRegisteredActivity());
                mainActivity.navigateTo(MainActivity.Screen.GENERIC_FLUTTER, bundle);
            } else {
                // Any non-zero Status shows the Msg text of the same Gen object in an error
                // dialog.
                ErrorDialogHandler.getInstance().showErrorDialog(jsonObject.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Posts the reply only when the reply, its body and its savings data are all present;
     * otherwise observers get nothing, though the loading indicator is still dismissed.
     */
    private void handleInterface465(Interface465Response response, InterfaceId interfaceId) {
        LoadingIndicator.dismiss();

        if(response!=null && response.getBody()!=null && response.getBody().getSavingsData()!=null){
            interface465Data.postValue(response);
        }
    }

    /**
     * Always ends progress. A success code publishes the data; any other code posts true to
     * actionsEnabled and leaves interface585Data at its previous value.
     */
    private void handleInterface585(Interface585Response response, InterfaceId interfaceId){
        progressing.postValue(false);
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            interface585Data.postValue(response);
        } else {
            actionsEnabled.postValue(true);
        }
    }

    /**
     * Progress ends in both cases. On success the returned URL opens in the browser; on any other
     * code the status message goes to errorMessage.
     */
    private void handleInterface586(Interface586Response response, InterfaceId interfaceId){
        LoadingIndicator.dismiss();
        progressing.postValue(false);
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            showCardInfo(response);
        } else {
            errorMessage.postValue(response.getData().getStatus().getMessage());
        }
    }

    private void showCardInfo(Interface586Response response) {
        if (response != null) {
            // A null or empty URL opens nothing and posts nothing.
            if (response.getData().getUrl() != null && !"".equals(response.getData().getUrl())) {
                openUrl(response.getData().getUrl());
            }
        }
    }

    public void loadInterface585() {
        // Sends an empty BaseRequest; the parsed 585 reply goes to handleInterface585 and failures
        // go to errorCallback.
        requestClient.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_585, Interface585Response.class, (response, interfaceId) -> handleInterface585(response, interfaceId), errorCallback);
    }

    public void loadInterface586(final String cardId) {
        requestClient.sendRequest(new Interface586Request(cardId), InterfaceId.INTERFACE_586, Interface586Response.class,
                (response, interfaceId) -> handleInterface586(response, interfaceId), errorCallback);
    }

    /**
     * Unlike reload, refresh never touches the first-load progress state.
     */
    public void refresh() {
        loadInterface585();
    }

    public void openFlutterSavingsActions() {
        // Builds a new FlutterResponseCache keyed savings_actions on each call; its success lambda
        // receives the raw reply string, not a parsed class.
        new FlutterResponseCache("savings_actions").sendRequest(new BaseRequest(), InterfaceId.INTERFACE_533, (response, interfaceId) -> openFlutterSavings(response, interfaceId), flutterCallback);
    }

    public void reload() {
        // loadOnce runs first, so the progress state is posted before the 585 request is sent.
        loadOnce();
        loadInterface585();
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<BaseResponse.CR> getCardResult() {
        return cardResult;
    }

    public LiveData<Boolean> getProgressing() {
        return progressing;
    }

    /**
     * Returned as MutableLiveData, so callers can also post into it, unlike the other getters.
     */
    public MutableLiveData<Interface465Response> getInterface465Data() {
        return interface465Data;
    }

    public LiveData<Boolean> getSavingsVisible() {
        return savingsVisible;
    }

    public LiveData<Boolean> getActionsEnabled() {
        return actionsEnabled;
    }

    public LiveData<Interface585Response> getInterface585Data() {
        return interface585Data;
    }

    public void openUrl(String url) {
        // Opens the URL with the application context, not an activity.
        AppUtils.openBrowserUrl(App.getAppContext(), url);
    }

    public void loadInterface465() {
        requestClient.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_465, Interface465Response.class, (response, interfaceId) -> handleInterface465(response, interfaceId), errorCallback);
    }

    // The members below are the names the money-plus section card (MoneyPlusSectionFragment) calls.

    public void loadData() {
        // Goes through reload, so the first call also sets the initial progress state.
        reload();
    }

    public void refreshData() {
        refresh();
    }

    public void loadUserAgreement() {
        loadInterface465();
    }

    public void loadSavings() {
        openFlutterSavingsActions();
    }

    public void openExternalLink(String label) {
        // The label is sent as the card id of the 586 request.
        loadInterface586(label);
    }

    public LiveData<Boolean> getLoading() {
        // Returns savingsVisible, not progressing; the progress flag is exposed by
        // getProgressVisible.
        return savingsVisible;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressing;
    }

    public LiveData<BaseResponse.CR> getErrorResult() {
        return cardResult;
    }

    public LiveData<String> getScreenEvent() {
        return errorMessage;
    }

    public LiveData<Interface585Response> getMoneyPlusData() {
        return interface585Data;
    }

    public LiveData<Boolean> getErrorState() {
        // Returns actionsEnabled, which is posted true when a 585 reply fails its status check.
        return actionsEnabled;
    }

    public LiveData<Interface465Response> getUserAgreement() {
        return interface465Data;
    }
}
