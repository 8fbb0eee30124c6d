/*
 * Binder callback interface with sixteen methods, each receiving an ac_2 status first. Some also
 * receive a result object or a long. PhenotypeCallbacksStub maps transaction codes 1 to 16 onto
 * these methods, and ClearFlagsOperation passes an implementation to PhenotypeService.clearFlags.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;
import com.google.android.libraries.navigation.internal.lx.FlagOverrides;
import com.google.android.libraries.navigation.internal.lx.l_2;
import com.google.android.libraries.navigation.internal.lx.o_2;

public interface PhenotypeCallbacks extends IInterface {
    void onConfigurationUpdated(ac_2 status) throws RemoteException;

    /**
     * Arrives as code 7, with the e_2 read right after the status.
     */
    void onFlagsRetrieved(ac_2 status, com.google.android.libraries.navigation.internal.lx.e_2 retrievedFlags) throws RemoteException;

    void onDeleted(ac_2 status) throws RemoteException;

    void onCommitResult(ac_2 status, l_2 commitResult) throws RemoteException;

    /**
     * Arrives as code 10. onSnapshotCommitted receives the same lx.c_2 type but through code 4.
     */
    void onSnapshotRetrieved(ac_2 status, com.google.android.libraries.navigation.internal.lx.c_2 snapshot) throws RemoteException;

    void onSnapshotCommitted(ac_2 status, com.google.android.libraries.navigation.internal.lx.c_2 snapshot) throws RemoteException;

    void onSyncResult(ac_2 status, o_2 syncResult) throws RemoteException;

    /**
     * The timestamp is the long that follows the status in code 16.
     */
    void onTimestampUpdated(ac_2 status, long timestamp) throws RemoteException;

    void onOverridesUpdated(ac_2 status, FlagOverrides flagOverrides) throws RemoteException;

    void onRegistered(ac_2 status) throws RemoteException;

    void onUnregistered(ac_2 status) throws RemoteException;

    void onFlagsCleared(ac_2 status) throws RemoteException;

    void onSyncStarted(ac_2 status) throws RemoteException;

    void onSyncFinished(ac_2 status) throws RemoteException;

    void onResult(ac_2 status) throws RemoteException;

    /**
     * Arrives as code 11, whose long is read by the stub but not passed here.
     */
    void onReset(ac_2 status) throws RemoteException;
}
