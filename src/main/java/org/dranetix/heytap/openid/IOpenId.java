/*
 * Client side of a Binder interface with one call that sends three strings to a remote service and
 * gets one string back. asInterface turns a raw IBinder into an IOpenId, and Proxy marshals each
 * call into Parcels and sends it through that binder.
 */
package org.dranetix.heytap.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    public abstract static class Stub extends Binder implements IOpenId {
        public static IOpenId asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
           // A binder in the same process returns its local object for this descriptor, so calls
           // skip marshalling; otherwise a Proxy wraps the remote binder.
           IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin != null && (iin instanceof IOpenId)) {
                return (IOpenId)iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IOpenId {
            public IBinder remote;
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public String getOpenId(String s, String s1, String s2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                    try {
                        // The token must match the descriptor the service checks, and the strings
                        // must be written in the order the service reads them.
                        _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        _data.writeString(s);
                        _data.writeString(s1);
                        _data.writeString(s2);
                        this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                        // Any exception the service wrote into the reply is rethrown here, before
                        // the result string is read.
                        _reply.readException();
                        String _result = _reply.readString();
                        return _result;
                    } finally {
                        // Both Parcels are recycled even when transact or readException throws.
                        _reply.recycle();
                        _data.recycle();
                    }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
