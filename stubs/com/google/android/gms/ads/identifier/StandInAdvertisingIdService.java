// Stand-in for the device's advertising-ID service, which can't be had here: the binder that the
// service hands out, answering the ID it was given (code 1) and keeping the limit-ad-tracking flag
// it is sent (code 2).
package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class StandInAdvertisingIdService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String advertisingId;

    private boolean adTrackingLimited;

    public StandInAdvertisingIdService(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(advertisingId);
        } else {
            adTrackingLimited = data.readInt() != 0;
            reply.writeInt(adTrackingLimited ? 1 : 0);
        }
        return true;
    }
}
