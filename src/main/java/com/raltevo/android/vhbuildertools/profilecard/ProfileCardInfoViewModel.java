/*
 * View model for the profile card info screen that loads card data from interfaces 111, 369, 682
 * and 512 and publishes results, errors and a loading flag as LiveData. Every public load posts
 * loading true and sends its request through the injected GenericResponseCache, or through a new
 * FlutterResponseCache for 512. A lambda routes the reply to the matching handle method, and that
 * handler or a shared listener posts loading false. Successful 369 and 682 replies are also stored
 * in AppSession, and a 369 reply can switch cardInfoMode. Instances come from
 * ProfileCardInfoViewModelFactory, which supplies the client.
 */
package com.raltevo.android.vhbuildertools.profilecard;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.handlers.ResponseCallback;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface512Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface682Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCardInfoViewModel extends ViewModel {
    /**
     * Set by loadCardInfoNone and loadCardInfoEasyCount before the request goes out;
     * handleInterface369 may then overwrite it from the first card's type.
     */
    private ProfileCardInfoControllerFragment.SelectedSection cardInfoMode;

    private int selectedIndex = -1;
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    /**
     * Each load posts true, and its handler or failure listener posts false.
     */
    private final MutableLiveData<Boolean> loading = new SingleLiveEvent<>();
    private final MutableLiveData<Interface388Response> interface388Data = new SingleLiveEvent<>();
    private final MutableLiveData<String> rawJson = new SingleLiveEvent<>();
    private final MutableLiveData<Interface369Response> interface369Data = new SingleLiveEvent<>();
    private final MutableLiveData<Interface682Response> interface682Data = new SingleLiveEvent<>();

    /**
     * Supplied by the factory; it sends the 111, 369 and 682 requests.
     */
    private final GenericResponseCache requestClient;

    /**
     * Serves as the failure listener for the 111 and 682 requests as well as 369. Both failure
     * paths clear loading, and an error result code also posts its message text.
     */
    private final GenericResponseCache.GenericResponseListener interface369Callback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {
        }

        @Override
        public void onDataReady(VolleyError errorOperable, InterfaceId identifier) {
            loading.postValue(false);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            loading.postValue(false);
            errorMessage.postValue(resultCode.getMessageText());
        }
    };

    /**
     * Failure listener for the 512 request; it behaves the same as interface369Callback.
     */
    private final FlutterResponseCache.FlutterModuleListener flutterCallback = new FlutterResponseCache.FlutterModuleListener() {

        @Override
        public void onPrepare() {
        }

        @Override
        public void onDataReady(VolleyError errorOperable, InterfaceId interfaceId) {
            loading.postValue(false);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            loading.postValue(false);
            errorMessage.postValue(resultCode.getMessageText());
        }
    };

    ProfileCardInfoViewModel(GenericResponseCache client) {
        this.requestClient = client;
    }

    /**
     * Clears loading before any check, so every outcome ends the loading state. System-error and
     * redirect replies return without posting anything, and a reply without DO posts a placeholder
     * error text. Any other reply goes to ResponseCallback together with the caller's
     * BenefitsCallback.
     */
    private void handleInterface111(BenefitsCallback callback, Interface111Response response, InterfaceId interfaceId) {
        loading.postValue(false);
        if (response.isSystemError() || response.isRedirect()) {
            return;
        }
        if (response.getDO() == null) {
            errorMessage.postValue("TODO Add error");
            return;
        }
        ResponseCallback.getInstance().handleResponse(response, callback);
    }

    private void handleInterface682(Interface682Response response, InterfaceId interfaceId) {
        // Code 0 stores the reply in AppSession before posting it. Code -1 posts the status
        // message, and any other code, or a missing DO or status, posts nothing but still clears
        // loading.
        if (response.getDO() != null && response.getDO().getStatusInfo() != null && response.getDO().getStatusInfo().getCode() == 0) {
            AppSession.getInstance().setInterface682Response(response);
            interface682Data.postValue(response);
        } else if (response.getDO() != null && response.getDO().getStatusInfo() != null && response.getDO().getStatusInfo().getCode() == -1) {
            errorMessage.postValue(response.getDO().getStatusInfo().getMessage());
        }
        loading.postValue(false);
    }

    /**
     * Every answer passes false to loading first. A missing DO or Gen, or a non-numeric Status,
     * throws JSONException and lands in the catch.
     */
    private void handleInterface512(String response, InterfaceId interfaceId) {
        loading.postValue(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0){
                // On success the whole reply string is passed on unchanged, not a parsed object.
                rawJson.postValue(response);
            } else {
                errorMessage.postValue(jsonObject.getJSONObject("DO").getJSONObject("Gen").getString("Msg"));
            }
        } catch (JSONException e) {
            // A malformed reply posts a placeholder text instead of a server message.
            errorMessage.postValue("TODO Add error");
            e.printStackTrace();
        }
    }

    private void handleInterface369(ProfileCardInfoControllerFragment.SelectedSection selectedSection, Interface369Response response, InterfaceId interfaceId) {
        // The user profile is saved whenever it is present, even when the Gen code reports a
        // failure.
        if (response.getDO() != null && response.getDO().getUserProfile() != null) {
            NavigationManager.getExistingInstance().saveLoginData(response.getDO().getUserProfile(),null);
        }

        if (response.getDO() != null && response.getDO().getGen() != null && response.getDO().getGen().getCode() == 0) {
            AppSession.getInstance().setInterface369Response(response, -1);

            // Only a section other than EASY_COUNT and NONE lets the reply change the mode, which
            // is mapped from the first card view's card type through SelectedSection.fromInt. For
            // example, a call from loadCardInfoNone keeps cardInfoMode at NONE whatever the reply
            // holds.
            if (selectedSection!=ProfileCardInfoControllerFragment.SelectedSection.EASY_COUNT && selectedSection!=ProfileCardInfoControllerFragment.SelectedSection.NONE) {
                // get(0) needs the DLCardView list to hold at least one element, and the cast
                // needs that element to be a DO369.DLCardView.
                DO369.DLCardView cardView = (DO369.DLCardView) response.getDO().getDLCardView().get(0);
                if (cardView != null) {
                    cardInfoMode = ProfileCardInfoControllerFragment.SelectedSection.fromInt(cardView.getCardType());
                }
            }
            // Posted only for Gen code 0; code -1 posts the Gen message instead, and other codes
            // post neither.
            interface369Data.postValue(response);
        } else if (response.getDO() != null && response.getDO().getGen() != null && response.getDO().getGen().getCode() == -1) {
            errorMessage.postValue(response.getDO().getGen().getMsg());
        }
        // Runs on every path, after any data or error has been posted.
        loading.postValue(false);
    }

    public LiveData<Interface369Response> getInterface369Data() {
        return interface369Data;
    }

    public LiveData<Interface388Response> getInterface388Data() {
        return interface388Data;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<String> getRawJson() {
        return rawJson;
    }

    public LiveData<Interface682Response> getInterface682Data() {
        return interface682Data;
    }

    public ProfileCardInfoControllerFragment.SelectedSection getCardInfoMode() {
        return cardInfoMode;
    }

    /**
     * Load card info from interface 111
     *
     * @param cardIdVal Card ID
     * @param callback BenefitsCallback for listening callbacks
     */
    public void loadCardInfo(int cardIdVal, BenefitsCallback callback) {
        loading.postValue(true);

        AppSession session = AppSession.getInstance();
        // The request carries the session's current total amount and total limit alongside the
        // card id.
        Interface111Request requestModel = new Interface111Request(cardIdVal, session.getTotalAmount(), session.getTotalLimit());

        // The lambda captures the callback, which is used only when the reply passes the checks in
        // handleInterface111.
        requestClient.sendRequest(requestModel, InterfaceId.INTERFACE_111, Interface111Response.class, (response, interfaceId) -> handleInterface111(callback, response, interfaceId), interface369Callback);
    }

    /**
     * Request interface 369 for the given card
     *
     * @param cardId card Id
     */
    private void requestCardInfo(Integer cardId, ProfileCardInfoControllerFragment.SelectedSection selectedSection) {
        loading.postValue(true);
        // cancelAll is called before sendRequest, so the new 369 request is sent after that call.
        RequestManager.getInstance().cancelAll();
        requestClient.sendRequest(new Interface369Request(cardId), InterfaceId.INTERFACE_369, Interface369Response.class,
                (response, interfaceId) -> handleInterface369(selectedSection, response, interfaceId), interface369Callback);
    }

    /**
     * Load card info for none mode
     *
     * @param cardId card Id
     */
    public void loadCardInfoNone(Integer cardId) {
        // The mode is set before the request is sent, so getCardInfoMode already reports NONE
        // while the reply is pending.
        cardInfoMode = ProfileCardInfoControllerFragment.SelectedSection.NONE;
        requestCardInfo(cardId, cardInfoMode);
    }

    /**
     * Load card info for easy count mode
     *
     * @param cardId card Id
     */
    public void loadCardInfoEasyCount(Integer cardId) {
        cardInfoMode = ProfileCardInfoControllerFragment.SelectedSection.EASY_COUNT;
        requestCardInfo(cardId, cardInfoMode);
    }

    public void loadDefaultCouponList() {
        // A null start value is passed on to the 512 request.
        loadFlutterWorld(null);
    }

    public void loadFlutterWorld(String taxiFlowStart) {
        loading.postValue(true);
        // Creates a new FlutterResponseCache keyed flutter_max_world on each call; its lambda gets
        // the raw reply string, which handleInterface512 parses.
        new FlutterResponseCache("flutter_max_world").sendRequest(new Interface512Request(taxiFlowStart), InterfaceId.INTERFACE_512, (response, interfaceId) -> handleInterface512(response, interfaceId), flutterCallback);
    }

    public void loadInterface682() {
        loading.postValue(true);
        // Like requestCardInfo, this calls RequestManager.cancelAll before sending its request.
        RequestManager.getInstance().cancelAll();
        requestClient.sendRequest(new BaseRequest(), InterfaceId.INTERFACE_682, Interface682Response.class,
                (response, interfaceId) -> handleInterface682(response, interfaceId), interface369Callback);
    }
}
