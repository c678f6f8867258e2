/*
 * Holds the DO375 settings that the fragment reads, sends update requests through
 * NotificationGeneralRequests and routes replies back to the view. When l() is false a reply is
 * kept in pendingResponse, and replayPendingResponses(false) delivers it later. A system error or
 * redirect only makes the view refresh, plus an error dialog for system errors. Other replies
 * store any DO301 account details in AppSession and go to onSettingsResponse.
 */
package com.elvevo.app.fragments.profile_p2.notification_general;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface376Request_new;
import com.elvevo.app.models.response.DO375;
import com.elvevo.app.models.response.Interface376Response_new;

public class NotificationGeneralPresenter extends b {
	/**
	 * Holds at most one undelivered reply, and a newer reply overwrites it.
	 */
	private Interface376Response_new pendingResponse = null;
	private DO375 settings;

	public NotificationGeneralPresenter(String tag) {
		super(tag);
	}

	@Override
	protected void replayPendingResponses(boolean isReset) {
		// When isReset is true nothing is delivered, and the stored reply is kept.
		if (!isReset && pendingResponse != null) {
			handleResponse(pendingResponse);
			pendingResponse = null;
		}
	}

	public DO375 getSettings() {
		return settings;
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.NOTIFICATION_GENERAL2;
	}

	protected com.raltevo.android.vhbuildertools.fd.NotificationGeneralRequests getInteractor() {
		return (com.raltevo.android.vhbuildertools.fd.NotificationGeneralRequests) getRequestModule();
	}

	protected NotificationGeneralView getView() {
		return (NotificationGeneralView) getAttachedView();
	}

	@Override
	protected com.raltevo.android.vhbuildertools.fd.NotificationGeneralRequests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.fd.NotificationGeneralRequests(this);
	}

	public void handleResponse(Interface376Response_new response) {
		if (l()) {
			// Any stored reply is dropped, because this one is handled now.
			pendingResponse = null;
			// A redirect only makes the view refresh, while a system error also shows a dialog
			// built from the result.
			if (response.isSystemError() || response.isRedirect()) {
				getView().refreshUi();
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				if (response.getDO() != null && response.getDO().getDO301() != null) {
					com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getDO().getDO301());
				}
				getView().onSettingsResponse(response);
			}
		} else {
			// Kept until replayPendingResponses(false) delivers it.
			pendingResponse = response;
		}

	}

	public void refreshView() {
		if (l()) {
			getView().refreshUi();
		}
	}

	public void setSettings(DO375 settings) {
		this.settings = settings;
	}

	/**
	 * showLoading is called only when l() is true, but the request is sent either way. The three
	 * int values use the 0/1/2 codes built in the fragment's sendSettings.
	 */
	public void requestSettingsUpdate(boolean realTicket, boolean newNewsletterEnabled, boolean newPushEnabled, int persent, int sum, int outOfIsrael, int notificationCode, boolean newPhoneEnabled) {
		if (l()) {
			getView().showLoading();
		}
		getInteractor().requestNotificationUpdate(new Interface376Request_new(realTicket, newNewsletterEnabled, newPushEnabled, persent, sum, outOfIsrael, notificationCode, newPhoneEnabled));
	}

	public interface NotificationGeneralView extends b.b_2 {
		void refreshUi();

		void onSettingsResponse(Interface376Response_new response);
	}
}
