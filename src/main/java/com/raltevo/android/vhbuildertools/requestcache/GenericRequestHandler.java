/*
 * Sends typed requests for the generic module and relays their outcomes to the
 * GenericResponseCache that created it. executeRequest builds a request carrying the expected
 * response class and enqueues it. Parsed replies come back to onResponse as a BaseResponse and go
 * to the cache's onResponse. Service and connectivity errors are sorted by InterfaceId into three
 * groups: ids that are ignored, ids the registered listener handles alone, and all others, which
 * also show an error dialog. Each cache call casts getCache() to GenericResponseCache, so the view
 * given to the constructor must be one.
 */
package com.raltevo.android.vhbuildertools.requestcache;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;

public class GenericRequestHandler extends BasePresenter {

    protected GenericRequestHandler(com.raltevo.android.vhbuildertools.Sf.b aView) {
        super(aView);
    }

    /**
     * The listener gets a fresh VolleyError rather than the service error, so for these ids it
     * cannot inspect the cause of the failure.
     */
    private void deliverToCache(Screen screen, InterfaceId caseId, Object data) {
        VolleyError error = new VolleyError();
        ((GenericResponseCache)getCache()).notifyListener(screen, caseId, error, data);
    }

    /**
     * The no-internet dialog handler is called with false before the listener is notified.
     */
    private void deliverWithDismiss(Screen screen, InterfaceId caseId, Object data) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        deliverToCache(screen, caseId, data);
    }

    @Override
    public void onError(Screen screen, InterfaceId caseId,
                         VolleyError error, Object data) {
        // Three groups. 479, 583 and 522 are dropped with no listener call and no dialog. The
        // listed ids go to the listener with a new VolleyError and no dialog. All others pass the
        // service error to the listener and then show it in a dialog.
        switch (caseId) {
            // Dropping these ids here means any callback and listener registered for them are
            // never told of the failure.
            case INTERFACE_479:
            case INTERFACE_583:
            case INTERFACE_522:
                break;
            case INTERFACE_501:
            case INTERFACE_502:
            case INTERFACE_503:
            case INTERFACE_504:
            case INTERFACE_510:
            case INTERFACE_495:
            case INTERFACE_496:
            case INTERFACE_498:
            case INTERFACE_526:
            case INTERFACE_527:
            case INTERFACE_543:
            case INTERFACE_585:
            case INTERFACE_587:
            case INTERFACE_589:
            case INTERFACE_591:
            case INTERFACE_598:
            case INTERFACE_606:
            case INTERFACE_615:
            case INTERFACE_649:
            case INTERFACE_659:
            case INTERFACE_660:
            case INTERFACE_661:
            case INTERFACE_662:
            case INTERFACE_663:
            case INTERFACE_664:
            case INTERFACE_665:
            case INTERFACE_666:
            case INTERFACE_667:
            case INTERFACE_668:
            case INTERFACE_669:
            case INTERFACE_670:
            case INTERFACE_671:
            case INTERFACE_672:
            case INTERFACE_673:
            case INTERFACE_624:
                // these cases are handled by any registered listener.
                deliverToCache(screen, caseId, data);
                break;
            default:
                ((GenericResponseCache) getCache()).notifyListener(screen, caseId, error, data);
                ErrorDialogHandler.getInstance().showServiceError(error,false);
        }
    }

    /**
     * The connectivity lists differ from those in onError. INTERFACE_111 and INTERFACE_369 take
     * the dismiss path. INTERFACE_606, INTERFACE_649 and INTERFACE_624 are handled by the listener
     * in onError but are absent here, so they fall to the no-internet dialog with no listener
     * call.
     */
    @Override
    public void onConnectivityError(Screen screen, InterfaceId caseId, Object data) {
        switch (caseId) {
            case INTERFACE_111:
            case INTERFACE_369:
                deliverWithDismiss(screen, caseId, data);
                break;
            // As in onError, these three ids are ignored: no dialog is shown and no listener is
            // called.
            case INTERFACE_479:
            case INTERFACE_522:
            case INTERFACE_583:
                break;
                // these cases are handled by any registered listener.
                case INTERFACE_501:
            case INTERFACE_502:
            case INTERFACE_503:
            case INTERFACE_504:
            case INTERFACE_510:
            case INTERFACE_495:
            case INTERFACE_496:
            case INTERFACE_498:
            case INTERFACE_526:
            case INTERFACE_527:
            case INTERFACE_543:
            case INTERFACE_585:
            case INTERFACE_587:
            case INTERFACE_589:
            case INTERFACE_591:
            case INTERFACE_598:
            case INTERFACE_615:
            case INTERFACE_659:
            case INTERFACE_660:
            case INTERFACE_661:
            case INTERFACE_662:
            case INTERFACE_663:
            case INTERFACE_664:
            case INTERFACE_665:
            case INTERFACE_666:
            case INTERFACE_667:
            case INTERFACE_668:
            case INTERFACE_669:
            case INTERFACE_670:
            case INTERFACE_671:
            case INTERFACE_672:
            case INTERFACE_673:
                // Each id listed above reaches the listener's onDataReady with a fresh
                // VolleyError, and no dialog is shown.
                deliverToCache(screen, caseId, data);
                break;
            default:
                // Any other id, such as INTERFACE_606, only shows the dialog, so a caller waiting
                // on that id's callback hears nothing.
                ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        }
    }

    /**
     * data is cast to BaseResponse, so the class given to executeRequest must extend BaseResponse.
     * The bound on its parameter enforces this.
     */
    @Override
    public <T> void onResponse(Screen screen, InterfaceId caseId, T data,
                                     Object metaData) {
        ((GenericResponseCache)getCache()).onResponse((BaseResponse)data, caseId);
    }

    protected b getCache() {
        return getView();
    }

    /**
     *
     * @param targetClass - the response class that
     *                    the call is expected to return.
     */
    public void executeRequest(BaseRequest request, InterfaceId caseId, Class<? extends BaseResponse> targetClass) {
        // targetClass travels into buildRequestAs together with the tag, screen and case id. The
        // case id also goes to the queue and is the key the cache later uses to find the callback.
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getTag(), getScreen(), request, caseId,
                targetClass);
        RequestManager.getInstance().enqueueRequest(gsonRequest, caseId);
    }
}
