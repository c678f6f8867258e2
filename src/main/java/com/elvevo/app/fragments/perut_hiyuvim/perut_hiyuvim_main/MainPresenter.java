/*
 * Presenter for the PERUT_HIYUVIM_MAIN screen. Its request methods build typed request objects and
 * pass them to a PerutHiyuvimMainRequests module, and its handle methods pass each reply to a
 * MainView callback or to the shared ErrorDialogHandler. A reply that arrives while l() is false
 * is parked in a per-type pending field, and replayPendingResponses later delivers those replies
 * in a fixed order. Most handlers send a reply with neither flag set to a success callback, and
 * send a system error to the error dialog before checking the redirect flag. A redirect goes to a
 * callback chosen per reply type.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main;

import com.raltevo.android.vhbuildertools.dialogs.PerutHiyuvimMainRequests;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface515Request;
import com.elvevo.app.models.requests.Interface516Request;
import com.elvevo.app.models.requests.Interface517Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface432Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface656Response;

/**
 * The only per-instance state declared here is the twelve pending fields, one per reply type,
 * which the handlers and replayPendingResponses share.
 */
public class MainPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Each pending field holds at most one reply, the newest one that arrived while l() was false,
     * because a later arrival of the same type overwrites it. The handlers clear the field on
     * delivery, and so does replayPendingResponses after most handler calls.
     */
    private Interface354Response pendingResponse354;
    private Interface382Response pendingResponse382 = null;
    private Interface369Response pendingResponse369 = null;
    private Interface406Response pendingResponse406 = null;
    private Interface401Response pendingResponse401 = null;
    private Interface434Response pendingResponse434 = null;
    private Interface470Response pendingResponse470 = null;
    private Interface432Response pendingResponse432 = null;
    private Interface515Response pendingResponse515 = null;
    private Interface516Response pendingResponse516 = null;
    private Interface517Response pendingResponse517 = null;
    private Interface656Response pendingResponse656 = null;

    /**
     * The session id is passed to the superclass unchanged and is not kept here.
     */
    public MainPresenter(String sessionUUID) {
        super(sessionUUID);
    }

    /**
     * Returns the same constant on every call, whatever the presenter's state.
     */
    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PERUT_HIYUVIM_MAIN;
    }

    @Override
    protected void replayPendingResponses(boolean rebindRequired) {
        // When rebindRequired is true nothing is replayed, and every pending field keeps its value
        // for a later call.
        if (!rebindRequired) {
            // Replies are replayed in this fixed order (382, 369, 406, 401, 434, 470, 432, 354,
            // 515, 516, 517, 656), not in the order they arrived. A view that depends on arrival
            // order would see them reordered.
            if (pendingResponse382 != null) {
                // handleInterface382Response does not clear pendingResponse382 itself, so this
                // reset is the only thing that empties the field after a replay.
                handleInterface382Response(pendingResponse382);
                pendingResponse382 = null;
            }
            if (pendingResponse369 != null) {
                handleInterface369Response(pendingResponse369);
                pendingResponse369 = null;
            }
            if (pendingResponse406 != null) {
                handleInterface406Response(pendingResponse406);
                pendingResponse406 = null;
            }
            if (pendingResponse401 != null) {
                // As with 382, handleInterface401Response leaves its field alone on delivery, so
                // the field is reset here.
                handleInterface401Response(pendingResponse401);
                pendingResponse401 = null;
            }
            // For 434 and 470 the field is not reset here. The handler clears it itself when l()
            // is true, and when l() is false it stores the same object back, so the reply stays
            // pending.
            if (pendingResponse434 != null) {
                handleInterface434Response(pendingResponse434);
            }
            if (pendingResponse470 != null) {
                handleInterface470Response(pendingResponse470);
            }
            if (pendingResponse432 != null) {
                handleInterface432Response(pendingResponse432);
                pendingResponse432 = null;
            }
            if (pendingResponse354 != null) {
                handleInterface354Response(pendingResponse354);
                pendingResponse354 = null;
            }
            if (pendingResponse515 != null) {
                handleInterface515Response(pendingResponse515);
                pendingResponse515 = null;
            }
            if (pendingResponse516 != null) {
                handleInterface516Response(pendingResponse516);
                pendingResponse516 = null;
            }
            if (pendingResponse517 != null) {
                handleInterface517Response(pendingResponse517);
                pendingResponse517 = null;
            }
            if (pendingResponse656 != null) {
                handleInterface656Response(pendingResponse656);
                pendingResponse656 = null;
            }
        }
    }

    /**
     * The cast assumes getRequestModule() returns the u created by createRequestModule(). Any other type would throw
     * ClassCastException.
     */
    protected PerutHiyuvimMainRequests getRequester() {
        return (PerutHiyuvimMainRequests) getRequestModule();
    }

    /**
     * The module is built with this presenter as its argument. getRequester() casts whatever
     * getRequestModule() returns back to this type.
     */
    @Override
    protected PerutHiyuvimMainRequests createRequestModule() {
        return new PerutHiyuvimMainRequests(this);
    }

    /**
     * The cast assumes getAttachedView() returns a MainView. Call this only after checking l(), as every caller
     * in this class does.
     */
    protected MainView getView() {
        return (MainView) getAttachedView();
    }

    /**
     * A system error or a redirect only hides the loading indicator. Neither reaches the error
     * dialog or a failure callback. A successful reply is handed over whole, not just its payload.
     */
    public void handleInterface354Response(Interface354Response interface354Response) {
        if (l()) {
            pendingResponse354 = null;
            if (interface354Response.isSystemError() || interface354Response.isRedirect()) {
                getView().hideLoading();
            } else {
                getView().onInterface354Success(interface354Response);
            }
        } else {
            // Storing here replaces any earlier pending 354 reply. Example: if replies A and then
            // B arrive while l() is false, A is dropped and a later replay delivers only B.
            pendingResponse354 = interface354Response;
        }
    }

    /**
     * Three outcomes, with the system-error check first. A reply with isSystemError and isRedirect
     * both true goes to the error dialog, not to onInterface369Failure. Only a redirect without a
     * system error reaches that failure callback.
     */
    public void handleInterface369Response(Interface369Response interface369Response) {
        if (l()) {
            pendingResponse369 = null;
            if (!interface369Response.isSystemError() && !interface369Response.isRedirect()) {
                getView().onInterface369Success(interface369Response);
            } else if (interface369Response.isSystemError()) {
                // Every system-error path in this presenter makes this same call, passing the
                // reply's getResult() and false.
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface369Response.getResult(), false);
            } else {
                getView().onInterface369Failure(interface369Response.getResult());
            }
        } else {
            pendingResponse369 = interface369Response;
        }
    }


    /**
     * A redirect without a system error goes to onLoginRequired. Unlike most handlers, this one
     * never clears pendingResponse382 on delivery. replayPendingResponses does that after calling
     * it.
     */
    public void handleInterface382Response(Interface382Response interface382Response) {
        if (l()) {
            if (!interface382Response.isSystemError() && !interface382Response.isRedirect()) {
                getView().onInterface382Success(interface382Response);
            } else if (interface382Response.isSystemError()) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface382Response.getResult(), false);
            } else {
                getView().onLoginRequired(interface382Response.getResult());
            }
        } else {
            pendingResponse382 = interface382Response;
        }
    }

    /**
     * A redirect goes to onServiceFailure. Like the 382 handler, this one does not reset
     * pendingResponse401 when it delivers, and relies on the replay to do so.
     */
    public void handleInterface401Response(Interface401Response interface401Response) {
        if (l()) {
            if (!interface401Response.isSystemError() && !interface401Response.isRedirect()) {
                getView().onInterface401Success(interface401Response);
            } else if (interface401Response.isSystemError()) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface401Response.getResult(), false);
            } else {
                getView().onServiceFailure(interface401Response.getResult());
            }
        } else {
            pendingResponse401 = interface401Response;
        }
    }

    /**
     * A redirect without a system error makes no view call at all, not even hideLoading. Only a
     * system error shows the dialog, and only a clean reply reaches onInterface406Success.
     */
    public void handleInterface406Response(Interface406Response interface406Response) {
        if (l()) {
            pendingResponse406 = null;
            if (interface406Response.isSystemError() || interface406Response.isRedirect()) {
                if (interface406Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface406Response.getResult(), false);
                }
            } else {
                getView().onInterface406Success(interface406Response);
            }
        } else {
            pendingResponse406 = interface406Response;
        }
    }

    /**
     * On success only the getData() payload is passed to the view, not the whole reply. A redirect
     * without a system error goes to onServiceFailure.
     */
    public void handleInterface434Response(Interface434Response interface434Response) {

        if (l()) {
            pendingResponse434 = null;
            if (interface434Response.isSystemError() || interface434Response.isRedirect()) {
                if (interface434Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface434Response.getResult(), false);
                } else {
                    getView().onServiceFailure(interface434Response.getResult());
                }
            } else {
                getView().onInterface434Success(interface434Response.getData());
            }
        } else {
            pendingResponse434 = interface434Response;
        }
    }

    /**
     * Same shape as the 434 handler: getData() on success, the error dialog on a system error, and
     * onServiceFailure on a redirect.
     */
    public void handleInterface470Response(Interface470Response interface470Response) {

        if (l()) {
            pendingResponse470 = null;
            if (interface470Response.isSystemError() || interface470Response.isRedirect()) {
                if (interface470Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface470Response.getResult(), false);
                } else {
                    getView().onServiceFailure(interface470Response.getResult());
                }
            } else {
                getView().onInterface470Success(interface470Response.getData());
            }
        } else {
            pendingResponse470 = interface470Response;
        }
    }

    /**
     * The payload comes from getDO() rather than getData(). A redirect goes to the dedicated
     * onInterface515Failure instead of the shared onServiceFailure.
     */
    public void handleInterface515Response(Interface515Response interface515Response) {
        if (l()) {
            pendingResponse515 = null;
            if (interface515Response.isSystemError() || interface515Response.isRedirect()) {
                if (interface515Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface515Response.getResult(), false);
                } else {
                    getView().onInterface515Failure(interface515Response.getResult());
                }
            } else {
                getView().onInterface515Success(interface515Response.getDO());
            }
        } else {
            pendingResponse515 = interface515Response;
        }
    }

    /**
     * A redirect goes to onLoginRequired, the same callback the 382 handler uses. A clean reply
     * passes its getData() payload.
     */
    public void handleInterface516Response(Interface516Response response) {

        if (l()) {
            pendingResponse516 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onLoginRequired(response.getResult());
                }
            } else {
                getView().onInterface516Success(response.getData());
            }
        } else {
            pendingResponse516 = response;
        }
    }

    /**
     * Success passes getDO(), and a redirect without a system error goes to the shared
     * onServiceFailure.
     */
    public void handleInterface517Response(Interface517Response interface517Response) {
        if (l()) {
            pendingResponse517 = null;
            if (interface517Response.isSystemError() || interface517Response.isRedirect()) {
                if (interface517Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface517Response.getResult(), false);
                } else {
                    getView().onServiceFailure(interface517Response.getResult());
                }
            } else {
                getView().onInterface517Success(interface517Response.getDO());
            }
        } else {
            pendingResponse517 = interface517Response;
        }
    }

    /**
     * Success passes the whole reply, like 354 and 406. A redirect goes to onServiceFailure.
     */
    public void handleInterface656Response(Interface656Response interface656Response) {
        if (l()) {
            pendingResponse656 = null;
            if (interface656Response.isSystemError() || interface656Response.isRedirect()) {
                if (interface656Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface656Response.getResult(), false);
                } else {
                    getView().onServiceFailure(interface656Response.getResult());
                }
            } else {
                getView().onInterface656Success(interface656Response);
            }
        } else {
            pendingResponse656 = interface656Response;
        }
    }

    /**
     * Success passes getData(), and a redirect goes to onServiceFailure. When a replay has both
     * replies pending, this one runs before the 354 handler.
     */
    public void handleInterface432Response(Interface432Response interface432Response) {
        if (l()) {
            pendingResponse432 = null;
            if (interface432Response.isSystemError() || interface432Response.isRedirect()) {
                if (interface432Response.isSystemError()) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface432Response.getResult(), false);
                } else {
                    getView().onServiceFailure(interface432Response.getResult());
                }
            } else {
                getView().onInterface432Success(interface432Response.getData());
            }
        } else {
            pendingResponse432 = interface432Response;
        }
    }

    /**
     * Unlike the reply handlers, nothing is stored when l() is false, so a hide requested at that
     * moment is not repeated later.
     */
    public void hideLoading() {
        if (l()) {
            getView().hideLoading();
        }
    }

    /**
     * showLoading is called on the view only when l() is true. The request is sent either way, so a reply
     * can arrive while l() is false and then waits in pendingResponse354.
     */
    public void requestInterface354(int billingPID) {
        if (l()) {
            getView().showLoading();
        }
        // String concatenation turns the int into its decimal text, for example 1207 into "1207"
        // and -5 into "-5". The first two constructor arguments are always null here.
        getRequester().j(new Interface354Request(null, null, "" + billingPID));
    }

    public void requestInterface382(String productCode, int amount, String chargingPID) {
        if (l()) {
            getView().showLoading();
        }
        // The three arguments go into the request unchanged. This method and
        // requestInterface382WithFlag both pass their request to the requester's k.
        getRequester().k(new Interface382Request(productCode, amount, chargingPID));
    }

    /**
     * Differs from requestInterface382 only by the four-argument constructor, which also receives
     * flag.
     */
    public void requestInterface382WithFlag(String productCode, int amount, String chargingPID, boolean flag){
        if (l()) {
            getView().showLoading();
        }
        getRequester().k(new Interface382Request(productCode,amount,chargingPID,flag));
    }

    public void requestInterface401(String billingPID) {
        if (l()) {
            getView().showLoading();
        }
        // AppSession's setSplitPaymentAgainFlag(false) is called before the request is sent, on every call, even when l() is
        // false.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSplitPaymentAgainFlag(false);
        // The second constructor argument is always false here.
        getRequester().l(new Interface401Request(billingPID, false));
    }

    public void requestInterface406() {
        if (l()) {
            getView().showLoading();
        }
        // The request takes no arguments, so every call builds an identical request.
        getRequester().m(new Interface406Request());
    }

    /**
     * Unlike most request methods, the 434, 470 and 656 variants never call showLoading on the view before
     * sending.
     */
    public void requestInterface434(int billingPID) {
        Interface434Request request = new Interface434Request(billingPID);
        getRequester().n(request);
    }

    /**
     * Each 434 overload chooses a different Interface434Request constructor: billing id alone,
     * billing and charging ids with an account, billing id with text, or billing id with two
     * strings. All four pass the request to the requester's n.
     */
    public void requestInterface434Detailed(int billingPID, int chargingPID, String account) {
        Interface434Request request = new Interface434Request(billingPID, chargingPID, account);
        getRequester().n(request);
    }

    public void requestInterface434ByText(int billingPID, String oshSladText) {
        Interface434Request request = new Interface434Request(billingPID, oshSladText);
        getRequester().n(request);
    }

    public void requestInterface434Full(int billingPID, String oshSlad, String HesNamActionDate) {
        Interface434Request request = new Interface434Request(billingPID, oshSlad, HesNamActionDate);
        getRequester().n(request);
    }

    /**
     * The single string goes into the request unchanged and is passed to the requester's o.
     */
    public void requestInterface470(String oshSlad) {
        Interface470Request request = new Interface470Request(oshSlad);
        getRequester().o(request);
    }

    public void requestInterface515(String chargingPID) {
        if (l()) {
            getView().showLoading();
        }
        // Shows loading when l() is true, then passes the charging id unchanged to the requester's
        // p.
        getRequester().p(new Interface515Request(chargingPID));
    }

    public void requestInterface516(String billingNum) {
        if (l()) {
            getView().showLoading();
        }
        // Same pattern as 515, with the billing number passed to q.
        getRequester().q(new Interface516Request(billingNum));
    }

    public void requestInterface517(String billPid) {
        if (l()) {
            getView().showLoading();
        }
        // Same pattern again, with the bill id passed to r.
        getRequester().r(new Interface517Request(billPid));
    }

    public void requestInterface656(String billingPID, String billingNum) {
        // Both strings go into the request in the order given, and no loading indicator is shown.
        Interface656Request request = new Interface656Request(billingPID, billingNum);
        getRequester().s(request);
    }

    /**
     * Callbacks the handlers invoke only after l() has returned true. Success callbacks receive
     * either the whole reply (354, 369, 382, 401, 406, 656) or a DO payload taken from getData()
     * or getDO() (434, 470, 515, 516, 517, 432).
     */
    public interface MainView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onInterface354Success(Interface354Response interface354Response);

        /**
         * Called from the presenter's hideLoading and from the 354 handler's error or redirect
         * path.
         */
        void hideLoading();

        void onInterface369Failure(BaseResponse.CR result);

        void onInterface369Success(Interface369Response interface369Response);

        void onInterface382Success(Interface382Response interface382Response);

        /**
         * Reached from the redirect paths of the 382 and 516 handlers.
         */
        void onLoginRequired(BaseResponse.CR result);

        void onInterface401Success(Interface401Response interface401Response);

        void onInterface406Success(Interface406Response interface406Response);

        /**
         * These DO-typed callbacks receive only the payload, so the view never sees the reply's
         * flags or result.
         */
        void onInterface434Success(Interface434Response.DO response);

        void onInterface470Success(Interface470Response.DO response);

        void onInterface515Success(Interface515Response.DO response);

        void onInterface516Success(Interface516Response.DO response);

        void onInterface515Failure(BaseResponse.CR result);

        void onInterface517Success(Interface517Response.DO response);

        /**
         * The shared redirect target for six handlers: 401, 434, 470, 517, 656 and 432.
         */
        void onServiceFailure(BaseResponse.CR result);

        void onInterface432Success(Interface432Response.DO response);

        void onInterface656Success(Interface656Response interface656Response);

    }
}
