/*
 * Receiving side of StorageInfoCallbacks. It unpacks transaction code 2 into a status and a byte
 * array and forwards them to onStorageInfo.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;

public abstract class StorageInfoCallbacksStub extends com.google.android.libraries.navigation.internal.d.b_2 implements StorageInfoCallbacks {
    public StorageInfoCallbacksStub() {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any code other than 2 returns false before reading data.
        if (code != 2) {
            return false;
        }
        // The status is read before the byte array, matching the order the sender writes them.
        ac_2 status = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
        byte[] createByteArray = data.createByteArray();
        enforceNoDataAvail(data);
        onStorageInfo(status, createByteArray);
        return true;
    }
}
