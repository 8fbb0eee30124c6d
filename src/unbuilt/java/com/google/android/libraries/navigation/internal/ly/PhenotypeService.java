/*
 * Binder interface of the remote flag service. PhenotypeServiceProxy implements it by sending each
 * call as a numbered transaction, and replies come back through the callback or listener objects
 * passed in.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.IInterface;
import android.os.RemoteException;

public interface PhenotypeService extends IInterface {
    void registerCallbacks(PhenotypeCallbacks callbacks, String packageName) throws RemoteException;

    void getStorageInfo(StorageInfoCallbacks callbackInfo) throws RemoteException;

    void registerFlagUpdateListener(String configurationVersion, FlagUpdateListener listener) throws RemoteException;

    /**
     * The proxy writes only callbacks and commitToken from these arguments.
     */
    void clearFlags(PhenotypeCallbacks callbacks, String commitToken, String totalFlagsSize) throws RemoteException;

    void syncFlags(PhenotypeCallbacks callbacks, String packageName, int flags, String[] accountNames) throws RemoteException;
}
