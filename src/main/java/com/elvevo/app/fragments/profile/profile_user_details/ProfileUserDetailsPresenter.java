/*
 * Drives the profile user details screen by pairing request methods with response handlers. Each
 * request method asks the attached ProfileUserDetailsView to show loading and sends its request
 * through the module built by createRequestModule. Each handle method takes one response type and
 * passes it to the view, to ErrorDialogHandler, or to a pending field. replayPendingResponses
 * later feeds the pending fields back through the same handlers. The only state shared across
 * calls is the seven pending fields plus, for Interface367, the copy stored in AppSession.
 */
package com.elvevo.app.fragments.profile.profile_user_details;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface367Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface650Response;

/**
 * Presenter for the profile user details screen. Each response type has a handler that either
 * routes the response to the view or, when l() is false, parks it in the matching pending field so
 * replayPendingResponses(false) can replay it.
 */
public class ProfileUserDetailsPresenter extends b {

    /**
     * Each pending field holds at most one parked response of its type; a response parked while
     * another of the same type still waits replaces it, so only the newest one is replayed.
     */
    private Interface384Response pendingInterface384Response;
    private Interface372Response pendingInterface372Response;
    private Interface421Response pendingInterface421Response;
    private Interface423Response pendingInterface423Response;
	private Interface434Response pendingInterface434Response;
	private Interface650Response pendingInterface650Response;
	Interface367Response pendingInterface367Response = null;

    public ProfileUserDetailsPresenter(String screenId) {
        super(screenId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFIL_USER_DETAILS;
    }

    // Delivers responses that arrived while no view was attached
    @Override
    protected void replayPendingResponses(boolean paused) {
        // Replay order is fixed: 367, then 384, 372, 421, 423, 434 and 650. When several responses
        // waited, the view receives them in this order rather than in arrival order; with paused
        // true every parked response stays in place.
        if (paused == false && pendingInterface367Response != null) {
            // The replayed response goes through the full handler again, including its l() check
            // and its error routing.
            handleInterface367Response(pendingInterface367Response);
            pendingInterface367Response = null;
        }

        if (paused == false && pendingInterface384Response != null) {
            handleInterface384Response(pendingInterface384Response);
            pendingInterface384Response = null;
        }

        if (paused == false && pendingInterface372Response != null) {
            handleInterface372Response(pendingInterface372Response);
            pendingInterface372Response = null;
        }

        if (paused == false && pendingInterface421Response != null) {
            handleInterface421Response(pendingInterface421Response);
            pendingInterface421Response = null;
        }

        if (paused == false && pendingInterface423Response != null) {
            handleInterface423Response(pendingInterface423Response);
            pendingInterface423Response = null;
        }

        if (paused == false && pendingInterface434Response != null) {
            // The 434 and 650 handlers set their own pending field to null once l() is true, so no
            // reset follows in these two blocks.
            handleInterface434Response(pendingInterface434Response);
        }

	    if (paused == false && pendingInterface650Response != null) {
		    handleInterface650Response(pendingInterface650Response);
	    }

    }

    /**
     * Throws ClassCastException if getRequestModule() holds anything other than a cd.a.
     */
    protected com.raltevo.android.vhbuildertools.profile.ProfileDetailsPresenter getRequests() {
        // Pairs with createRequestModule, which builds the ProfileDetailsPresenter this cast
        // expects.
        return (com.raltevo.android.vhbuildertools.profile.ProfileDetailsPresenter) getRequestModule();
    }

    protected ProfileUserDetailsView getView() {
        // Every use of getView in this class sits after an l() check that returned true.
        return (ProfileUserDetailsView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.profile.ProfileDetailsPresenter createRequestModule() {
        // The module is constructed with this presenter as its only argument.
        return new com.raltevo.android.vhbuildertools.profile.ProfileDetailsPresenter(this);
    }

    /**
     * Every handler routes the same way. A response that is neither a system error nor a redirect
     * goes to the view's show method. A system error goes to ErrorDialogHandler.getInstance().l with false, even if it is
     * also a redirect. A redirect alone goes to showError with its result.
     */
    public void handleInterface650Response(Interface650Response response) {
		if(l()) {
			// Once l() is true the parked 650 response is dropped before routing, so after this
			// call only a newer response can be replayed.
			pendingInterface650Response = null;
			if(!response.isSystemError() && !response.isRedirect()) {
				getView().showInterface650(response);
			} else {
				if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().showError(response.getResult());
				}
			}
		} else {
			pendingInterface650Response = response;
		}
	}

    public void handleInterface367Response(Interface367Response response) {
        if(l()) {
            pendingInterface367Response = null;
            if(!response.isSystemError() && !response.isRedirect()) {
                // The response is stored in AppSession before the view sees it, and only on the
                // success path; system errors and redirects leave the stored value unchanged.
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface367Response(response);
                getView().showInterface367(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface367Response = response;
        }
    }

    public void handleInterface372Response(Interface372Response response) {
        if(l()) {
            pendingInterface372Response = null;
            if(!response.isSystemError() && !response.isRedirect()) {
                getView().showInterface372(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface372Response = response;
        }
    }

    public void handleInterface384Response(Interface384Response response) {
        if(l()) {
            pendingInterface384Response = null;
            if(!response.isSystemError() && !response.isRedirect()) {
                getView().showInterface384(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface384Response = response;
        }
    }

    public void handleInterface421Response(Interface421Response response) {
        if(l()) {
            if(!response.isSystemError() && !response.isRedirect()) {
                getView().showInterface421(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface421Response = response;
        }
    }

    public void handleInterface423Response(Interface423Response response) {
        if(l()) {
            if(!response.isSystemError() && !response.isRedirect()) {
                getView().showInterface423(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface423Response = response;
        }
    }

    public void handleInterface434Response(Interface434Response response) {
        if(l()) {
	        pendingInterface434Response = null;

         	if(!response.isSystemError() && !response.isRedirect()){
                // Unlike the other handlers, the view receives the value of response.getData()
                // rather than the whole response.
                getView().showInterface434(response.getData());
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface434Response = response;
        }
    }

    /**
     * Each request method calls showLoading only when l() is true, but sends the request either way.
     */
    public void requestInterface650() {
	    if(l()) {
		    getView().showLoading();
	    }

	    // This request goes through the generic sendRequest with an empty BaseRequest, the
	    // interface id and the expected response class. The other request methods each call a
	    // dedicated send method on the module.
	    getRequests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_650, Interface650Response.class);
    }

	public void requestInterface367() {
		if(l()) {
			getView().showLoading();
		}

        // Interface367Request is built with no arguments.
        getRequests().sendInterface367Request(new Interface367Request());
	}

    public void requestInterface372(int requestType) {
        if(l()) {
            getView().showLoading();
        }

        // requestType is passed unchanged into the request constructor; the same holds for type in
        // the 421 and 423 requests.
        getRequests().sendInterface372Request(new Interface372Request(requestType));
    }

    public void requestInterface421(int type) {
        if(l()) {
            getView().showLoading();
        }

        getRequests().sendInterface421Request(new Interface421Request(type));
    }

    public void requestInterface423(int type) {
        if(l()) {
            getView().showLoading();
        }

        getRequests().sendInterface423Request(new Interface423Request(type));
    }

    /**
     * Unlike the other request methods, this one never calls showLoading. The id is boxed with
     * Integer.valueOf before it goes into the request.
     */
    public void requestInterface434(int fiId) {
    	Interface434Request request = new Interface434Request(Integer.valueOf(fiId));

        getRequests().sendInterface434Request(request);
    }

    /**
     * The screen implements this contract. Each showInterface method receives only responses that
     * are neither system errors nor redirects.
     */
    public interface ProfileUserDetailsView extends b.b_2 {

	    void showInterface650(Interface650Response result);

	    void showInterface367(Interface367Response result);

        void showInterface384(Interface384Response result);

        void showInterface372(Interface372Response result);

        void showInterface421(Interface421Response result);

        void showInterface423(Interface423Response result);

        /**
         * Takes the data object from getData(), matching handleInterface434Response.
         */
        void showInterface434(Interface434Response.DO data);

        /**
         * Receives only the results of redirect responses, because system errors go to
         * ErrorDialogHandler instead.
         */
        void showError(BaseResponse.CR result);
    }
}
