/*
 * Takes a snapshot of the guest's display name and email from the session's splash response when
 * it is built, for binding into the guest card.
 */
package com.raltevo.android.vhbuildertools.guestsection;

import com.raltevo.android.vhbuildertools.session.AppSession;

public class UserSummary {

    private String displayName;
    private String email;

    /**
     * Each value walks the chain splash response, data, user info, field. It falls back to "" if
     * any link is null, so the getters never return null. The values are copied into fields here
     * and do not follow later changes to the session.
     */
    public UserSummary() {
        String displayName = AppSession.getInstance().getSplashResponse() != null
                && AppSession.getInstance().getSplashResponse().getData() != null
                && AppSession.getInstance().getSplashResponse().getData().getUserInfo() != null
                && AppSession.getInstance().getSplashResponse().getData().getUserInfo().getDisplayName() != null
                ? AppSession.getInstance().getSplashResponse().getData().getUserInfo().getDisplayName() : "";
        String email = AppSession.getInstance().getSplashResponse() != null
                && AppSession.getInstance().getSplashResponse().getData() != null
                && AppSession.getInstance().getSplashResponse().getData().getUserInfo() != null
                && AppSession.getInstance().getSplashResponse().getData().getUserInfo().getEmail() != null
                ? AppSession.getInstance().getSplashResponse().getData().getUserInfo().getEmail() : "";

        this.displayName = displayName;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
