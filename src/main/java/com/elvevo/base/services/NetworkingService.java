/*
 * Started, non-bindable service that relays one networking request, described by intent extras, to
 * the shared RequestManager. It registers itself as a keyed listener in onCreate and unregisters
 * by key in onDestroy, the key being the class's simple name. onStartCommand turns an int extra
 * into an InterfaceNumber, builds the matching request from a parcelable payload in the intent,
 * and hands it to RequestManager. The listener callbacks are empty, so no response is processed
 * here.
 */
package com.elvevo.base.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface392Request;

public class NetworkingService extends Service implements RequestManager.KeyedListener {

    public enum InterfaceNumber {
        INTERFACE_392
    }

    // region Service Lifecycle
    @Override
    public IBinder onBind(final Intent intent) {
        // Clients that bind receive no interface; the service works only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Register to the request worker.
        RequestManager.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister from the request worker.
        RequestManager.getInstance().unregisterListener(getKey());
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null) {
            // Both extras must be present; otherwise the intent is ignored and nothing is sent.
            if (intent.hasExtra("extra_key_interface_number_new") && intent.hasExtra("extra_key_interface_request_new")) {
                final int interfaceNumberCode = intent.getIntExtra("extra_key_interface_number_new", Integer.MIN_VALUE);
                // The int is used as an ordinal. With INTERFACE_392 as the only constant, only 0
                // selects it, and any other value, including the Integer.MIN_VALUE default, makes
                // this lookup throw.
                final InterfaceNumber interfaceNumber = InterfaceNumber.values()[interfaceNumberCode];
                GsonRequest request;

                switch (interfaceNumber) {
                    case INTERFACE_392:

                        final Interface392Request interface392Request = intent.getParcelableExtra("extra_key_interface_request_new");
                        // getKey() tags the request with this service's listener key.
                        request = ServiceRequests.requestInterface392(getKey(), null, interface392Request);

                        // Perform the request.
                        RequestManager.getInstance().performRequest(request);
                        break;

                }
            }
        }

        // START_NOT_STICKY means a killed service is not recreated just to redeliver this intent.
        return START_NOT_STICKY;
    }
    // endregion

    // region KeyedListener Implementation
    @Override
    public String getKey() {
        // Constant for the class, so every instance reports the same key and onDestroy unregisters
        // under it.
        return NetworkingService.class.getSimpleName();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, final InterfaceId interfaceId, T response, Object payload) {
    }

    @Override
    public void onError(ScreenFactory.Screen screen, final InterfaceId interfaceId, VolleyError serviceError, Object payload) {
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, final InterfaceId interfaceId, Object payload) {
    }

    // endregion
}
