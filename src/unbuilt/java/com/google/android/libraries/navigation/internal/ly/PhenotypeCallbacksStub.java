/*
 * Receiving side of PhenotypeCallbacks. dispatchTransaction picks a method by transaction code and
 * reads the status and any further fields in that code's order. It calls enforceNoDataAvail once
 * all fields are read, then invokes the callback. Codes do not follow the interface's declaration
 * order; the mapping is fixed by what the sender writes, so renumbering a case sends results to
 * the wrong method.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;
import com.google.android.libraries.navigation.internal.lx.FlagOverrides;
import com.google.android.libraries.navigation.internal.lx.l_2;
import com.google.android.libraries.navigation.internal.lx.o_2;

public abstract class PhenotypeCallbacksStub extends com.google.android.libraries.navigation.internal.d.b_2 implements PhenotypeCallbacks {
    public PhenotypeCallbacksStub() {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads the ac_2 status first. A case that carries more fields reads them
        // afterwards, in the order the sender wrote them.
        switch (code) {
            case 1:
                // Code 1 carries only a status and goes to onRegistered.
                ac_2 status = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onRegistered(status);
                return true;
            case 2:
                ac_2 status2 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onResult(status2);
                return true;
            case 3:
                ac_2 status3 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onSyncFinished(status3);
                return true;
            case 4:
                ac_2 status4 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // Code 4 carries a status and then an lx.c_2. Reading them in the other order
                // would decode the wrong bytes.
                com.google.android.libraries.navigation.internal.lx.c_2 snapshot = (com.google.android.libraries.navigation.internal.lx.c_2) com.google.android.libraries.navigation.internal.d.c_2.a(data,
                        com.google.android.libraries.navigation.internal.lx.c_2.CREATOR);
                enforceNoDataAvail(data);
                onSnapshotCommitted(status4, snapshot);
                return true;
            case 5:
                ac_2 status5 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onConfigurationUpdated(status5);
                return true;
            case 6:
                ac_2 status6 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // The l_2 is read with l_2.CREATOR, right after the status.
                l_2 commitResult = (l_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, l_2.CREATOR);
                enforceNoDataAvail(data);
                onCommitResult(status6, commitResult);
                return true;
            case 7:
                ac_2 status7 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                com.google.android.libraries.navigation.internal.lx.e_2 retrievedFlags = (com.google.android.libraries.navigation.internal.lx.e_2) com.google.android.libraries.navigation.internal.d.c_2.a(data,
                        com.google.android.libraries.navigation.internal.lx.e_2.CREATOR);
                enforceNoDataAvail(data);
                onFlagsRetrieved(status7, retrievedFlags);
                return true;
            case 8:
                ac_2 status8 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onDeleted(status8);
                return true;
            case 9:
                ac_2 status9 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // Code 9 delivers an o_2 sync result after the status.
                o_2 syncResult = (o_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, o_2.CREATOR);
                enforceNoDataAvail(data);
                onSyncResult(status9, syncResult);
                return true;
            case 10:
                ac_2 status10 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                com.google.android.libraries.navigation.internal.lx.c_2 snapshot2 = (com.google.android.libraries.navigation.internal.lx.c_2) com.google.android.libraries.navigation.internal.d.c_2.a(data,
                        com.google.android.libraries.navigation.internal.lx.c_2.CREATOR);
                enforceNoDataAvail(data);
                onSnapshotRetrieved(status10, snapshot2);
                return true;
            case 11:
                ac_2 status11 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // The long is read only to move the parcel position past it, so enforceNoDataAvail
                // sees no leftover data; onReset receives just the status.
                data.readLong();
                enforceNoDataAvail(data);
                onReset(status11);
                return true;
            case 12:
                ac_2 status12 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onSyncStarted(status12);
                return true;
            case 13:
                ac_2 status13 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // FlagOverrides.CREATOR is a FlagOverridesCreator, which rebuilds the list of q_2
                // overrides.
                FlagOverrides flagOverrides = (FlagOverrides) com.google.android.libraries.navigation.internal.d.c_2.a(data, FlagOverrides.CREATOR);
                enforceNoDataAvail(data);
                onOverridesUpdated(status13, flagOverrides);
                return true;
            case 14:
                ac_2 status14 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onUnregistered(status14);
                return true;
            case 15:
                ac_2 status15 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                enforceNoDataAvail(data);
                onFlagsCleared(status15);
                return true;
            case 16:
                ac_2 status16 = (ac_2) com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
                // Unlike code 11, this long is kept and passed to onTimestampUpdated.
                long readLong = data.readLong();
                enforceNoDataAvail(data);
                onTimestampUpdated(status16, readLong);
                return true;
            default:
                // Unknown codes return false without reading data or calling any callback.
                return false;
        }
    }
}
