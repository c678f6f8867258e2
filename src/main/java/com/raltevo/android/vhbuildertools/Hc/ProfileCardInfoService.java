/*
 * Sends profile card requests to the backend and routes what comes back to the card info
 * presenter. Each request method builds a GsonRequest from the request tag and screen inherited
 * from BasePresenter plus the caller's payload, then enqueues it on the RequestManager singleton
 * under its InterfaceId. Results come back through the three overridden callbacks. onResponse
 * casts the payload to the response type of its id and calls one matching handler on the
 * controller. onError shows a service error dialog only while the register flow is started, and
 * onConnectivityError always shows the no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.Hc;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface125Request;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface403Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface410Request;
import com.elvevo.app.models.requests.Interface415Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface435Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface446Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.requests.Interface550Request;
import com.elvevo.app.models.requests.Interface552Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface588Request;
import com.elvevo.app.models.requests.Interface602Request;
import com.elvevo.app.models.requests.Interface609Request;
import com.elvevo.app.models.requests.Interface610Request;
import com.elvevo.app.models.requests.Interface614Request;
import com.elvevo.app.models.requests.Interface616Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface125Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface446Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface490Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.models.response.Interface550Response;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface586Response;
import com.elvevo.app.models.response.Interface588Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface616Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface678Response;

/**
 * Extends BasePresenter to get the request tag, screen and view it uses and to override the base
 * callbacks. It keeps no fields of its own, so all state it reads lives in the base class or in
 * the ErrorDialogHandler and RequestManager singletons.
 */
public class ProfileCardInfoService extends BasePresenter {

    /**
     * The view goes straight to BasePresenter. getController later casts what getView() returns to
     * ProfileCardInfoPresenter, so a view that is not also that presenter compiles but fails with
     * ClassCastException on the first callback that needs the controller.
     */
    public ProfileCardInfoService(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    /**
     * Each requestInterfaceNNN method below takes the same two steps. ServiceRequests builds the
     * GsonRequest for that id, tagged with getRequestTag() and getScreen(), and the request is
     * then enqueued under the matching InterfaceId. When adding a method, keep the builder and the
     * id given to enqueueRequest in step, as every method here does, because the callbacks switch
     * on an InterfaceId.
     */
    public void requestInterface114(Interface114Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface114(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_114);
    }

    /**
     * A successful 125 reaches onCardStatusUpdateResponse. A failure shows a dialog only while the
     * register flow is started.
     */
    public void requestInterface125(Interface125Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface125(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_125);
    }

    public void requestInterface582(Interface582Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface582(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_582);
    }

    public void requestInterface588(Interface588Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface588(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_588);
    }

    public void requestInterface602(Interface602Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface602(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_602);
    }

    public void requestInterface609(Interface609Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface609(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_609);
    }

    /**
     * 610 has no case in onError, so a failed request of this id shows nothing even during the
     * register flow. A success reaches onCardUnlockResponse.
     */
    public void requestInterface610(Interface610Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface610(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_610);
    }

    public void requestInterface614(Interface614Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface614(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_614);
    }

    public void requestInterface616(Interface616Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface616(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_616);
    }

    public void requestInterface313(Interface313Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface313(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_313);
    }

    public void requestInterface318(Interface318Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface318(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_318);
    }

    /**
     * 369 is handled by onResponse but has no case in onError, so its failures never show a
     * dialog.
     */
    public void requestInterface369(Interface369Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface369(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_369);
    }

    public void requestInterface403(Interface403Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface403(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_403);
    }

    public void requestInterface406(Interface406Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface406(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_406);
    }

    public void requestInterface410(Interface410Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface410(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_410);
    }

    public void requestInterface415(Interface415Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface415(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_415);
    }

    public void requestInterface434(Interface434Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface434(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_434);
    }

    public void requestInterface435(Interface435Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface435(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_435);
    }

    /**
     * Unlike most methods here, 442 is built with the generic buildRequestAs and names
     * Interface442Response as its response class. That is the same type the 442 branch of
     * onResponse casts its payload to.
     */
    public void requestInterface442(Interface442Request request) {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request,
                InterfaceId.INTERFACE_442, Interface442Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_442);
    }

    /**
     * 446 uses the same generic path as 442, pairing INTERFACE_446 with Interface446Response, the
     * type the 446 branch of onResponse casts to.
     */
    public void requestInterface446(Interface446Request request) {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request,
                InterfaceId.INTERFACE_446, Interface446Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_446);
    }

    /**
     * Accepts any BaseRequest rather than a dedicated request type. Its result is handled by the
     * 475 branch of onResponse, which casts to Interface475Response.
     */
    public void requestInterface475(BaseRequest request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface475(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_475);
    }

    public void requestInterface511(Interface511Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface511(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_511);
    }

    public void requestInterface550(Interface550Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface550(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_550);
    }

    public void requestInterface552(Interface552Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface552(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_552);
    }

    /**
     * Handles failed requests. Nothing is shown unless the register flow is started. In that case
     * the listed ids show the service error dialog with false as the second argument, and 403 also
     * calls the controller's limit-check handler with null. The screen and result arguments are
     * not read.
     */
    @Override
    public void onError(Screen screen, InterfaceId requestInterfaceId,
                                  VolleyError requestServiceError, Object result) {
        // When the register flow has not started, every id falls through silently. No dialog
        // appears, and even a failed 403 does not reach onCardLimitChecked.
        if (ErrorDialogHandler.getInstance().isRegisterFlowStarted()) {
            // Switching on an enum throws NullPointerException when requestInterfaceId is null.
            // Ids with no case, such as 369, 415, 511, 609, 610, 614, 616 and 652, produce no
            // dialog even during the register flow.
            switch (requestInterfaceId) {
                case INTERFACE_114:
                case INTERFACE_125:
                case INTERFACE_395:
                case INTERFACE_406:
                case INTERFACE_404:
                case INTERFACE_313:
                case INTERFACE_318:
                case INTERFACE_434:
                case INTERFACE_435:
                case INTERFACE_410:
                case INTERFACE_440:
                case INTERFACE_442:
                case INTERFACE_446:
                case INTERFACE_451:
                case INTERFACE_472:
                case INTERFACE_475:
                case INTERFACE_490:
                case INTERFACE_550:
                case INTERFACE_582:
                case INTERFACE_586:
                case INTERFACE_588:
                case INTERFACE_602:
                case INTERFACE_552:
                case INTERFACE_654:
                case INTERFACE_678:
                    // All listed ids share this one call, so adding an id to the case list is
                    // enough to make its failures show the dialog.
                    ErrorDialogHandler.getInstance().showServiceError(requestServiceError, false);
                    break;
                // Example: a failed 403 while the register flow is started shows the same dialog
                // as the ids above, then calls onCardLimitChecked with null. The controller is
                // thus told the limit check finished with no result; without the second call only
                // the dialog would appear.
                case INTERFACE_403:
                    ErrorDialogHandler.getInstance().showServiceError(requestServiceError, false);
                    // getController() casts the view at this point, so a view of another type
                    // throws here rather than earlier.
                    getController().onCardLimitChecked(null);
                    break;
            }
        }
    }

    /**
     * Ignores screen, id and result. Any connectivity failure, for any request and whether or not
     * the register flow is started, shows the no-internet dialog with false as its argument.
     */
    @Override
    public void onConnectivityError(Screen screen, InterfaceId requestInterfaceId, Object result) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    /**
     * Dispatches a successful payload by id. Each case casts responseInfo, typed only as T, to the
     * response class of its id and passes it to one controller handler; screen and infoExtra are
     * not read. A payload of another class throws ClassCastException at the cast. A null payload
     * passes the cast and reaches the handler as null.
     */
    @Override
    public <T> void onResponse(Screen screen, InterfaceId requestInterfaceId,
                                       T responseInfo, Object infoExtra) {
        // Ids with no case fall out of the switch, and the response is dropped without notice; a
        // null id throws NullPointerException as in onError. Several ids handled below, such as
        // 395, 404, 440, 451, 472, 490, 586, 652, 654 and 678, have no dedicated request method in
        // this class. From here they can only be sent through sendRequest.
        switch (requestInterfaceId) {
            case INTERFACE_114:
                Interface114Response response114 = (Interface114Response) responseInfo;
                // Handlers are chosen by id alone, so a new id needs both a case here and a
                // matching handler method on ProfileCardInfoPresenter.
                getController().onBenefitInfoResponse(response114);
                break;
            case INTERFACE_125:
                Interface125Response response125 = (Interface125Response) responseInfo;
                getController().onCardStatusUpdateResponse(response125);
                break;
            case INTERFACE_395:
                Interface395Response response395 = (Interface395Response) responseInfo;
                getController().onCardInfoResponse(response395);
                break;
            case INTERFACE_406:
                Interface406Response response406 = (Interface406Response) responseInfo;
                getController().onCardBenefitsResponse(response406);
                break;
            // A successful 403 always reaches onCardLimitResponse. A failed one reaches
            // onCardLimitChecked only while the register flow is started.
            case INTERFACE_403:
                Interface403Response response403 = (Interface403Response) responseInfo;
                getController().onCardLimitResponse(response403);
                break;
            case INTERFACE_404:
                Interface404Response response404 = (Interface404Response) responseInfo;
                getController().onCardFeesResponse(response404);
                break;
            case INTERFACE_313:
                Interface313Response response313 = (Interface313Response) responseInfo;
                getController().onCardTransactionsResponse(response313);
                break;
            case INTERFACE_318:
                Interface318Response response318 = (Interface318Response) responseInfo;
                getController().onCardSummaryResponse(response318);
                break;
            case INTERFACE_369:
                Interface369Response response369 = (Interface369Response) responseInfo;
                getController().onCardModeResponse(response369);
                break;
            case INTERFACE_434:
                Interface434Response response434 = (Interface434Response) responseInfo;
                getController().onCardAddressResponse(response434);
                break;
            case INTERFACE_435:
                Interface435Response response435 = (Interface435Response) responseInfo;
                getController().onCardContactResponse(response435);
                break;
            case INTERFACE_410:
                Interface410Response response410 = (Interface410Response) responseInfo;
                getController().onCardDetailsResponse(response410);
                break;
            case INTERFACE_415:
                Interface415Response response415 = (Interface415Response) responseInfo;
                getController().onCardBalanceResponse(response415);
                break;
            case INTERFACE_440:
                Interface440Response response440 = (Interface440Response) responseInfo;
                getController().onCardTermsResponse(response440);
                break;
            case INTERFACE_442:
                Interface442Response response442 = (Interface442Response) responseInfo;
                getController().onCardLockResponse(response442);
                break;
            case INTERFACE_446:
                Interface446Response response446 = (Interface446Response) responseInfo;
                getController().onCardAlertResponse(response446);
                break;
            case INTERFACE_451:
                Interface451Response response451 = (Interface451Response) responseInfo;
                getController().onCardRewardResponse(response451);
                break;
            case INTERFACE_472:
                Interface472Response response472 = (Interface472Response) responseInfo;
                getController().onCardPinResponse(response472);
                break;
            case INTERFACE_475:
                Interface475Response response475 = (Interface475Response) responseInfo;
                getController().onCardStatementResponse(response475);
                break;
            case INTERFACE_490:
                Interface490Response response490 = (Interface490Response) responseInfo;
                getController().onCardOffersResponse(response490);
                break;
            case INTERFACE_550:
                Interface550Response response550 = (Interface550Response) responseInfo;
                getController().onCardLimitUpdateResponse(response550);
                break;
            case INTERFACE_582:
                Interface582Response response582 = (Interface582Response) responseInfo;
                getController().onCardImageResponse(response582);
                break;
            case INTERFACE_586:
                Interface586Response response586 = (Interface586Response) responseInfo;
                getController().onCardProfileResponse(response586);
                break;
            case INTERFACE_588:
                Interface588Response response588 = (Interface588Response) responseInfo;
                getController().onCardHistoryResponse(response588);
                break;
            case INTERFACE_602:
                Interface602Response response602 = (Interface602Response) responseInfo;
                getController().onCardUpdateResponse(response602);
                break;
            case INTERFACE_609:
                Interface609Response response609 = (Interface609Response) responseInfo;
                getController().onCardPreferencesResponse(response609);
                break;
            case INTERFACE_610:
                Interface610Response response610 = (Interface610Response) responseInfo;
                getController().onCardUnlockResponse(response610);
                break;
            case INTERFACE_614:
                Interface614Response response614 = (Interface614Response) responseInfo;
                getController().onCardReissueResponse(response614);
                break;
            case INTERFACE_616:
                Interface616Response response616 = (Interface616Response) responseInfo;
                getController().onCardActivationResponse(response616);
                break;
            case INTERFACE_552:
                Interface552Response response552 = (Interface552Response) responseInfo;
                getController().onCardNicknameResponse(response552);
                break;
            case INTERFACE_511:
                Interface511Response response511 = (Interface511Response) responseInfo;
                getController().onCardAccountResponse(response511);
                break;
            // 652 has a case here but neither a dedicated request method nor a case in onError.
            // From this class it can be sent only via sendRequest, and its failures show nothing.
            case INTERFACE_652:
                Interface652Response response652 = (Interface652Response) responseInfo;
                getController().onCardPinStatusResponse(response652);
                break;
            case INTERFACE_654:
                Interface654Response response654 = (Interface654Response) responseInfo;
                getController().onCardSecurityInfoResponse(response654);
                break;
            case INTERFACE_678:
                Interface678Response response678 = (Interface678Response) responseInfo;
                getController().onCardTypesResponse(response678);
                break;
        }
    }

    /**
     * Returns the view as the card info presenter. The cast is unchecked at compile time, so it
     * throws ClassCastException on each call if the constructor was given another type. It is
     * protected so subclasses can reach the same controller.
     */
    protected ProfileCardInfoPresenter getController() {
        return (ProfileCardInfoPresenter) getView();
    }

    /**
     * Generic entry point for any id. The caller supplies the request, the id and the response
     * class, and buildRequestAs pairs them, as requestInterface442 and requestInterface446 do.
     * Nothing ties clazz to interfaceId, so the caller must pick the class that onResponse casts
     * that id to, for example Interface395Response with INTERFACE_395.
     */
    public <T extends BaseRequest> void sendRequest(T request, InterfaceId interfaceId, Class<? extends BaseResponse> clazz) {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, interfaceId,
                clazz);
        // The same interfaceId goes to both the builder and enqueueRequest, so the two cannot
        // drift apart here as they could in the hand-written methods above.
        RequestManager.getInstance().enqueueRequest(gsonRequest, interfaceId);
    }
}
