// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer), which no registry here
// serves. The library asks the GetApps store how the app was installed; a device here has no such
// store, so a connection reports SERVICE_UNAVAILABLE and there are no referrer details.
package com.miui.referrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class GetAppsReferrerClient {

    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    public abstract boolean isReady();

    public abstract void startConnection(GetAppsReferrerStateListener listener);

    public abstract void endConnection();

    public abstract GetAppsReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new NoStoreClient();
        }
    }

    private static final class NoStoreClient extends GetAppsReferrerClient {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(GetAppsReferrerStateListener listener) {
            listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
        }

        @Override
        public GetAppsReferrerDetails getInstallReferrer() throws RemoteException {
            throw new RemoteException("no GetApps store on this device");
        }
    }
}
