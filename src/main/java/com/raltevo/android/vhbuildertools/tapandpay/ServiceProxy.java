/*
 * Base for client-side binder proxies. It keeps the remote IBinder and an interface descriptor,
 * and it gives subclasses request parcels already stamped with that descriptor. It sends them
 * either two-way, rethrowing any exception the remote side wrote into the reply, or one-way. Both
 * send methods recycle the request parcel, so each parcel from obtainRequestParcel serves one
 * transaction only and must not be touched afterwards.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy
  implements IInterface
{
  private final IBinder binder;
  private final String interfaceDescriptor;
  
  protected ServiceProxy(IBinder binder, String interfaceDescriptor)
  {
    this.binder = binder;
    this.interfaceDescriptor = interfaceDescriptor;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.binder;
  }
  
  protected final Parcel obtainRequestParcel()
  {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(this.interfaceDescriptor);
    return obtain;
  }
  
  protected final void transactAndCheck(int transactionCode, Parcel parcel) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        this.binder.transact(transactionCode, parcel, reply, 0);
        // readException rethrows a remote exception recorded in the reply, so a failed call throws
        // here instead of returning normally.
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // Flag 1 makes the call one-way, so no reply parcel is read.
  protected final void transactOneWay(int method, Parcel parcel) {
    try {
      try {
        this.binder.transact(method, parcel, null, 1);
      }
      finally {
        parcel.recycle();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows checked binder exceptions unchanged without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
