/*
 * Sends a damaged-card replacement request and turns each Interface425Response into one call on
 * the attached view. requestCard builds an Interface425Request from a type and a reason and passes
 * it to the DamagedCardRequests module made by createRequestModule. handleResponse sends system
 * errors to the shared error dialog, redirects and non-SUCCESS statuses to showError, and SUCCESS
 * to showSuccess. When l() is false the response waits in pendingResponse, and
 * replayPendingResponses hands it back to handleResponse and then clears it.
 */
package com.elvevo.app.fragments.profile.profile_damaged_card;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface425Request;
import com.elvevo.app.models.response.Interface425Response;

/**
 * Keeps a response that arrives while l() is false and replays it later through replayPendingResponses(false).
 */
public class DamagedCardPresenter extends b
{
    /**
     * Holds at most one response: a newer one that arrives while l() is false overwrites it, and
     * it is set to null whenever a response is handled.
     */
    private Interface425Response pendingResponse;

    public interface DamagedCardView extends b.b_2
    {
        void showSuccess(Interface425Response.DO data);

        void showError(Interface425Response.DO data);
    }
    
    public DamagedCardPresenter(String tag) {
		super(tag);
	}
    
    @Override
    protected com.raltevo.android.vhbuildertools.Sc.DamagedCardRequests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.Sc.DamagedCardRequests(this);
	}
    
    @Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
    	return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.DAMAGED_CARD;
    }

    @Override
    protected void replayPendingResponses(boolean force) {
    	// With force true nothing is replayed and the stored response stays in place for a later
    	// call.
    	if(!force && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    /**
     * Casts to the type that createRequestModule builds, so requestReplacement can be called on
     * it.
     */
    protected com.raltevo.android.vhbuildertools.Sc.DamagedCardRequests getPresenter() {
    	return (com.raltevo.android.vhbuildertools.Sc.DamagedCardRequests) getRequestModule();
    }

    protected DamagedCardView getView() {
    	return (DamagedCardView) getAttachedView();
    }
    
    public void handleResponse(Interface425Response response)
    {
        if (l())
        {
            pendingResponse = null;
            if (response.isSystemError() || response.isRedirect())
            {
                // A response that is both a system error and a redirect gets only the error
                // dialog, because this check comes first.
                if (response.isSystemError())
                {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                }
                else
                {
                    getView().showError(response.getData());
                }
            }
            else
            {
                // The status is compared with the numeric value of SUCCESS, so every other code,
                // not only an explicit failure, goes to showError.
                if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue())
                {
                    getView().showSuccess(response.getData());
                }
                else
                {
                    getView().showError(response.getData());
                }
            }
        }
        else
        {
            // kept until the view is ready again
            pendingResponse = response;
        }
    }

    public void requestCard(int type, int reason)
    {
        // The request is sent even when l() is false; only the showLoading() call is skipped.
        if(l()) getView().showLoading();
        getPresenter().requestReplacement(new Interface425Request(type, reason));
    }
}
