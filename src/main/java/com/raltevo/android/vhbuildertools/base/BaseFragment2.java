package com.raltevo.android.vhbuildertools.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.elvevo.app.models.response.BaseResponse;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;

/**
 * The screen fragment: a PermissionFragment that MainActivity can hold as its toolbar cancel
 * handler (setPendingDialogAndFlags) and that the login flow shows its dialogs from.
 */
public class BaseFragment2 extends PermissionFragment implements GenericResponseCache.GenericResponseListener,
        com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    /** Dialogs opened for this screen are attached to its activity. */
    public Context getDialogContext() {
        return getActivity();
    }

    /** The activity's fragment manager, or null once the fragment is detached. */
    public FragmentManager getHostFragmentManager() {
        return getActivity() != null ? getActivity().getSupportFragmentManager() : null;
    }

    private GenericResponseCache baseRequestCache;

    /**
     * This screen's request sender, made on first use and named after the screen; screens send
     * their own requests through it with a result callback and themselves as the listener.
     */
    public GenericResponseCache getBaseRequestCache() {
        if (baseRequestCache == null) {
            baseRequestCache = new GenericResponseCache(getClass().getSimpleName());
        }
        return baseRequestCache;
    }

    /** The request sender screens override to name their own type of it. */
    public GenericResponseCache getRequestCache() {
        return getBaseRequestCache();
    }

    /** The same as getRequestCache (presenter screens, Qf.c, give their presenter's cache). */
    public GenericResponseCache getResponseCache() {
        return getRequestCache();
    }

    /** Leaves this screen, the same way as the toolbar back does. */
    public void closeScreen() {
        closeFragment();
    }

    /**
     * After a login finished on this screen: the loader goes and the screen's view is rebuilt, so
     * it shows the logged-in content.
     */
    public void refreshContent() {
        LoadingIndicator.dismiss();
        getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
    }

    /**
     * The presenter is about to send this screen's request (Sf.b.b_2, the view a presenter talks
     * to): the loader shows until the answer comes.
     */
    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    /** The loader showLoading showed goes (the screen's request has been answered). */
    public void hideLoader() {
        LoadingIndicator.dismiss();
    }

    /** A response of a request this screen sent with itself as the listener arrived: the loader goes. */
    @Override
    public void onPrepare() {
        LoadingIndicator.dismiss();
    }

    /** The request failed in the network layer. */
    @Override
    public void onDataReady(VolleyError error, InterfaceId id) {
        if (error != null) {
            ErrorDialogHandler.getInstance().showServiceError(error, false);
        }
    }

    /** The server answered with an error or redirect result for a request of this screen. */
    @Override
    public void onErrorResponse(BaseResponse.CR error, InterfaceId id) {
        handleBaseError(error);
    }

    /**
     * A failed result: the navigation action the server returned with it (login, registration,
     * recovery) is carried out; without one, its message is shown.
     */
    public void handleBaseError(BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        if (cr != null && cr.getFlag() != null) {
            ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
        } else {
            showError(cr != null ? cr.getMessageText() : null);
        }
    }

    /** Shows message in the error dialog; null shows the generic service error. */
    public void showError(String message) {
        LoadingIndicator.dismiss();
        ErrorDialogHandler.getInstance().showErrorDialog(message != null ? message : getString(R.string.serviceError), false);
    }

    /**
     * Continues what this screen started before it had to wait for a login or a session check
     * (the login flow finds the screen again and calls this once it succeeds). The screens that
     * resume something override it; the others have nothing to continue.
     */
    public void continueAfterLogin() {
    }

    /**
     * A request cache for one request of this screen, named after it (screens without a presenter
     * send through it with themselves as the listener; a screen may name its own).
     */
    public GenericResponseCache createResponseCache() {
        return new GenericResponseCache(getClass().getSimpleName());
    }
}
