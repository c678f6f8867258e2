/*
 * Sends numbered service requests on behalf of a main-screen view and routes their results back to
 * that view. Each send method asks ServiceRequests to build a GsonRequest from the inherited
 * request tag and screen plus the caller's request object, then enqueues it on the RequestManager
 * singleton under an InterfaceId. A successful reply arrives in onResponse, whose switch on the
 * InterfaceId casts the reply to the matching response type and calls the corresponding
 * handleInterfaceNNNResponse method on the MainPresenter view. For the few requests that carry an
 * extra value, onResponse also passes along the param it receives. Failures arrive in
 * onConnectivityError or onError, which choose by InterfaceId ordinal between doing nothing,
 * dismissing loading indicators, showing error dialogs or redirecting to login, and which can
 * reset the session user level to ProfileEventType.Non.
 */
package com.raltevo.android.vhbuildertools.requests;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.main.MainPresenter;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface103Request;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface112Request;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface115Request;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface374Request;
import com.elvevo.app.models.requests.Interface375Request_new;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface384Request;
import com.elvevo.app.models.requests.Interface389Request;
import com.elvevo.app.models.requests.Interface390Request;
import com.elvevo.app.models.requests.Interface392Request;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.requests.Interface402Request;
import com.elvevo.app.models.requests.Interface410Request;
import com.elvevo.app.models.requests.Interface411Request;
import com.elvevo.app.models.requests.Interface429Request;
import com.elvevo.app.models.requests.Interface435Request;
import com.elvevo.app.models.requests.Interface437Request;
import com.elvevo.app.models.requests.Interface440Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface560Request;
import com.elvevo.app.models.requests.Interface574Request;
import com.elvevo.app.models.requests.Interface652Request;
import com.elvevo.app.models.requests.Interface688Request;
import com.elvevo.app.models.requests.Interface693Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface112Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface374Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface437Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface445Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface545Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface561Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface590Response;
import com.elvevo.app.models.response.Interface593Response;
import com.elvevo.app.models.response.Interface596Response;
import com.elvevo.app.models.response.Interface600Response;
import com.elvevo.app.models.response.Interface601Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface608Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface613Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface631Response;
import com.elvevo.app.models.response.Interface644Response;
import com.elvevo.app.models.response.Interface645Response;
import com.elvevo.app.models.response.Interface647Response;
import com.elvevo.app.models.response.Interface648Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface653Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface659Response;
import com.elvevo.app.models.response.Interface660Response;
import com.elvevo.app.models.response.Interface661Response;
import com.elvevo.app.models.response.Interface676Response;
import com.elvevo.app.models.response.Interface678Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.models.response.Interface688Response;
import com.elvevo.app.models.response.Interface693Response;

/**
 * Takes getRequestTag(), getScreen() and the stored view from BasePresenter and keeps no fields of
 * its own. The three callbacks at the end override BasePresenter methods, so each one works only
 * from the screen id, interface id, reply or error, and param it is given.
 */
public class InterfaceRequestPresenter extends BasePresenter
{
    /*
     * loginView:    The view this presenter is attached to
     */
    public InterfaceRequestPresenter(final com.raltevo.android.vhbuildertools.Sf.b loginView)
    {
        // BasePresenter stores this view. getView later casts it to MainPresenter, so the object
        // passed here must be a MainPresenter, or every handler call in onResponse and the
        // hideLoading call in onError throws ClassCastException.
        super(loginView);

    }


    /**
     * Get the view this BasePresenter implementation is associated with
     *
     * @return The main view this presenter is associated with
     */
    protected MainPresenter getView()
    {
        // The cast is repeated on every call, because the class keeps no typed copy of the view.
        // Each switch case in the callbacks goes through here to reach its handler.
        return ((MainPresenter) super.getView());
    }


    /**
     * Generic sender that works for any id. buildRequestAs receives both the interface id and the
     * response class. onResponse chooses its cast from the id alone, so responseClass must be the
     * type that the case for that id expects. For example, sendInterface401 pairs INTERFACE_401
     * with Interface401Response.class, and that is exactly what the INTERFACE_401 case casts to.
     */
    public <T extends BaseRequest> void sendRequest(T request, InterfaceId interfaceId, Class<? extends BaseResponse> responseClass)
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, interfaceId, responseClass);
        // The request is queued under the same interfaceId that was given to the builder, the
        // pattern every sender in this class follows. When adding a sender, keep the two ids in
        // each method identical.
        RequestManager.getInstance().enqueueRequest(gsonRequest, interfaceId);
    }

    /**
     * Utility function formatting and sending the associated request
     */
    public void sendInterface103(Interface103Request request)
    {
        // Unlike sendRequest, this uses a builder specific to INTERFACE_103 that takes no response
        // class, yet the queue call still names the id explicitly.
        GsonRequest gsonRequest = ServiceRequests.requestInterface103(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_103);
    }

    /**
     * Utility function formatting and sending the associated request
     */
    public void sendInterface111(Interface111Request request)
    {
        // Dedicated builder for INTERFACE_111. On success, onResponse casts the reply to
        // Interface111Response and hands it to handleInterface111Response with no extra param.
        GsonRequest gsonRequest = ServiceRequests.requestInterface111(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_111);
    }


    /**
     * Same two steps for INTERFACE_112. Its reply reaches handleInterface112Response after the
     * cast in onResponse.
     */
    public void sendInterface112(Interface112Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface112(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_112);
    }


    /**
     * Dedicated builder for INTERFACE_114. The INTERFACE_114 case in onResponse forwards the reply
     * to handleInterface114Response.
     */
    public void sendInterface114(Interface114Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface114(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_114);
    }

    /**
     * INTERFACE_115 sender. Its case in onResponse casts to Interface115Response before calling
     * the view.
     */
    public void sendInterface115(Interface115Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface115(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_115);
    }

    /**
     * INTERFACE_305 sender. Changing its builder's response handling requires the INTERFACE_305
     * cast in onResponse to keep matching.
     */
    public void sendInterface305(Interface305Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    /**
     * INTERFACE_313 sender. The reply is cast to Interface313Response and passed to
     * handleInterface313Response.
     */
    public void sendInterface313(Interface313Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface313(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_313);
    }

    /**
     * INTERFACE_362 sender, following the same build-then-enqueue order as the senders around it.
     */
    public void sendInterface362(Interface362Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface362(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_362);
    }


    /**
     * INTERFACE_364 sender. Its reply is forwarded without any param.
     */
    public void sendInterface364(Interface364Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface364(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_364);
    }


    /**
     * INTERFACE_365 sender. Its reply is forwarded without any param.
     */
    public void sendInterface365(Interface365Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface365(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_365);
    }


    /**
     * INTERFACE_369 sender. On success, handleInterface369Response receives the cast reply.
     */
    public void sendInterface369(Interface369Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface369(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_369);
    }


    /**
     * Takes a Bundle besides the request and gives both to a builder variant for INTERFACE_371.
     * The INTERFACE_371 case in onResponse reads its param as a Bundle and passes it to
     * handleInterface371Response together with the reply.
     */
    public void sendInterface371(Interface371Request request, Bundle bundle)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface371WithBundle(getRequestTag(), getScreen(), request, bundle);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_371);
    }


    /**
     * INTERFACE_372 sender, using a dedicated builder and no extra argument.
     */
    public void sendInterface372(Interface372Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }

    /**
     * INTERFACE_374 sender. Its reply goes to handleInterface374Response.
     */
    public void sendInterface374(Interface374Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface374(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_374);
    }

    /**
     * The request type carries the _new suffix, and so does the response type
     * Interface375Response_new that the INTERFACE_375 case casts to. The id itself is plain
     * INTERFACE_375.
     */
    public void sendInterface375(Interface375Request_new request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface375(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_375);
    }

    /**
     * Bundle variant for INTERFACE_382, parallel to sendInterface371. The INTERFACE_382 case in
     * onResponse casts its param to Bundle and hands it to handleInterface382Response.
     */
    public void sendInterface382(Interface382Request request, Bundle bundle)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface382WithBundle(getRequestTag(), getScreen(), request, bundle);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_382);
    }

    /**
     * INTERFACE_384 sender. Its reply is passed on without a param.
     */
    public void sendInterface384(Interface384Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface384(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_384);
    }

    /**
     * Passes an SsoObject to the builder variant for INTERFACE_389. The matching case in
     * onResponse casts its param to SsoObject and gives it to handleInterface389Response with the
     * reply.
     */
    public void sendInterface389(Interface389Request request, SsoObject object)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface389WithSso(getRequestTag(), getScreen(), request, object);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_389);
    }

    /**
     * INTERFACE_390 sender, using a dedicated builder.
     */
    public void sendInterface390(Interface390Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface390(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_390);
    }

    /**
     * INTERFACE_392 sender, using a dedicated builder.
     */
    public void sendInterface392(Interface392Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface392(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_392);
    }

    /**
     * Uses the generic buildRequestAs directly rather than a dedicated builder, naming
     * Interface401Response.class, which is the same type the INTERFACE_401 case in onResponse
     * casts to.
     */
    public void sendInterface401(Interface401Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_401, Interface401Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_401);
    }

    /**
     * INTERFACE_410 sender. Its reply reaches handleInterface410Response.
     */
    public void sendInterface410(Interface410Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface410(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_410);
    }

    /**
     * Takes no arguments and always builds a new Interface411Request with the constructor argument
     * false, so callers cannot choose that value. The reply type is given as
     * Interface411Response.class.
     */
    public void sendInterface411()
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), new Interface411Request(false), InterfaceId.INTERFACE_411, Interface411Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_411);
    }

    /**
     * Sends a bare BaseRequest, so the body has only what BaseRequest itself holds. The reply is
     * typed as Interface415Response for the INTERFACE_415 case.
     */
    public void sendInterface415()
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), new BaseRequest(), InterfaceId.INTERFACE_415, Interface415Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_415);
    }

    /**
     * INTERFACE_429 sender. Its case in onResponse casts to Interface429Response.
     */
    public void sendInterface429(Interface429Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface429(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_429);
    }

    /**
     * INTERFACE_435 sender, using a dedicated builder.
     */
    public void sendInterface435(Interface435Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface435(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_435);
    }

    /**
     * Builds a new Interface437Request with its no-argument constructor on each call. As a result,
     * two calls send requests built the same way, with nothing taken from the caller.
     */
    public void sendInterface437()
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), new Interface437Request(), InterfaceId.INTERFACE_437, Interface437Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_437);
    }

    /**
     * Caller supplies the request, but the response class Interface440Response is fixed here to
     * match the INTERFACE_440 cast.
     */
    public void sendInterface440(Interface440Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_440, Interface440Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_440);
    }

    /**
     * Same shape as sendInterface440, for INTERFACE_442 and Interface442Response.
     */
    public void sendInterface442(Interface442Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_442, Interface442Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_442);
    }

    /**
     * Like sendInterface415, this sends a bare BaseRequest, here typed for Interface445Response.
     */
    public void sendInterface445()
    {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), new BaseRequest(), InterfaceId.INTERFACE_445, Interface445Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_445);
    }

    /**
     * The parameter is declared as BaseRequest, so any BaseRequest, including a subclass, is
     * accepted by the signature. The dedicated INTERFACE_475 builder receives it unchanged.
     */
    public void sendInterface475(BaseRequest request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface475(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_475);
    }

    /**
     * INTERFACE_560 sender. Its reply reaches handleInterface560Response.
     */
    public void sendInterface560(Interface560Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface560(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_560);
    }

    /**
     * INTERFACE_574 sender. Its reply reaches handleInterface574Response.
     */
    public void sendInterface574(Interface574Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface574(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_574);
    }

    /**
     * Passes the int documentType to a builder variant for INTERFACE_652. The INTERFACE_652 case
     * in onResponse casts its param to a boxed Integer named updateType and passes it to
     * handleInterface652Response.
     */
    public void sendInterface652(Interface652Request request, int documentType)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface652WithCode(getRequestTag(), getScreen(), request, documentType);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_652);
    }

    /**
     * Passes docId to the INTERFACE_688 builder variant. The matching case in onResponse casts its
     * param to String and hands it to handleInterface688Response with the reply.
     */
    public void sendInterface688(Interface688Request request, String docId)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface688WithExtra(getRequestTag(), getScreen(), request, docId);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_688);
    }

    /**
     * Same docId pattern as sendInterface688, for INTERFACE_693 and handleInterface693Response.
     */
    public void sendInterface693(Interface693Request request, String docId)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface693WithExtra(getRequestTag(), getScreen(), request, docId);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_693);
    }

    public void sendInterface325(com.elvevo.app.models.requests.Interface325Request request, FragmentManager fragmentManager)
    {
        // The fragment manager comes back as the param that INTERFACE_325 casts in handleResponse.
        GsonRequest gsonRequest = ServiceRequests.requestInterface325(getRequestTag(), getScreen(), request, fragmentManager);
        // Queued under INTERFACE_325, the same id whose case in onResponse expects a
        // FragmentManager param.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_325);
    }

    /**
     * INTERFACE_402 sender, using a dedicated builder and no extra argument.
     */
    public void sendInterface402(Interface402Request request)
    {
        GsonRequest gsonRequest = ServiceRequests.requestInterface402(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_402);
    }

    /**
     * Handle the successful retrieval of service data
     *
     * @param screenId    Identifies the Screen associated with this performed request
     * @param interfaceId Identifies the service request this response represents
     * @param repsonse    The object representative this request received from the service request
     * @param param       Additional data associated with the response
     * @param <T>         The type of the response object
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> void onResponse(ScreenFactory.Screen screenId, InterfaceId interfaceId, T repsonse, Object param)
    {
        // Switching on a null interfaceId throws NullPointerException before any case runs. Each
        // case performs a runtime-checked cast of the generic reply, so a reply of another type
        // throws ClassCastException. Ids without a case fall to default and reach no handler. For
        // example, for INTERFACE_371 the reply becomes an Interface371Response, param becomes a
        // Bundle, and both go to handleInterface371Response.
        switch (interfaceId)
        {
            case INTERFACE_111:
                // T is erased to Object here, so this cast is checked only at run time against
                // Interface111Response. Local names such as response101 do not follow the
                // interface numbers; only the case label and the cast decide the type.
                Interface111Response response101 = (Interface111Response) repsonse;
                getView().handleInterface111Response(response101);
                break;

            case INTERFACE_112:
                Interface112Response response102 = (Interface112Response) repsonse;
                getView().handleInterface112Response(response102);
                break;

            case INTERFACE_114:
                Interface114Response response103 = (Interface114Response) repsonse;
                getView().handleInterface114Response(response103);
                break;


            case INTERFACE_115:
                final Interface115Response response104 = (Interface115Response) repsonse;
                getView().handleInterface115Response(response104);
                break;
            case INTERFACE_305:
                Interface305Response response82 = (Interface305Response) repsonse;
                getView().handleInterface305Response(response82);
                break;
            case INTERFACE_313:
                final Interface313Response response83 = (Interface313Response) repsonse;
                getView().handleInterface313Response(response83);
                break;
            case INTERFACE_325:
                final Interface325Response response86 = (Interface325Response) repsonse;
                // Casting a null param to FragmentManager succeeds, so a request that carried no
                // fragment manager reaches handleInterface325Response with null.
                final FragmentManager paymentFragmentManager = (FragmentManager) param;
                getView().handleInterface325Response(response86, paymentFragmentManager);
                break;
            case INTERFACE_362:
                final Interface362Response response87 = (Interface362Response) repsonse;
                getView().handleInterface362Response(response87);
                break;
            case INTERFACE_364:
                final Interface364Response response88 = (Interface364Response) repsonse;
                getView().handleInterface364Response(response88);
                break;
            case INTERFACE_365:
                final Interface365Response response89 = (Interface365Response) repsonse;
                getView().handleInterface365Response(response89);
                break;
            case INTERFACE_369:
                final Interface369Response response90 = (Interface369Response) repsonse;
                getView().handleInterface369Response(response90);
                break;
            case INTERFACE_371:
                final Interface371Response response91 = (Interface371Response) repsonse;
                // Bundle taken from param for INTERFACE_371; a null param passes through the cast
                // as null.
                final Bundle paymentsBundle371 = (Bundle) param;
                getView().handleInterface371Response(response91, paymentsBundle371);
                break;
            case INTERFACE_372:
                final Interface372Response response92 = (Interface372Response) repsonse;
                getView().handleInterface372Response(response92);
                break;
            case INTERFACE_373:
                final Interface373Response response93 = (Interface373Response) repsonse;
                getView().handleInterface373Response(response93);
                break;
            case INTERFACE_374:
                final Interface374Response response94 = (Interface374Response) repsonse;
                getView().handleInterface374Response(response94);
                break;
            case INTERFACE_375:
                final Interface375Response_new response95 = (Interface375Response_new) repsonse;
                getView().handleInterface375Response(response95);
                break;
            case INTERFACE_382:
                final Interface382Response response99 = (Interface382Response) repsonse;
                // Same Bundle handling as INTERFACE_371, for handleInterface382Response.
                final Bundle paymentsBundle382 = (Bundle) param;
                getView().handleInterface382Response(response99, paymentsBundle382);
                break;
            case INTERFACE_384:
                final Interface384Response response100 = (Interface384Response) repsonse;
                getView().handleInterface384Response(response100);
                break;
            case INTERFACE_388:
                // Replies for INTERFACE_388 are handled here although no sender in this class
                // queues that id; the cast and the handler call work the same way.
                final Interface388Response response101_2 = (Interface388Response) repsonse;
                getView().handleInterface388Response(response101_2);
                break;
            case INTERFACE_389:
                final Interface389Response response102_2 = (Interface389Response) repsonse;
                // A param of any type other than SsoObject throws ClassCastException here, before
                // handleInterface389Response is called.
                final SsoObject ssoObject = (SsoObject) param;
                getView().handleInterface389Response(response102_2, ssoObject);
                break;
            case INTERFACE_390:
                final Interface390Response response103_2 = (Interface390Response) repsonse;
                getView().handleInterface390Response(response103_2);
                break;
            case INTERFACE_395:
                final Interface395Response response395 = (Interface395Response) repsonse;
                getView().handleInterface395Response(response395);
                break;
            case INTERFACE_401:
                final Interface401Response response401 = (Interface401Response) repsonse;
                getView().handleInterface401Response((response401));
                break;
            case INTERFACE_410:
                final Interface410Response response410 = (Interface410Response) repsonse;
                getView().handleInterface410Response(response410);
                break;
            case INTERFACE_411:
                final Interface411Response response411 = (Interface411Response) repsonse;
                getView().handleInterface411Response(response411);
                break;
            case INTERFACE_415:
                final Interface415Response response415 = (Interface415Response) repsonse;
                getView().handleInterface415Response(response415);
                break;
            case INTERFACE_429:
                final Interface429Response response_429 = (Interface429Response) repsonse;
                getView().handleInterface429Response(response_429);
                break;
            case INTERFACE_434:
                final Interface434Response interface434Response = (Interface434Response) repsonse;
                getView().handleInterface434Response(interface434Response);
                break;
            case INTERFACE_435:
                final Interface435Response response435 = (Interface435Response) repsonse;
                getView().handleInterface435Response((response435));
                break;
            case INTERFACE_437:
                final Interface437Response response437 = (Interface437Response) repsonse;
                getView().handleInterface437Response((response437));
                break;
            case INTERFACE_440:
                final Interface440Response response440 = (Interface440Response) repsonse;
                getView().handleInterface440Response(response440);
                break;
            case INTERFACE_442:
                final Interface442Response response442 = (Interface442Response) repsonse;
                getView().handleInterface442Response(response442);
                break;
            case INTERFACE_445:
                final Interface445Response response445 = (Interface445Response) repsonse;
                getView().handleInterface445Response((response445));
                break;
            case INTERFACE_451:
                final Interface451Response response451 = (Interface451Response) repsonse;
                getView().handleInterface451Response((response451));
                break;
            case INTERFACE_475:
                final Interface475Response interface475Response = (Interface475Response) repsonse;
                getView().handleInterface475Response(interface475Response);
                break;
            case INTERFACE_544:
                final Interface544Response response544 = (Interface544Response) repsonse;
                getView().handleInterface544Response(response544);
                break;
            case INTERFACE_545:
                final Interface545Response response545 = (Interface545Response) repsonse;
                getView().handleInterface545Response(response545);
                break;
            case INTERFACE_558:
                final Interface558Response response558 = (Interface558Response) repsonse;
                getView().handleInterface558Response(response558);
                break;
            case INTERFACE_560:
                final Interface560Response response560 = (Interface560Response) repsonse;
                getView().handleInterface560Response(response560);
                break;
            case INTERFACE_561:
                final Interface561Response response561 = (Interface561Response) repsonse;
                getView().handleInterface561Response(response561);
                break;
            case INTERFACE_574:
                final Interface574Response response574 = (Interface574Response) repsonse;
                getView().handleInterface574Response(response574);
                break;
            case INTERFACE_577:
                final Interface577Response response577 = (Interface577Response) repsonse;
                getView().handleInterface577Response(response577);
                break;
            case INTERFACE_582:
                final Interface582Response response582 = (Interface582Response) repsonse;
                getView().handleInterface582Response(response582);
                break;
            case INTERFACE_590:
                final Interface590Response response590 = (Interface590Response) repsonse;
                getView().handleInterface590Response(response590);
                break;
            case INTERFACE_593:
                final Interface593Response response593 = (Interface593Response) repsonse;
                getView().handleInterface593Response(response593);
                break;
            case INTERFACE_596:
                final Interface596Response response596 = (Interface596Response) repsonse;
                getView().handleInterface596Response(response596);
                break;
            case INTERFACE_600:
                final Interface600Response response600 = (Interface600Response) repsonse;
                getView().handleInterface600Response(response600);
                break;
            case INTERFACE_601:
                final Interface601Response response601 = (Interface601Response) repsonse;
                getView().handleInterface601Response(response601);
                break;
            case INTERFACE_602:
                final Interface602Response response602 = (Interface602Response) repsonse;
                getView().handleInterface602Response(response602);
                break;

            case INTERFACE_604:
                final Interface604Response interface604 = (Interface604Response) repsonse;
                getView().handleInterface604Response(interface604);
                break;
            case INTERFACE_608:
                final Interface608Response response608 = (Interface608Response) repsonse;
                getView().handleInterface608Response(response608);
                break;

            case INTERFACE_609:
                final Interface609Response response609 = (Interface609Response) repsonse;
                getView().handleInterface609Response(response609);
                break;

            case INTERFACE_610:
                final Interface610Response response610 = (Interface610Response) repsonse;
                getView().handleInterface610Response(response610);
                break;
            case INTERFACE_613:
                final Interface613Response response613 = (Interface613Response) repsonse;
                getView().handleInterface613Response(response613);
                break;
            case INTERFACE_614:
                final Interface614Response response614 = (Interface614Response) repsonse;
                getView().handleInterface614Response(response614);
                break;
            case INTERFACE_631:
                final Interface631Response response631 = (Interface631Response) repsonse;
                getView().handleInterface631Response(response631);
                break;
            case INTERFACE_644:
                final Interface644Response response644 = (Interface644Response) repsonse;
                getView().handleInterface644Response(response644);
                break;
            case INTERFACE_645:
                final Interface645Response response645 = (Interface645Response) repsonse;
                getView().handleInterface645Response(response645);
                break;
            case INTERFACE_647:
                final Interface647Response response647 = (Interface647Response) repsonse;
                getView().handleInterface647Response(response647);
                break;
            case INTERFACE_648:
                final Interface648Response response648 = (Interface648Response) repsonse;
                getView().handleInterface648Response(response648);
                break;
            case INTERFACE_652:
                final Interface652Response response652 = (Interface652Response) repsonse;
                // The param arrives as an Object and is cast to Integer, not int, so it is never
                // unboxed in this method.
                Integer updateType = (Integer) param;
                getView().handleInterface652Response(response652, updateType);
                break;
            case INTERFACE_653:
                final Interface653Response response653 = (Interface653Response) repsonse;
                getView().handleInterface653Response(response653);
                break;
            case INTERFACE_654:
                final Interface654Response response654 = (Interface654Response) repsonse;
                getView().handleInterface654Response(response654);
                break;
            case INTERFACE_659:
                final Interface659Response response659 = (Interface659Response) repsonse;
                getView().handleInterface659Response(response659);
                break;
            case INTERFACE_660:
                final Interface660Response response660 = (Interface660Response) repsonse;
                getView().handleInterface660Response(response660);
                break;
            case INTERFACE_661:
                final Interface661Response response661 = (Interface661Response) repsonse;
                getView().handleInterface661Response(response661);
                break;
            case INTERFACE_676:
                final Interface676Response response676 = (Interface676Response) repsonse;
                getView().handleInterface676Response(response676);
                break;
            case INTERFACE_678:
                final Interface678Response response678 = (Interface678Response) repsonse;
                getView().handleInterface678Response(response678);
                break;
            case INTERFACE_682:
                final Interface682Response response682 = (Interface682Response) repsonse;
                getView().handleInterface682Response(response682);
                break;
            case INTERFACE_688:
                final Interface688Response response688 = (Interface688Response) repsonse;
                // The document id is read back from param as a String; a non-String param throws
                // ClassCastException here.
                String docID688 = (String) param;
                getView().handleInterface688Response(response688, docID688);
                break;
            case INTERFACE_693:
                final Interface693Response response693 = (Interface693Response) repsonse;
                // Same String param handling as INTERFACE_688, for handleInterface693Response.
                String docID693 = (String) param;
                getView().handleInterface693Response(response693, docID693);
                break;
            // Ids without a case, for example INTERFACE_103, end here without calling the view.
            default:
                break;
        }
    }


    /**
     * Handle Response Failure
     *
     * @param screenId    Identifies the Screen associated with this performed request
     * @param interfaceId Identifies the service request this response represents
     * @param param       Additional data associated with the response
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onConnectivityError(ScreenFactory.Screen screenId, InterfaceId interfaceId, Object param)
    {
        // Cases are ordinals of InterfaceId
        switch (interfaceId.ordinal())
        {
            // Ordinals depend on the declaration order of InterfaceId, so adding, removing or
            // reordering constants there shifts these numbers onto other interfaces. For the
            // ordinals listed, nothing happens: no dialog is shown and, unlike the default branch,
            // the session user level is left as it is.
            case 298:
            case 60:
            case 49:
            case 70:
            case 41:
            case 188:
            case 239:
            case 235:
            case 240:
            case 242:
            case 237:
                // Don't do anything
                break;
            default:
                // Any other ordinal, for example 61, shows the no-internet dialog with argument
                // false.
                ErrorDialogHandler.getInstance().showNoInternetDialog(false);
                // After the dialog, the session user level is reset to ProfileEventType.Non, but
                // only on this default branch.
                AppSession.getInstance().setUserLevel(ProfileEventType.Non);
                break;
        }
    }


    /**
     * Handle a generated error by the response
     *
     * @param screenId    Identifies the Screen associated with this performed request
     * @param interfaceId Identifies the service request this response represents
     * @param error       The error returned for the request
     * @param param       Additional data associated with the response
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onError(ScreenFactory.Screen screenId, InterfaceId interfaceId, VolleyError error, Object param)
    {
        // Cases are ordinals of InterfaceId
        switch (interfaceId.ordinal())
        {
            // Ordinal 0 only dismisses the LoadingIndicator and shows no dialog; the user level is
            // still reset after the switch.
            case 0:
                LoadingIndicator.dismiss();
                break;
            // Ordinal 94 dismisses the LoadingIndicator and also asks the MainPresenter view to
            // hide its loading state, which is why this branch needs getView and its cast.
            case 94:
                LoadingIndicator.dismiss();
                getView().hideLoading();
                break;
            case 56:
                // Requires the registered activity to be a MainActivity; any other activity throws
                // ClassCastException, and a null one throws NullPointerException. Whether a main
                // fragment is present decides between the error dialog and the login redirect.
                if (((MainActivity) App.getRegisteredActivity()).getMainFragment() != null)
                {
                    // Main screen is up
                    ErrorDialogHandler.getInstance().showServiceError(error, false);
                }
                else
                {
                    // Without a main fragment, no dialog is shown, and the existing
                    // NavigationManager instance redirects to login instead.
                    NavigationManager.getExistingInstance().redirectToLogin();
                }
                break;

            // Every ordinal in this group shows the service error dialog built from the
            // VolleyError with argument false, and nothing else happens before the reset below.
            case 1:
            case 2:
            case 31:
            case 33:
            case 35:
            case 36:
            case 45:
            case 47:
            case 48:
            case 50:
            case 54:
            case 57:
            case 58:
            case 69:
            case 77:
            case 81:
            case 99:
            case 100:
            case 102:
            case 104:
            case 106:
            case 109:
            case 123:
            case 204:
            case 217:
            case 220:
            case 225:
            case 244:
            case 245:
            case 274:
            case 286:
            case 287:
            case 289:
            case 290:
            case 293:
            case 294:
            case 295:
            case 300:
            case 301:
            case 302:
            case 317:
            case 319:
            case 322:
            case 328:
                ErrorDialogHandler.getInstance().showServiceError(error, false);
                break;
            // Ordinals not listed get no UI action here; they still reach the reset after the
            // switch.
            default:

                break;
        }
        // Runs after every branch, including default and ordinal 0, so any error reported here
        // resets the user level to ProfileEventType.Non. Ordinal 56, for example, first shows the
        // dialog or redirects and then resets.
        AppSession.getInstance().setUserLevel(ProfileEventType.Non);

    }
}
