/*
 * Client-side Binder proxy that sends a request parcel to a remote object and returns the reply
 * parcel.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // The request parcel is always recycled; the reply is handed to the caller unless the call fails.
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so the reply is filled in before transact
            // returns.
            this.remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply. The
            // caller owns a returned reply and must recycle it.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
