/*
 * Sends the add-biometrics screen's requests through the module that createRequestModule() builds,
 * and routes each typed response to the view, the error dialog or onRedirect. The request methods
 * each build one request object and pass it to a handler method of that module. The response
 * handlers share the pending fields with replayPendingResponses(), which delivers what was parked
 * while l() was false. The view is reached only by casting the attached view to TouchIdAddView.
 */
package com.elvevo.app.fragments.login.touch_id_add;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.Oe.TriStateAnswer;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface384Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;

/**
 * Presenter for the add-biometrics screen. Each handleX method either hands its response to the
 * view at once or, when l() is false, parks it in the matching pending field until replayPendingResponses(false)
 * replays it.
 */
public class TouchIdAddPresenter extends b {

	/**
	 * Each slot holds at most one parked response of its type. A second response of the same type
	 * that arrives while l() is false overwrites the first, so only the latest one is replayed.
	 */
	private Interface384Response pendingInterface384Response;
	private Interface305Response pendingInterface305Response;
	private Interface338Response pendingInterface338Response;
	private Interface362Response pendingInterface362Response;
	private Interface335Response pendingInterface335Response;
	private Interface372Response pendingInterface372Response;
	private Interface345Response pendingInterface345Response;

	public TouchIdAddPresenter(String tag) {
		super(tag);
	}

	/**
	 * getRequestHandler() casts the module this returns, so both must keep naming the same type.
	 */
	@Override protected com.raltevo.android.vhbuildertools.Ha.TouchIdAddRequests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.Ha.TouchIdAddRequests(this);
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TOUCH_ID_ADD;
	}

	/**
	 * Replay runs in the order 384, 338, 372, 345, 362, 305, 335, which is not the field order.
	 * Each slot is set to null after its handler returns, so a parked response is handed on once
	 * per replay. When z is true nothing runs and every slot keeps its response.
	 */
	@Override protected void replayPendingResponses(boolean z) {
		if (!z) {
			if (pendingInterface384Response != null) {
				handleInterface384Response(pendingInterface384Response);
				pendingInterface384Response = null;
			}
			if (pendingInterface338Response != null) {
				handleInterface338Response(pendingInterface338Response);
				pendingInterface338Response = null;
			}
			if (pendingInterface372Response != null) {
				handleInterface372Response(pendingInterface372Response);
				pendingInterface372Response = null;
			}
			if (pendingInterface345Response != null) {
				handleInterface345Response(pendingInterface345Response);
				pendingInterface345Response = null;
			}
			if (pendingInterface362Response != null) {
				handleInterface362Response(pendingInterface362Response);
				pendingInterface362Response = null;
			}
			if (pendingInterface305Response != null) {
				handleInterface305Response(pendingInterface305Response);
				pendingInterface305Response = null;
			}
			if (pendingInterface335Response != null) {
				handleInterface335Response(pendingInterface335Response);
				pendingInterface335Response = null;
			}
		}
	}

	/**
	 * All handlers use the same dispatch rule. A response counts as success only when neither
	 * isSystemError nor isRedirect is set. A system error wins over a redirect when both are set,
	 * and it goes to ErrorDialogHandler.getInstance().l instead of the view.
	 */
	public void handleInterface384Response(Interface384Response response) {
		if (l()) {
			// The slot is cleared before dispatch, so a response parked earlier is not replayed
			// after a newer one of the same type was delivered.
			pendingInterface384Response = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				// The 384, 372, 345 and 362 handlers give the view the whole response. The 305
				// handler passes only getData(), and the 338 and 335 handlers pass
				// getData().getGen().
				getView().onInterface384Success(response);
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getView().onRedirect(response.getResult());
			}
		} else {
			pendingInterface384Response = response;
		}
	}

	public void handleInterface305Response(Interface305Response response) {
		if (l()) {
			pendingInterface305Response = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onInterface305Success(response.getData());
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getView().onRedirect(response.getResult());
			}
		} else {
			pendingInterface305Response = response;
		}
	}

	/**
	 * This handler dispatches like the others but does not clear its pending slot; replayPendingResponses() clears it
	 * after a replay.
	 */
	public void handleInterface338Response(Interface338Response interface338Response) {
		if (l()) {
			// The test is inverted compared with the other handlers, but the outcome is the same.
			// For example, with isSystemError and isRedirect both true, the first branch is taken
			// and the error dialog is shown, not onRedirect.
			if (interface338Response.isSystemError() || interface338Response.isRedirect()) {
				if (interface338Response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(interface338Response.getResult(), false);
				} else {
					getView().onRedirect(interface338Response.getResult());
				}
			} else {
				// Only the Gen part of the data reaches the view, so the view never sees the
				// response's result object on success.
				getView().onInterface338Success(interface338Response.getData().getGen());
			}
		} else {
			pendingInterface338Response = interface338Response;
		}
	}

	public void handleInterface362Response(Interface362Response interface362Response) {
		if (l()) {
			pendingInterface362Response = null;
			if (!interface362Response.isSystemError() && !interface362Response.isRedirect()) {
				getView().onInterface362Success(interface362Response);
			} else if (interface362Response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(interface362Response.getResult(), false);
			} else {
				getView().onRedirect(interface362Response.getResult());
			}
		} else {
			pendingInterface362Response = interface362Response;
		}
	}

	public void handleInterface335Response(Interface335Response interface335Response) {
		if (l()) {
			pendingInterface335Response = null;
			if (!interface335Response.isSystemError() && !interface335Response.isRedirect()) {
				// As in the 338 handler, only getData().getGen() is passed on, which matches the
				// Gen parameter in TouchIdAddView.
				getView().onInterface335Success(interface335Response.getData().getGen());
			} else if (interface335Response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(interface335Response.getResult(), false);
			} else {
				getView().onRedirect(interface335Response.getResult());
			}
		} else {
			pendingInterface335Response = interface335Response;
		}
	}

	public void handleInterface372Response(Interface372Response response) {
		if (l()) {
			pendingInterface372Response = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onInterface372Success(response);
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getView().onRedirect(response.getResult());
			}
		} else {
			pendingInterface372Response = response;
		}
	}

	public void handleInterface345Response(Interface345Response response) {
		if (l()) {
			pendingInterface345Response = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onInterface345Success(response);
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getView().onRedirect(response.getResult());
			}
		} else {
			pendingInterface345Response = response;
		}
	}

	/**
	 * showLoading() on the view runs only when l() is true, but the request is sent either way. The same
	 * holds for every requestX method below.
	 */
	public void requestInterface384(){
		// When l() is false no loading state is shown, yet the request below still goes out. Its
		// response is then parked by the matching handler.
		if(l()){
			getView().showLoading();
		}

		getRequestHandler().o(new Interface384Request(4));
	}

	public void requestInterface372(int fingerprintIdx){
		if(l()){
			getView().showLoading();
		}

		// fingerprintIdx is passed into the request unchanged; this method does no range check on
		// it.
		getRequestHandler().n(new Interface372Request(fingerprintIdx));
	}

	public void requestInterface305(String accountNumber, String month, int cardType, boolean onlyCreditCards, boolean isSystemHarbor, boolean isOtherCCRequired,boolean getMashavCards) {
		if (l()) {
			getView().showLoading();
		}
		getRequestHandler().j(new Interface305Request(accountNumber, month, cardType, onlyCreditCards, isOtherCCRequired, getMashavCards));
	}

	public void requestInterface338(boolean includeAggredgatedMAC) {
		if (l()) {
			getView().showLoading();
		}
		getRequestHandler().k(new Interface338Request(includeAggredgatedMAC));
	}

	public void requestInterface345(String info, AccountEvent event, TriStateAnswer screenEvent) {
		if (l()) {
			getView().showLoading();
		}
		// screenEvent must not be null, because its getValue() is read here. Only that value goes
		// into the request, not the object itself.
		getRequestHandler().l(new Interface345Request(info, event, screenEvent.getValue()));
	}

	public void requestInterface362() {
		if (l()) {
			getView().showLoading();
		}
		// The request carries the int value of ServiceType.BIOMETRIC_IDENTIFICATION, which is the
		// same value the remove presenter sends.
		getRequestHandler().m(new Interface362Request(ServiceType.BIOMETRIC_IDENTIFICATION.getIntValue()));
	}

	/**
	 * createRequestModule() and this cast must name the same Ha.TouchIdAddRequests type.
	 */
	protected com.raltevo.android.vhbuildertools.Ha.TouchIdAddRequests getRequestHandler() {
		return (com.raltevo.android.vhbuildertools.Ha.TouchIdAddRequests) getRequestModule();
	}

	/**
	 * The cast throws ClassCastException if the attached view does not implement TouchIdAddView.
	 */
	protected TouchIdAddView getView() {
		return (TouchIdAddView) getAttachedView();
	}

	/**
	 * The success callbacks differ in what they receive: the full response, the data object or the
	 * Gen object. onRedirect is given the response's getResult() from any handler.
	 */
	public interface TouchIdAddView extends b.b_2 {

		void onInterface384Success(Interface384Response response);

		void onInterface305Success(DO305 data);

		void onInterface338Success(Interface338Response.Gen gen);

		void onInterface335Success(Interface335Response.Gen gen);

		void onInterface372Success(Interface372Response data);

		void onInterface345Success(Interface345Response data);

		void onInterface362Success(Interface362Response data);

		void onRedirect(BaseResponse.CR result);
	}
}
