// Stand-in for the Play Install Referrer library's referrer details (see InstallReferrerClient): the
// values that the Play Store recorded for this install.
package com.android.installreferrer.api;

/**
 * Unlike the library, server timestamps repeat the device ones; install version is always null,
 * the instant flag false.
 */
public class ReferrerDetails {
    private final String installReferrer;
    private final long clickSeconds;
    private final long installBeginSeconds;

    ReferrerDetails(String installReferrer, long clickSeconds, long installBeginSeconds) {
        this.installReferrer = installReferrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installBeginSeconds;
    }

    public String getInstallVersion() {
        return null;
    }

    public boolean getGooglePlayInstantParam() {
        return false;
    }
}
