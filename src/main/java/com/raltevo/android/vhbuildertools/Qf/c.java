package com.raltevo.android.vhbuildertools.Qf;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation_otp.QuickEntranceValidationOtpFragment;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.utils.DataSecure;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

import java.util.UUID;

/**
 * A screen fragment with a presenter. ScreenFactory builds the presenter for getPresenterScreen() under a flow id
 * kept across recreation; the fragment's view getPresenterView() is attached whenever the fragment becomes
 * active, marked inactive on pause, detached with the view hierarchy, and the presenter ends
 * with the fragment.
 */
public abstract class c extends BaseFragment2 {

    private static final String KEY_FLOW_ID = "saved_instance_key_presenter_flow_id";

    private b presenter;
    private String flowId;

    /**
     * The ScreenFactory screen of this fragment's presenter. A fragment that names none sends its
     * requests through the generic module (GenericResponseCache).
     */
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    /**
     * The view the presenter talks to: the screen itself unless it names another.
     */
    public b.b_2 getPresenterView() {
        return this;
    }

    /**
     * The presenter, built on first use.
     */
    public b getBasePresenter() {
        if (presenter == null) {
            if (flowId == null) {
                flowId = getClass().getSimpleName() + "_" + UUID.randomUUID();
            }
            presenter = ScreenFactory.createScreen(flowId, getPresenterScreen());
        }
        return presenter;
    }

    /** The generic request module of a screen whose own presenter is not one (see getGenericRequestCache). */
    private GenericResponseCache requestCache;

    /**
     * The presenter as the generic module's request cache: screens that keep getPresenterScreen() at
     * GENERIC_MODULE send their requests through it, with this fragment as the error listener.
     * A screen with a presenter of its own gets a generic module of its own for these requests.
     */
    public GenericResponseCache getGenericRequestCache() {
        if (getBasePresenter() instanceof GenericResponseCache) {
            return (GenericResponseCache) getBasePresenter();
        }
        if (requestCache == null) {
            requestCache = (GenericResponseCache) ScreenFactory.createScreen(flowId + "_requests", ScreenFactory.Screen.GENERIC_MODULE);
        }
        return requestCache;
    }

    /** The name the Kotlin screens use for {@link #getGenericRequestCache()}. */
    public GenericResponseCache getResponseCache() {
        return getGenericRequestCache();
    }

    /** The presenter, for subclasses that cast it to their own type: the same as getBasePresenter(). */
    public b getPresenterInternal() {
        return getBasePresenter();
    }

    /**
     * The presenter under its own type; subclasses narrow it.
     */
    public b getPresenter() {
        return getBasePresenter();
    }

    /**
     * The presenter screen that was opened under tag in the same drill-down container as from, or
     * null once it is gone. The login screens keep the tag of the screen that sent the user to them
     * (QuickEntranceValidationOtpFragment.ENTRANCE_FLOW_KEY) and continue it through continueAfterLogin.
     */
    public static c findByTag(String tag, Fragment from) {
        Fragment fragment = from.getParentFragmentManager().findFragmentByTag(tag);
        return fragment instanceof c ? (c) fragment : null;
    }

    /**
     * The session check (373) answered: without a session the user logs in first, with one the
     * screen continues at once.
     */
    public void onSessionChecked(Interface373Response.Gen gen) {
        if (!gen.isSession()) {
            openLoginWithOtp();
        } else {
            continueAfterLogin();
        }
    }

    /**
     * The session check before a protected action (interface 373 with the action's process
     * name): its answer goes to onSessionChecked, so without a session the user logs in first, and the screen
     * continues in continueAfterLogin.
     */
    public void checkSession(String process) {
        LoadingIndicator.show(getActivity());
        getGenericRequestCache().sendRequest(new com.elvevo.app.models.requests.Interface373Request(process), InterfaceId.INTERFACE_373,
                Interface373Response.class, (response, id) -> {
                    LoadingIndicator.dismiss();
                    onSessionChecked(response.getDO().getGen());
                }, this);
    }

    /**
     * Login for a weak session, offering the SMS code entry; the screen continues in continueAfterLogin once the
     * user is in.
     */
    public void openLoginWithOtp() {
        openLogin(true);
    }

    /**
     * Asks for the password in the login popup; showOtp is whether the popup offers the SMS code
     * entry (222: the identification screen, which continues this screen by its tag). The answer
     * logs in (305) through this screen's request cache and the screen continues: 122 the typed
     * password (kept for fingerprint login), 522 the password that fingerprint login stored,
     * encrypted.
     */
    public void openLogin(boolean showOtp) {
        getBaseActivity().showLoginPasswordPopup(new LoginPasswordListener() {
            @Override
            public void onPasswordResult(int id, String payload) {
                switch (id) {
                    case 222:
                        openFragment(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, flowArgs());
                        break;
                    case 122:
                        SecureSessionManager.getInstance().setPayloadWithFingerprint(payload, false);
                        login(payload, false);
                        break;
                    case 522:
                        login(payload, true);
                        break;
                }
            }
        }, true, showOtp);
    }

    /** The code of the action this screen continues in continueAfterLogin (set by openLoginForAction and setPendingActionCode). */
    private int pendingActionCode;

    /**
     * The action with this code needs a login first: the code is kept and the login opens (as
     * openLoginWithOtp); the screen continues the action in continueAfterLogin once the user is in.
     */
    public void openLoginForAction(int actionCode) {
        pendingActionCode = actionCode;
        openLoginWithOtp();
    }

    /** The action with this code runs at once, the user being in: the code is kept as the current one. */
    public void setPendingActionCode(int actionCode) {
        pendingActionCode = actionCode;
    }

    /** The code openLoginForAction or setPendingActionCode kept for the action in progress. */
    public int getPendingActionCode() {
        return pendingActionCode;
    }

    /** The server asked for a new login: it happens here and the screen continues afterwards. */
    @Override
    public void setOtpRequired(boolean otpRequired) {
        openLogin(otpRequired);
    }

    private Bundle flowArgs() {
        Bundle args = new Bundle();
        args.putString(QuickEntranceValidationOtpFragment.ENTRANCE_FLOW_KEY, getTag());
        return args;
    }

    /** The screen waiting for the session check or login to continue its action (see registerSessionFlow). */
    private SessionFlowListener flowListener;

    /**
     * Registers the screen whose action waits for a session check or login: it keeps its form now
     * (saveFormState) and goes on with it (continueWithSavedForm) once the login here succeeds.
     */
    public void registerSessionFlow(SessionFlowListener listener) {
        flowListener = listener;
        listener.saveFormState();
    }

    /** After a login: the registered screen goes on with its kept form, any other continues in continueAfterLogin. */
    private void continueFlow() {
        SessionFlowListener listener = flowListener;
        flowListener = null;
        if (listener != null) {
            listener.continueWithSavedForm();
        } else {
            continueAfterLogin();
        }
    }

    /**
     * The login (305) of the user whose name the last login stored, with the popup's password. A
     * push or link that led to the popup is dispatched after it, as after every login
     * (NavigationManager.handleLoginSuccessContinue); otherwise the screen continues.
     */
    private void login(String payload, final boolean encrypted) {
        LoadingIndicator.show(getActivity());
        String userName = DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY);
        getGenericRequestCache().sendRequest(new Interface305Request(userName, payload, 0, encrypted, false, false), InterfaceId.INTERFACE_305, Interface305Response.class, new GenericResponseCache.GenericResultCallback<Interface305Response>() {
            @Override
            public void onResult(Interface305Response response, InterfaceId interfaceId) {
                if (response.getData().getUserInfo().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    NavigationManager.getExistingInstance().saveGenData(response.getData());
                    LoadingIndicator.dismiss();
                    if (InterceptorService.isInitiatedExternally()) {
                        NavigationManager.getExistingInstance().handleLoginSuccessContinue(c.this, response.getData());
                    } else {
                        continueFlow();
                    }
                } else {
                    LoadingIndicator.dismiss();
                    if (response.getData().getUserInfo().getMsg() != null) {
                        DialogManager.getInstance().showToast(response.getData().getUserInfo().getMsg());
                    }
                }
            }
        }, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored first: the screen's own pa hook (run by super.onCreate) may already use the presenter.
        if (savedInstanceState != null) {
            flowId = savedInstanceState.getString(KEY_FLOW_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FLOW_ID, flowId);
    }

    @Override
    public void onActiveChanged(boolean hasViewBeenCreated) {
        super.onActiveChanged(hasViewBeenCreated);
        if (getBasePresenter().getAttachedView() != getPresenterView()) {
            getBasePresenter().attachView(getPresenterView());
        } else {
            getBasePresenter().setPaused(false);
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.setPaused(true);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (requestCache != null) {
            requestCache.destroy();
            requestCache = null;
        }
        super.onDestroy();
    }

    /** The loader this screen's request showed goes: the same as hideLoader. */
    public void hideLoading() {
        hideLoader();
    }

    /**
     * The toolbar state of this screen, under the name the com-admin screen uses: the same as
     * setToolbarStyle (the bit mask MainActivity.applyToolBarFlags decodes).
     */
    public void setSelectedTab(int tab) {
        setToolbarStyle(tab);
    }
}
