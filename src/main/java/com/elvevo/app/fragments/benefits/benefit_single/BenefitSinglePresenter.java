/*
 * Sends benefit requests through a BenefitSingleController and turns the controller's responses
 * into calls on the attached BenefitSingleView. Each send or load method shows loading when l() is
 * true and builds one request. The matching handler passes successful responses to the view's
 * loaded callback and the rest to onRequestFailed; the 111 handler is the exception.
 * loadNearbyBenefits is guarded by requestPending, which stays set until resetRequestPending is
 * called, and loadBenefitDetails stores a fragment and a history entry that are handed back to the
 * view with the 114 result.
 */
package com.elvevo.app.fragments.benefits.benefit_single;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.benefits6.BenefitSingleController;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface116Request;
import com.elvevo.app.models.requests.Interface117Request;
import com.elvevo.app.models.requests.Interface118Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface687Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface116Response;
import com.elvevo.app.models.response.Interface117Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface687Response;

/**
 * Each response handler delivers to the view only when l() is true. Otherwise it stores the
 * response in its field, and replayPendingResponses(false) later replays it.
 */
public class BenefitSinglePresenter extends b {
    /**
     * loadNearbyBenefits sets this, and onInterface111Success sets it again. Only
     * resetRequestPending clears it, so a second nearby load is ignored until then.
     */
    boolean requestPending = false;
    /**
     * Each of these stays null except while it holds an undelivered response. The handlers and the
     * replay set it back to null.
     */
    private Interface111Response interface111Response;
    private Interface114Response interface114Response;
    private Interface116Response interface116Response;
    private Interface117Response interface117Response;
    private Interface118Response interface118Response;
    private Interface434Response interface434Response;
    private Interface687Response interface687Response;
    /**
     * Held only to be passed back unchanged with the 114 result. A later loadBenefitDetails call
     * overwrites it, and benefitHistory too.
     */
    private Fragment fragmentManager;
    private DO115.BenefitHistory benefitHistory;

    public BenefitSinglePresenter(String tag) {
        super(tag);
    }

    /**
     * A response counts as success when it is neither a system error nor a redirect.
     */
    public void onInterface434Response(Interface434Response interface434Response) {
        if (l()) {
            this.interface434Response = null;
            if (!interface434Response.isSystemError() && !interface434Response.isRedirect()) {
                getBenefitView().onInterface434Loaded(interface434Response);
            } else getBenefitView().onRequestFailed(interface434Response.getResult());
        } else this.interface434Response = interface434Response;
    }

    public void onInterface687Response(Interface687Response interface687) {
        if (l()) {
            this.interface687Response = null;
            // Success here needs a DO with a non-null result and no redirect. The system-error
            // flag is not checked.
            if (interface687.getDO() != null && interface687.getDO().getResult() != null && !interface687.isRedirect()) {
                getBenefitView().onInterface687Loaded(interface687);
            } else getBenefitView().onRequestFailed(interface687.getResult());
        } else this.interface687Response = interface687;
    }

    /**
     * Logs the analytics event and marks the request pending before sending, so a repeat call
     * while waiting returns at once. The request carries the category plus the session's total
     * amount and total limit.
     */
    public void loadNearbyBenefits(int category, int discount) {
        if (requestPending) return;
        EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.single_benefit_loaction_encourag_approved_category, R.string.single_benefit_loaction_encourag_approved_action, R.string.single_benefit_loaction_encourag_approved_lable);
        requestPending = true;
        if (l()) getBenefitView().showLoading();
        double totalAmount = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount();
        double totalLimit = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit();
        getBenefitController().requestInterface111(new Interface111Request(category, totalAmount, totalLimit));
    }

    /**
     * Each call replaces the stored fragment and history, so with overlapping calls the 114
     * response is paired with the most recent values.
     */
    public void loadBenefitDetails(int type, double longitude, double latitude, int distance, int pagination, String search, Fragment fragmentManager, DO115.BenefitHistory benefitHistory) {
        this.benefitHistory = benefitHistory;
        this.fragmentManager = fragmentManager;

        if (l()) getBenefitView().showLoading();
        getBenefitController().requestInterface114(new Interface114Request(type, longitude, latitude, distance, pagination, search));
    }

    public void sendInterface116Request(String email, int benefitId, String benefitDescription, String longitude, String latitude, String description, String voucher, String address) {
        if (l()) getBenefitView().showLoading();
        getBenefitController().requestInterface116(new Interface116Request(email, benefitId, benefitDescription, longitude, latitude, description, voucher, address));
    }

    public void sendInterface117Request(String email) {
        if (l()) getBenefitView().showLoading();
        getBenefitController().requestInterface117(new Interface117Request(email));
    }

    public void sendInterface118Request(String benefitId) {
        if (l()) getBenefitView().showLoading();
        getBenefitController().requestInterface118(new Interface118Request(benefitId));
    }

    public void sendInterface434Request(String userId) {
        if (l()) getBenefitView().showLoading();
        // The first argument is a fixed value, passed unchanged along with the user id.
        getBenefitController().requestInterface434(new Interface434Request(42, userId));
    }

    public void sendInterface687Request(int benefitCode, String urlImageCode) {
        if (l()) getBenefitView().showLoading();
        getBenefitController().requestInterface687(new Interface687Request(benefitCode, urlImageCode));
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_FRAGMENT;
    }

    /**
     * Does nothing when z is true. Stored responses are replayed in a fixed order (116, 117, 118,
     * 111, 114, 434, 687), not in arrival order. Each field is cleared after its handler runs, so
     * a stored response is handed on at most once.
     */
    @Override
    protected void replayPendingResponses(boolean z) {
        if (!z) {
            if (this.interface116Response != null) {
                onInterface116Success(this.interface116Response);
                this.interface116Response = null;
            }
            if (this.interface117Response != null) {
                onInterface117Success(this.interface117Response);
                this.interface117Response = null;
            }
            if (this.interface118Response != null) {
                onInterface118Success(this.interface118Response);
                this.interface118Response = null;
            }
            if (this.interface111Response != null) {
                onInterface111Success(this.interface111Response);
                this.interface111Response = null;
            }
            if (this.interface114Response != null) {
                onInterface114Success(this.interface114Response);
                this.interface114Response = null;
            }
            if (this.interface434Response != null) {
                onInterface434Response(this.interface434Response);
                this.interface434Response = null;
            }
            if (this.interface687Response != null) {
                onInterface687Response(this.interface687Response);
                this.interface687Response = null;
            }
        }
    }

    public void resetRequestPending() {
        requestPending = false;
    }

    protected BenefitSingleController getBenefitController() {
        // Casts the request module. This presenter's createRequestModule returns a
        // BenefitSingleController.
        return (BenefitSingleController) getRequestModule();
    }

    protected BenefitSingleView getBenefitView() {
        // The attached view must implement BenefitSingleView, or this cast throws.
        return (BenefitSingleView) getAttachedView();
    }

    @Override
    protected BenefitSingleController createRequestModule() {
        return new BenefitSingleController(this);
    }

    public interface BenefitSingleView extends b.b_2 {
        void onInterface114Loaded(Interface114Response interfaceResponse148, Fragment fragmentManager, DO115.BenefitHistory benefitHistory);

        void onInterface117Loaded(Interface117Response interfaceResponse117);

        void onInterface111Loaded(Interface111Response interface111Response);

        void onRequestFailed(BaseResponse.CR resultCode);

        void onInterface116Loaded(Interface116Response interfaceResponse116);

        void onInterface687Loaded(Interface687Response interface687);

        void onInterface434Loaded(Interface434Response interface434);

        void onInterface118Loaded(Interface118Response interfaceResponse118);
    }

    /**
     * Unlike the other handlers, this one calls onInterface111Loaded for failed responses too. A
     * response with no system error, no redirect and a non-null DO is first also passed to
     * re.b.f().i. requestPending is set on arrival, whether the response is delivered or stored.
     */
    public void onInterface111Success(Interface111Response interface111response) {
        this.requestPending = true;
        App.logDebug("onInterface111Success interfaceData module");
        if (l()) {
            this.interface111Response = null;
            if (!interface111response.isSystemError() && !interface111response.isRedirect() && interface111response.getDO() != null) {
                com.raltevo.android.vhbuildertools.re.b.f().i(interface111response);
            }
            getBenefitView().onInterface111Loaded(interface111response);
        } else this.interface111Response = interface111response;
    }

    /**
     * Passes back the fragment and history saved by loadBenefitDetails along with the response.
     */
    public void onInterface114Success(Interface114Response interface114Response) {
        if (l()) {
            this.interface114Response = null;
            if (!interface114Response.isSystemError() && !interface114Response.isRedirect()) {
                getBenefitView().onInterface114Loaded(interface114Response, this.fragmentManager, this.benefitHistory);
            } else getBenefitView().onRequestFailed(interface114Response.getResult());
        } else {
            this.interface114Response = interface114Response;
        }

    }

    public void onInterface116Success(Interface116Response interface116response) {
        if (l()) {
            this.interface116Response = null;
            if (!interface116response.isSystemError() && !interface116response.isRedirect()) {
                getBenefitView().onInterface116Loaded(interface116response);
            } else getBenefitView().onRequestFailed(interface116response.getResult());
        } else {
            this.interface116Response = interface116response;
        }

    }

    public void onInterface117Success(Interface117Response interface117Response) {
        if (l()) {
            this.interface117Response = null;
            if (!interface117Response.isSystemError() && !interface117Response.isRedirect()) {
                getBenefitView().onInterface117Loaded(interface117Response);
            } else getBenefitView().onRequestFailed(interface117Response.getResult());
        } else {
            this.interface117Response = interface117Response;
        }

    }

    public void onInterface118Success(Interface118Response interface118response) {
        if (l()) {
            this.interface118Response = null;
            if (!interface118response.isSystemError() && !interface118response.isRedirect()) {
                getBenefitView().onInterface118Loaded(interface118response);
            } else getBenefitView().onRequestFailed(interface118response.getResult());
        } else {
            this.interface118Response = interface118response;
        }

    }
}
