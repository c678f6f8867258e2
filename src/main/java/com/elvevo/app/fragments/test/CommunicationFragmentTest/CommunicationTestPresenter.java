/*
 * Runs a test screen that fires single backend requests and reports how each one turns out to a
 * view. Each sendInterfaceNNNRequest builds a request object and passes it to the request manager
 * from getRequestManager. It first asks the view to show loading, but only when l() returns true.
 * The matching handleInterfaceNNNResponse sorts the reply into a success callback, an error
 * dialog, or an inline error on the view. On success, the 300, 318, 363 and 364 handlers also
 * write into the shared AppSession singleton. The 318 and 364 handlers write the same session
 * slot, so the later of those two successes decides what the session holds.
 */
package com.elvevo.app.fragments.test.CommunicationFragmentTest;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.enums.RegisterType;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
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
import com.elvevo.app.models.response.BaseResponse;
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
 * The superclass supplies the inherited getRequestModule, getAttachedView and l() used throughout.
 * This class adds createRequestModule and getScreen as overrides, a typed view interface, and one
 * send and one handle method per request kind.
 */
public class CommunicationTestPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * The screen name is only forwarded to the superclass constructor. This class declares no
     * fields, so all its state sits in the superclass or in AppSession.
     */
    public CommunicationTestPresenter(String screenName) {
        super(screenName);
    }

    /**
     * Narrows the inherited module to the concrete manager type, whose requestInterfaceNNN methods
     * every send method calls. The cast holds when the inherited module is the one
     * createRequestModule builds; a module of any other type makes it throw ClassCastException on
     * the first send.
     */
    protected com.raltevo.android.vhbuildertools.communicationtest.CommunicationTestPresenter getRequestManager() {
        return (com.raltevo.android.vhbuildertools.communicationtest.CommunicationTestPresenter) getRequestModule();
    }

    /**
     * The cast requires the attached view to implement CommunicationTestView. Call it only after
     * l() has returned true, as every method here does.
     */
    protected CommunicationTestView getView() {
        return (CommunicationTestView) getAttachedView();
    }

    /**
     * The manager class has the same simple name as this presenter but sits in another package.
     * Both the return type and the constructor call are therefore written fully qualified, because
     * an import would clash with this class's own name.
     */
    @Override
    protected com.raltevo.android.vhbuildertools.communicationtest.CommunicationTestPresenter createRequestModule() {
        // Each call builds a fresh manager with this presenter instance as its constructor
        // argument.
        return new com.raltevo.android.vhbuildertools.communicationtest.CommunicationTestPresenter(this);
    }

    /**
     * Each handle method calls at most one of these per reply: a success callback, or showError
     * for a redirect. A system error goes to ErrorDialogHandler instead and calls nothing on this
     * interface.
     */
    public interface CommunicationTestView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        /**
         * Success callbacks here take no arguments. Reply data reaches the view only through what
         * a handler stored in AppSession, or through the 363 callback, which gets the response
         * itself.
         */
        void onInterface103Success();

        /**
         * Runs only after the full 300 reply has been stored with AppSession.setSplashResponse, so
         * the session already holds it when this is called.
         */
        void onInterface300Success();

        void onInterface301Success();

        void onInterface305Success();

        /**
         * Runs after the getDO() part of the 318 reply is in AppSession's 318 slot.
         */
        void onInterface318Success();

        void onInterface319Success();

        void onInterface338Success();

        void onInterface328Success();

        /**
         * Runs after handleInterface364Response has put the 364 payment list into the same session
         * slot that the 318 handler uses.
         */
        void onInterface364Success();

        void onInterface329Success();

        void onInterface330Success();

        void onInterface331Success();

        void onInterface332Success();

        void onInterface333Success();

        void onInterface334Success();

        void onInterface335Success();

        void onInterface345Success();

        void onInterface362Success();

        /**
         * The only callback that gets the response itself. By the time it runs, the handler has
         * already stored the contact list part of that response in AppSession.
         */
        void onInterface363Success(Interface363Response response);

        void onInterface365Success();

        void onInterface371Success();

        void onInterface370Success();

        void onInterface327Success();

        void onInterface372Success();

        /**
         * Receives the result of a reply flagged as a redirect but not as a system error. Replies
         * flagged as system errors never reach here, because they are shown through the dialog
         * handler.
         */
        void showError(BaseResponse.CR result);

        /** A step of the test flow was passed over without a request. */
        void onStepSkipped();
    }

    /**
     * Every handle method follows the same rules. If no view is attached, the response is dropped
     * with no callback, dialog or session update. Success requires both isSystemError() and
     * isRedirect() to be false.
     */
    public void handleInterface103Response(Interface103Response response) {
        // When l() returns false, the whole body is skipped. Nothing is shown, and the reply is
        // simply discarded by this method.
        if (l()) {
            // Example trace. isSystemError false and isRedirect false leads to
            // onInterface103Success. isSystemError false and isRedirect true leads to showError.
            // isSystemError true leads to the dialog whatever isRedirect says.
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface103Success();
            } else {
                // This test comes before the redirect case, so a reply flagged both ways shows
                // only the dialog and never reaches the view.
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface300Response(Interface300Response response) {
        // Same three-way split as the 103 handler, with a session write added on the success path.
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                // The whole reply object is stored, not a part of it. The store happens before the
                // callback, so the session already holds this reply when onInterface300Success
                // runs.
                AppSession.getInstance().setSplashResponse(response);
                getView().onInterface300Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * No session write here; only the success callback differs from the 103 handler.
     */
    public void handleInterface301Response(Interface301Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface301Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface305Response(Interface305Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface305Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface318Response(Interface318Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                // Writes getDO() into the same session slot that handleInterface364Response
                // writes. Whichever of the two succeeds later replaces the value left by the
                // other.
                AppSession.getInstance().setDl318Response(response.getDO());
                getView().onInterface318Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface319Response(Interface319Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface319Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Plain routing with no session write, like the 103 handler.
     */
    public void handleInterface327Response(Interface327Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface327Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface328Response(Interface328Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface328Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface329Response(Interface329Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface329Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Identical in shape to the 103 handler. A change to the error rules has to be repeated in
     * every handle method, because none of them share a helper.
     */
    public void handleInterface330Response(Interface330Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface330Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface331Response(Interface331Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface331Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface332Response(Interface332Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface332Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface333Response(Interface333Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface333Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface334Response(Interface334Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface334Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface335Response(Interface335Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface335Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Routes a 338 reply the same way as the others, using onInterface338Success.
     */
    public void handleInterface338Response(Interface338Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface338Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface345Response(Interface345Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface345Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface362Response(Interface362Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface362Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface363Response(Interface363Response response) {
        // Same guard and three-way split. Unlike the others, the success path passes the reply on
        // to the view as well as storing part of it.
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                // Only the contact list from the reply is kept in the session, while the callback
                // below still receives the whole response.
                AppSession.getInstance().setDl363Response(response.getContactListResponse());
                getView().onInterface363Success(response);
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface364Response(Interface364Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                // This overwrites whatever handleInterface318Response stored earlier.
                AppSession.getInstance().setDl318Response(response.getData().getPaymentListResponse());
                // At this point the 318 slot in AppSession holds the 364 payment list, not a 318
                // reply.
                getView().onInterface364Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Plain routing with no session write.
     */
    public void handleInterface365Response(Interface365Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface365Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface370Response(Interface370Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface370Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void handleInterface371Response(Interface371Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface371Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Last of the handlers. Like every other one, it shows the dialog for a system error and an
     * inline error for a redirect.
     */
    public void handleInterface372Response(Interface372Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onInterface372Success();
            } else {
                if (response.isSystemError()) {
                    // Show Error Dialog
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Show Inline Error
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /********************** DL 103 START *********************/

    public void sendInterface103Request(String deviceInfo) {
        // Only the loading indicator depends on l(). The request on the next line goes out either
        // way, so a request can be sent with no view attached; if l() is still false when the
        // reply arrives, the handler discards it.
        if (l()) {
            getView().showLoading();
        }
        // The one caller value, deviceInfo, is passed through unchanged as the only request
        // argument.
        getRequestManager().requestInterface103(new Interface103Request(deviceInfo));
    }

    /********************** DL 300 START *********************/

    public void sendInterface300Request() {
        if (l()) {
            getView().showLoading();
        }
        // All three arguments are fixed literals, so each call sends the same request content.
        getRequestManager().requestInterface300(new Interface300Request(false, "testing", false));
    }

    /********************** DL 301 START *********************/

    public void sendInterface301Request() {
        if (l()) {
            getView().showLoading();
        }
        getRequestManager().requestInterface301(new Interface301Request());
    }

    /********************** DL 305 START *********************/

    public void sendInterface305Request() {
        if (l()) {
            getView().showLoading();
        }
        // The request is built from empty strings, a zero and three false flags, none of them
        // taken from a caller.
        getRequestManager().requestInterface305(new Interface305Request("", "", 0, false, false, false));
    }

    /********************** DL 318 START *********************/

    public void sendInterface318Request() {
        if (l()) {
            getView().showLoading();
        }
        // Both arguments are fixed at zero.
        getRequestManager().requestInterface318(new Interface318Request(0, 0));
    }

    /********************** DL 319 START *********************/

    public void sendInterface319Request() {
        if (l()) {
            getView().showLoading();
        }
        getRequestManager().requestInterface319(new Interface319Request());
    }

    /********************** DL327 START **********************/

    public void sendInterface327Request() {
        if (l()) {
            getView().showLoading();
        }
        // Every argument is a fixed literal, apart from the DocumentType.IdNumber constant, so the
        // same request is sent each time.
        getRequestManager().requestInterface327(new Interface327Request(DocumentType.IdNumber, 123456789, "eMail", "cNum", "cardExpDate", "cvv"));
    }

    /********************** DL328 START **********************/

    public void sendInterface328Request() {
        if (l()) {
            getView().showLoading();
        }
        getRequestManager().requestInterface328(new Interface328Request("1234"));
    }

    /********************** DL329 START **********************/

    public void sendInterface329Request(String dateOfBirth, String dateOfDeathError, boolean ignoreDodIsBeforeDobError) {
        if (l()) {
            getView().showLoading();
        }
        // The three caller values are forwarded in the order they are received.
        getRequestManager().requestInterface329(new Interface329Request(dateOfBirth, dateOfDeathError, ignoreDodIsBeforeDobError));
    }

    /********************** DL330 START **********************/

    public void sendInterface330Request(AccountEvent accountEvent, String value, String paymentReference, int paymentValue, int requestAmount, boolean saveAccount, boolean autoRenewal, boolean cachedWallet, int walletActionId) {
        if (l()) {
            getView().showLoading();
        }
        // Nine caller values go through in order, and a literal false is inserted between
        // cachedWallet and walletActionId. If the request constructor changes, that fixed position
        // has to be kept in step.
        getRequestManager().requestInterface330(new Interface330Request(accountEvent, value, paymentReference, paymentValue, requestAmount, saveAccount, autoRenewal, cachedWallet, false, walletActionId));
    }

    /********************** DL331 START **********************/

    public void sendInterface331Request(int linkedAccountID, String cardHolderName, String creditCardNumber, String expDate, DocumentType cardType, int walletActionId) {
        if (l()) {
            getView().showLoading();
        }
        // A literal false is appended after walletActionId as the request's last argument.
        getRequestManager().requestInterface331(new Interface331Request(cardHolderName, creditCardNumber, expDate, cardType, walletActionId, false));
    }

    /********************** DL332 START **********************/

    public void sendInterface332Request(String cardType, RecoverySendType lastActionRequestId, String cardHolderName, String creditCardNumber) {
        if (l()) {
            getView().showLoading();
        }
        // All four parameters are forwarded in the order received.
        getRequestManager().requestInterface332(new Interface332Request(cardType, lastActionRequestId, cardHolderName, creditCardNumber));
    }

    /********************** DL333 START **********************/

    public void sendInterface333Request() {
        if (l()) {
            getView().showLoading();
        }
        // Uses the literal string and a true flag, so every call sends the same content.
        getRequestManager().requestInterface333(new Interface333Request("test", true));
    }

    /********************** DL334 START **********************/

    public void sendInterface334Request(RegisterType address) {
        if (l()) {
            getView().showLoading();
        }
        // The RegisterType value is forwarded unchanged as the only request argument.
        getRequestManager().requestInterface334(new Interface334Request(address));
    }

    /********************** DL335 START **********************/

    public void sendInterface335Request() {
        if (l()) {
            getView().showLoading();
        }
        // Both string arguments are fixed literals.
        getRequestManager().requestInterface335(new Interface335Request("pas", "pas2"));
    }

    /********************** DL345 START **********************/

    public void sendInterface345Request(String paymentref,AccountEvent accountEvent) {
        if (l()) {
            getView().showLoading();
        }
        // The two caller values come first, then a literal 0 as the third argument.
        getRequestManager().requestInterface345(new Interface345Request(paymentref, accountEvent, 0));
    }

    /********************** DL362 START **********************/

    public void sendInterface362Request() {
        if (l()) {
            getView().showLoading();
        }
        // The only argument is the literal 38, so the same request is sent on every call.
        getRequestManager().requestInterface362(new Interface362Request(38));
    }

    /********************** DL364 START **********************/

    public void sendInterface364Request() {
        if (l()) {
            getView().showLoading();
        }
        // Uses a literal 0 as the only argument.
        getRequestManager().requestInterface364(new Interface364Request(0));
    }

    /********************** DL365 START **********************/

    public void sendInterface365Request() {
        if (l()) {
            getView().showLoading();
        }
        // Uses a literal 0 as the only argument, the same shape as the 364 request above.
        getRequestManager().requestInterface365(new Interface365Request(0));
    }

    /********************** DL370 START **********************/

    public void sendInterface370Request(int walletActionItemId, int dueAmount) {
        if (l()) {
            getView().showLoading();
        }
        // Both caller ints are forwarded in order.
        getRequestManager().requestInterface370(new Interface370Request(walletActionItemId, dueAmount));
    }

    /********************** DL371 START **********************/

    public void sendInterface371Request(String referenceNumber,boolean isReference,boolean isForward) {
        if (l()) {
            getView().showLoading();
        }
        // The request is built with its no-argument constructor.
        getRequestManager().requestInterface371(new Interface371Request());
    }

    /********************** DL372 START **********************/

    public void sendInterface372Request(int type) {
        if (l()) {
            getView().showLoading();
        }
        // The caller's type value is forwarded unchanged as the only argument.
        getRequestManager().requestInterface372(new Interface372Request(type));
    }

    @Override
    public Screen getScreen() {
        // Returns the COMMUNICATION_TEST constant from ScreenFactory.Screen as the identity of
        // this presenter's screen.
        return Screen.COMMUNICATION_TEST;
    }

}
