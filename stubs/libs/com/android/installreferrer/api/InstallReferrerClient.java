// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer), served
// only from Google's Maven repository, which this build can't reach. The library asks the device's Play
// Store how the app was installed; a device here has no Play Store, so a connection reports
// SERVICE_UNAVAILABLE, as the library does on such a device, and there are no referrer details.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Builder {
        public InstallReferrerClient build() {
            return new NoPlayStoreClient();
        }
    }

    private static final class NoPlayStoreClient extends InstallReferrerClient {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            throw new RemoteException("no Play Store on this device");
        }
    }
}
