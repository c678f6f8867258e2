/*
 * Presenter for the points conversion screen: it sends four kinds of request (balance, convert,
 * options, confirm) through the ConvertPointsRequester model and routes each response to the view.
 * While l() is false, each deliver method parks its response in a field for that kind, and
 * replayPendingResponses(false) later sends the parked responses back through the same deliver
 * methods. Three index fields are plain stored integers with getters and setters.
 */
package com.elvevo.app.fragments.customer_service.convert_points;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface314Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface314Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface406Response;

public class ConvertPointsPresenter extends b {
    /**
     * One slot for each kind of response: a newer response of a kind that arrives while l() is
     * false overwrites the older parked one, and a delivery while l() is true clears the slot.
     */
    private Interface313Response balanceResponse;
    private Interface314Response convertResponse;
    private Interface372Response optionsResponse;
    private Interface406Response confirmResponse;
    /**
     * The three indexes start at -1 and are only stored and read back here; no range is checked
     * when they are set.
     */
    private int firstIndex = -1;
    private int secondIndex = -1;
    private int thirdIndex = -1;


    /**
     * containerId goes straight to b; this class keeps no other constructor state.
     */
    public ConvertPointsPresenter(String containerId) {
        super(containerId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.CONVERT_POINTS;
    }

    // Hands over responses that were held back while l() was false.
    @Override
    protected void replayPendingResponses(boolean active) {
        // Replay runs only when the flag is false. The order is fixed as balance, convert,
        // options, confirm, so when several responses are parked the view gets them in that order,
        // whatever order they arrived in.
        if (!active) {
            if (this.balanceResponse != null) {
                deliverBalanceResponse(this.balanceResponse);
                this.balanceResponse = null;
            }
            if (this.convertResponse != null) {
                deliverConvertResponse(this.convertResponse);
                this.convertResponse = null;
            }
            if (this.optionsResponse != null) {
                deliverOptionsResponse(this.optionsResponse);
                this.optionsResponse = null;
            }
            if (this.confirmResponse != null) {
                deliverConfirmResponse(this.confirmResponse);
                this.confirmResponse = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.n7.ConvertPointsRequester createRequestModule() {
        return new com.raltevo.android.vhbuildertools.n7.ConvertPointsRequester(this);
    }

    protected com.raltevo.android.vhbuildertools.n7.ConvertPointsRequester getModel() {
        return (com.raltevo.android.vhbuildertools.n7.ConvertPointsRequester) getRequestModule();
    }

    protected ConvertPointsView getView() {
        return (ConvertPointsView) getAttachedView();
    }

    /**
     * The deliver methods call these view methods only while l() is true and park the responses
     * otherwise.
     */
    public interface ConvertPointsView extends b.b_2 {
        void showBalance(Interface313Response.DO payload);

        void showConvertResult(Interface314Response.DO payload);

        void showOptions(Interface372Response response);

        void showConfirmData(Interface406Response.DO payload);

        void showError(BaseResponse.CR result);
    }

    /**
     * Every request method calls showLoading() only when l() is true, but always passes the request to the
     * model.
     */
    public void requestBalance(int cardNumberId) {
        if (l()) {
            getView().showLoading();
        }
        getModel().sendInterface313(new Interface313Request(cardNumberId));
    }

    /**
     * pointsToConvert and confirmationCode go into Interface314Request as given; nothing here
     * checks them.
     */
    public void convertPoints(int cardNumberidntifier, int pointsStructureId, String pointsToConvert, String confirmationCode) {
        if (l()) {
            getView().showLoading();
        }
        getModel().sendInterface314(new Interface314Request(cardNumberidntifier, pointsStructureId, pointsToConvert, confirmationCode));
    }

    public void requestOptions(int selectedOption) {
        if (l()) {
            getView().showLoading();
        }
        getModel().sendInterface372(new Interface372Request(selectedOption));
    }

    /**
     * Interface406Request is built with no arguments, so the confirm request carries nothing from
     * this presenter.
     */
    public void requestConfirm() {
        if (l()) {
            getView().showLoading();
        }
        getModel().sendInterface406(new Interface406Request());
    }

    /**
     * A system error goes to ErrorDialogHandler.getInstance().showResponseError() with false and skips the view. A redirect shows its result
     * through showError. Anything else shows the payload. The other deliver methods follow the
     * same rule.
     */
    public void deliverBalanceResponse(Interface313Response response) {
        if (l()) {
            // Clearing the slot first means a response that was parked and is now delivered
            // directly does not stay queued for a later replay.
            this.balanceResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().showBalance(response.getPayload());
            }
        } else {
            this.balanceResponse = response;
        }
    }

    public void deliverConvertResponse(Interface314Response response) {
        if (l()) {
            this.convertResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().showConvertResult(response.getData());
            }
        } else {
            this.convertResponse = response;
        }
    }

    public void deliverOptionsResponse(Interface372Response response) {
        if (l()) {
            this.optionsResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                // Unlike the other deliver methods, a successful options response is passed to
                // showOptions whole rather than as its payload.
                getView().showOptions(response);
            }
        } else {
            this.optionsResponse = response;
        }
    }

    /**
     * The setters accept any int, including -1, which is the starting value.
     */
    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public void setThirdIndex(int thirdIndex) {
        this.thirdIndex = thirdIndex;
    }

    /**
     * The getters return -1 until the matching setter has been called.
     */
    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public int getThirdIndex() {
        return thirdIndex;
    }

    /**
     * Routes the same way as deliverBalanceResponse; on success showConfirmData receives
     * getPayload(), while the convert path uses getData().
     */
    public void deliverConfirmResponse(Interface406Response response) {
        if (l()) {
            this.confirmResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().showConfirmData(response.getPayload());
            }
        } else {
            this.confirmResponse = response;
        }
    }


}
