/*
 * Client-side PhenotypeService that turns each call into a binder transaction. Each method takes a
 * parcel from a(), writes its arguments in a fixed order, and passes the parcel to z with its own
 * code: 5, 27, 28, 11 or 1. The service reads fields in that same order, so reordering writes or
 * changing a code breaks the call.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PhenotypeServiceProxy extends com.google.android.libraries.navigation.internal.d.a_2 implements PhenotypeService {
    public PhenotypeServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

    @Override
    public final void registerCallbacks(PhenotypeCallbacks callbacks, String packageName) throws RemoteException {
        Parcel a = a();
        // The callbacks object is written before the package name; registerCallbacks uses code 5.
        com.google.android.libraries.navigation.internal.d.c_2.c(a, callbacks);
        a.writeString(packageName);
        z(5, a);
    }

    @Override
    public final void getStorageInfo(StorageInfoCallbacks callbackInfo) throws RemoteException {
        Parcel a = a();
        com.google.android.libraries.navigation.internal.d.c_2.c(a, callbackInfo);
        z(27, a);
    }

    @Override
    public final void registerFlagUpdateListener(String configurationVersion, FlagUpdateListener listener) throws RemoteException {
        Parcel a = a();
        // Here the string comes before the listener, the reverse of the other methods.
        a.writeString(configurationVersion);
        com.google.android.libraries.navigation.internal.d.c_2.c(a, listener);
        z(28, a);
    }

    @Override
    public final void clearFlags(PhenotypeCallbacks callbacks, String commitToken, String totalFlagsSize) throws RemoteException {
        Parcel a = a();
        com.google.android.libraries.navigation.internal.d.c_2.c(a, callbacks);
        a.writeString(commitToken);
        // After commitToken, the parcel always gets an empty string and then a null string, giving
        // three string slots after the callbacks.
        a.writeString("");
        a.writeString(null);
        z(11, a);
    }

    @Override
    public final void syncFlags(PhenotypeCallbacks callbacks, String packageName, int flags, String[] accountNames) throws RemoteException {
        Parcel a = a();
        com.google.android.libraries.navigation.internal.d.c_2.c(a, callbacks);
        a.writeString(packageName);
        a.writeInt(flags);
        a.writeStringArray(accountNames);
        // A null byte array follows the account names as the last field before code 1 is sent.
        a.writeByteArray(null);
        z(1, a);
    }
}
