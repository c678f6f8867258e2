/*
 * Sends a fixed set of numbered service requests from a test screen and routes their replies back
 * to the view. Each request method builds a GsonRequest through ServiceRequests, using this
 * presenter's tag and screen, and queues it on the shared RequestManager under an InterfaceId.
 * Replies arrive through onResponse, which casts the data to the response type for its tag and
 * hands it to one handler on the view. Failures arrive through onError, which shows the service
 * error dialog for the tags it lists. Both callbacks do nothing once the view is detached.
 */
package com.raltevo.android.vhbuildertools.communicationtest;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface103Request;
import com.elvevo.app.models.requests.Interface300Request;
import com.elvevo.app.models.requests.Interface301Request;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface319Request;
import com.elvevo.app.models.requests.Interface327Request;
import com.elvevo.app.models.requests.Interface328Request;
import com.elvevo.app.models.requests.Interface329Request;
import com.elvevo.app.models.requests.Interface330Request;
import com.elvevo.app.models.requests.Interface331Request;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.requests.Interface333Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.requests.Interface370Request;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.Interface103Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface301Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface319Response;
import com.elvevo.app.models.response.Interface327Response;
import com.elvevo.app.models.response.Interface328Response;
import com.elvevo.app.models.response.Interface329Response;
import com.elvevo.app.models.response.Interface330Response;
import com.elvevo.app.models.response.Interface331Response;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface333Response;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface363Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface370Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;

/**
 * Keeps no fields of its own. The tag, screen, view and attachment state all come from
 * BasePresenter, and the queue is the RequestManager singleton.
 */
public class CommunicationTestPresenter extends BasePresenter {

	/**
	 * Only forwards the view to BasePresenter. getCommunicationView later casts getView() to the
	 * test fragment's view type, so every dispatch throws ClassCastException if getView() returns
	 * an object of another type.
	 */
	public CommunicationTestPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
		super(baseView);
	}

	/**
	 * Queues the call and returns without waiting. The reply reaches handleInterface103Response
	 * through onResponse, and a failure shows the service error dialog through onError.
	 */
	public void requestInterface103(Interface103Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface103(getTag(), getScreen(), request);
		// Every request method pairs a ServiceRequests builder with the InterfaceId of the same
		// number. onResponse picks its cast from an InterfaceId tag, so keep those numbers in step
		// when adding a method.
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_103);
	}

	/**
	 * The reply is dispatched to handleInterface300Response. A failure shows the service error
	 * dialog unless the view has detached.
	 */
	public void requestInterface300(Interface300Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface300(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_300);
	}

	/**
	 * The reply goes to handleInterface301Response. Like every request method here, it returns
	 * before the service answers.
	 */
	public void requestInterface301(Interface301Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface301(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_301);
	}

	/**
	 * LoginPasswordPresenter also queues this call, and its view receives the 305 reply through
	 * handleLoginResponse. Here the reply goes to handleInterface305Response.
	 */
	public void requestInterface305(Interface305Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface305(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
	}

	/**
	 * The reply goes to handleInterface318Response. The request object is handed to
	 * ServiceRequests as given, with no checks in this method.
	 */
	public void requestInterface318(Interface318Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface318(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_318);
	}

	/**
	 * The reply goes to handleInterface319Response, and an error opens the common service error
	 * dialog.
	 */
	public void requestInterface319(Interface319Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface319(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_319);
	}

	/**
	 * The reply goes to handleInterface327Response through the INTERFACE_327 branch of onResponse.
	 */
	public void requestInterface327(Interface327Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface327(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_327);
	}

	/**
	 * The reply goes to handleInterface328Response, and a failure uses the shared error dialog.
	 */
	public void requestInterface328(Interface328Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface328(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_328);
	}

	/**
	 * The reply goes to handleInterface329Response through the INTERFACE_329 branch.
	 */
	public void requestInterface329(Interface329Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface329(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_329);
	}

	/**
	 * The reply goes to handleInterface330Response, and errors show the service error dialog.
	 */
	public void requestInterface330(Interface330Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface330(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_330);
	}

	/**
	 * The reply goes to handleInterface331Response, and errors show the service error dialog.
	 */
	public void requestInterface331(Interface331Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface331(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_331);
	}

	/**
	 * The reply goes to handleInterface332Response, and errors show the service error dialog.
	 */
	public void requestInterface332(Interface332Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface332(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_332);
	}

	/**
	 * The reply goes to handleInterface333Response, and errors show the service error dialog.
	 */
	public void requestInterface333(Interface333Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface333(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_333);
	}

	/**
	 * The reply goes to handleInterface334Response, and errors show the service error dialog.
	 */
	public void requestInterface334(Interface334Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface334(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_334);
	}

	/**
	 * LoginPasswordPresenter also queues this call, and its view gets the reply through
	 * handleDetailsResponse. Here the reply goes to handleInterface335Response.
	 */
	public void requestInterface335(Interface335Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface335(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
	}

	/**
	 * The reply goes to handleInterface345Response, and errors show the service error dialog.
	 */
	public void requestInterface345(Interface345Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface345(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_345);
	}

	/**
	 * The reply goes to handleInterface362Response through the INTERFACE_362 branch.
	 */
	public void requestInterface362(Interface362Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface362(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_362);
	}

	/**
	 * The reply goes to handleInterface364Response, and errors show the service error dialog.
	 */
	public void requestInterface364(Interface364Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface364(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_364);
	}

	/**
	 * The reply goes to handleInterface365Response, and errors show the service error dialog.
	 */
	public void requestInterface365(Interface365Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface365(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_365);
	}

	/**
	 * The reply goes to handleInterface370Response, and errors show the service error dialog.
	 */
	public void requestInterface370(Interface370Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface370(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_370);
	}

	/**
	 * The reply goes to handleInterface371Response, and errors show the service error dialog.
	 */
	public void requestInterface371(Interface371Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface371(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_371);
	}

	/**
	 * This is the last request method. The reply goes to handleInterface372Response, and errors
	 * show the service error dialog.
	 */
	public void requestInterface372(Interface372Request request) {
		GsonRequest gsonRequest = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
	}

	/**
	 * Runs for a failed request. It shows the shared service error dialog for each listed tag and
	 * does nothing for any other tag.
	 */
	@Override
	public void onError(ScreenFactory.Screen screen, InterfaceId tag, VolleyError error, Object data) {
		// Returns early once the view is detached, so nothing is shown after detachment.
		if(!isViewAttached()) {
			return;
		}

		// All listed labels fall through to the single dialog call, so the order of the labels has
		// no effect on the outcome.
		switch (tag) {
			case INTERFACE_103:
			case INTERFACE_300:
			case INTERFACE_318:
			case INTERFACE_301:
			case INTERFACE_327:
			case INTERFACE_328:
			case INTERFACE_363:
			case INTERFACE_319:
			case INTERFACE_330:
			case INTERFACE_331:
			case INTERFACE_332:
			case INTERFACE_345:
			case INTERFACE_333:
			case INTERFACE_334:
			case INTERFACE_338:
			case INTERFACE_364:
			case INTERFACE_365:
			case INTERFACE_305:
			case INTERFACE_335:
			case INTERFACE_370:
			case INTERFACE_371:
			case INTERFACE_372:
				ErrorDialogHandler.getInstance().showServiceError(error, false);
				break;
		}
	}

	@Override
	public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId tag, Object data) {

	}

	/**
	 * Receives a reply as a generic T and uses the tag to choose the concrete response type. The
	 * cast is unchecked, so data of any other type throws ClassCastException in that branch.
	 */
	@Override
	public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId tag, T data, Object payload) {
		// Uses the same detached-view guard as onError. Without it, getCommunicationView would
		// pass the reply to a view that is no longer attached.
		if(!isViewAttached()) {
			return;
		}

		// Each case casts the data and calls exactly one handler on the view. A tag with no case
		// is dropped without effect.
		switch (tag) {
			case INTERFACE_103:
				// For example, a reply tagged INTERFACE_103 is cast to Interface103Response and
				// passed to handleInterface103Response. Every other case has the same shape with
				// its own number.
				Interface103Response response103 = (Interface103Response) data;
				getCommunicationView().handleInterface103Response(response103);
				break;
			case INTERFACE_300:
				Interface300Response response300 = (Interface300Response) data;
				getCommunicationView().handleInterface300Response(response300);
				break;
			case INTERFACE_318:
				Interface318Response response318 = (Interface318Response) data;
				getCommunicationView().handleInterface318Response(response318);
				break;
			case INTERFACE_301:
				Interface301Response response301 = (Interface301Response) data;
				getCommunicationView().handleInterface301Response(response301);
				break;
			case INTERFACE_327:
				Interface327Response response327 = (Interface327Response) data;
				getCommunicationView().handleInterface327Response(response327);
				break;
			case INTERFACE_328:
				Interface328Response response328 = (Interface328Response) data;
				getCommunicationView().handleInterface328Response(response328);
				break;
			case INTERFACE_363:
				Interface363Response response363 = (Interface363Response) data;
				getCommunicationView().handleInterface363Response(response363);
				break;
			case INTERFACE_319:
				Interface319Response response319 = (Interface319Response) data;
				getCommunicationView().handleInterface319Response(response319);
				break;
			case INTERFACE_329:
				Interface329Response response329 = (Interface329Response) data;
				getCommunicationView().handleInterface329Response(response329);
				break;
			case INTERFACE_330:
				Interface330Response response330 = (Interface330Response) data;
				getCommunicationView().handleInterface330Response(response330);
				break;
			case INTERFACE_331:
				Interface331Response response331 = (Interface331Response) data;
				getCommunicationView().handleInterface331Response(response331);
				break;
			case INTERFACE_332:
				Interface332Response response332 = (Interface332Response) data;
				getCommunicationView().handleInterface332Response(response332);
				break;
			case INTERFACE_345:
				Interface345Response response345 = (Interface345Response) data;
				getCommunicationView().handleInterface345Response(response345);
				break;
			case INTERFACE_333:
				Interface333Response response333 = (Interface333Response) data;
				getCommunicationView().handleInterface333Response(response333);
				break;
			case INTERFACE_334:
				Interface334Response response334 = (Interface334Response) data;
				getCommunicationView().handleInterface334Response(response334);
				break;
			case INTERFACE_338:
				Interface338Response response338 = (Interface338Response) data;
				getCommunicationView().handleInterface338Response(response338);
				break;
			case INTERFACE_364:
				Interface364Response response364 = (Interface364Response) data;
				getCommunicationView().handleInterface364Response(response364);
				break;
			case INTERFACE_365:
				Interface365Response response365 = (Interface365Response) data;
				getCommunicationView().handleInterface365Response(response365);
				break;
			case INTERFACE_305:
				Interface305Response response305 = (Interface305Response) data;
				getCommunicationView().handleInterface305Response(response305);
				break;
			case INTERFACE_335:
				Interface335Response response335 = (Interface335Response) data;
				getCommunicationView().handleInterface335Response(response335);
				break;
			case INTERFACE_362:
				Interface362Response response362 = (Interface362Response) data;
				getCommunicationView().handleInterface362Response(response362);
				break;
			case INTERFACE_370:
				Interface370Response response370 = (Interface370Response) data;
				getCommunicationView().handleInterface370Response(response370);
				break;
			case INTERFACE_371:
				Interface371Response response371 = (Interface371Response) data;
				getCommunicationView().handleInterface371Response(response371);
				break;
			case INTERFACE_372:
				Interface372Response response372 = (Interface372Response) data;
				getCommunicationView().handleInterface372Response(response372);
				break;
		}
	}

	/**
	 * Casts getView() to the test fragment's nested view type, which declares the handler methods.
	 * The cast runs again on each dispatch rather than being cached.
	 */
	protected com.elvevo.app.fragments.test.CommunicationFragmentTest.CommunicationTestPresenter getCommunicationView() {
		return (com.elvevo.app.fragments.test.CommunicationFragmentTest.CommunicationTestPresenter) getView();
	}
}
