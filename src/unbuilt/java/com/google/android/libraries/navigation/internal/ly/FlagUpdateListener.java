/*
 * Binder interface whose single call, onUpdate, delivers a raw byte array.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagUpdateListener extends IInterface {
    void onUpdate(byte[] data) throws RemoteException;
}
