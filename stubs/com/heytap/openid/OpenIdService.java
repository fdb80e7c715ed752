/*
 * Stand-in for the device's OpenID service (a device service, not rebuilt here): a remote Binder
 * that answers FIRST_CALL_TRANSACTION (interface token "com.heytap.openid.IOpenID", then three
 * strings) with an id it makes for those three strings the first time and keeps.
 */
package com.heytap.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OpenIdService extends Binder {
    private final Map<String, String> ids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.heytap.openid.IOpenID");
        String key = data.readString() + "|" + data.readString() + "|" + data.readString();
        if (!ids.containsKey(key)) {
            ids.put(key, UUID.randomUUID().toString());
        }
        reply.writeNoException();
        reply.writeString(ids.get(key));
        return true;
    }
}
