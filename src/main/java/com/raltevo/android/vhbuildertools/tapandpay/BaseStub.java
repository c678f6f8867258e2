package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for the receiving side of a binder interface. The descriptor given to the constructor is
 * attached to this binder and enforced on every call transaction; subclasses unmarshal the calls in
 * dispatchTransaction.
 */
public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Codes above LAST_CALL_TRANSACTION (the binder's own, such as INTERFACE or DUMP) go to Binder
     * first; every call code must carry this interface's token.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Returns whether the code was handled; this base knows no call codes. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
