/*
 * Binder callback that receives an ac_2 status and a byte array. GetStorageInfoOperation passes an
 * af_2 as one.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;

public interface StorageInfoCallbacks extends IInterface {
    void onStorageInfo(ac_2 status, byte[] inputByteArray) throws RemoteException;
}
