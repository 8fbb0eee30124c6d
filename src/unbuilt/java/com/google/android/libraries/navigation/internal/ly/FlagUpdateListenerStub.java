/*
 * Receiving side of FlagUpdateListener. It unpacks incoming transactions and forwards the byte
 * array to the subclass's onUpdate.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FlagUpdateListenerStub extends com.google.android.libraries.navigation.internal.d.b_2 implements FlagUpdateListener {
    public FlagUpdateListenerStub() {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 2 is handled. Any other code returns false before reading data.
        if (code != 2) return false;
        byte[] createByteArray = data.createByteArray();
        // Called after the array is read and before onUpdate, so an extra field is caught before
        // the callback runs.
        enforceNoDataAvail(data);
        onUpdate(createByteArray);
        return true;
    }
}
