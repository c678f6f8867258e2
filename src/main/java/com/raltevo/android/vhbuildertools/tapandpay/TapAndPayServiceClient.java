package com.raltevo.android.vhbuildertools.tapandpay;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.raltevo.android.vhbuildertools.client.BaseServiceClient;

/**
 * The bound TapAndPay service of the device's wallet. The requestors cast the client they are
 * given to this class and call the service through its TapAndPayServiceProxy.
 */
public final class TapAndPayServiceClient extends BaseServiceClient {

    public static final String START_SERVICE_ACTION = "com.google.android.gms.tapandpay.service.BIND";

    public TapAndPayServiceClient(Context context) {
        super(context);
    }

    @Override
    protected String getStartServiceAction() {
        return START_SERVICE_ACTION;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface("com.google.android.gms.tapandpay.internal.ITapAndPayService");
        if (local instanceof TapAndPayServiceProxy) {
            return local;
        }
        return new TapAndPayServiceProxy(binder);
    }
}
