/*
 * Connection client for the Phenotype binder service, built by PhenotypeClientFactory. Operations
 * such as ClearFlagsOperation reach the service by casting its u() result to PhenotypeService. b
 * turns the connected IBinder into that interface, either as a same-process object or as a
 * PhenotypeServiceProxy. c returns the descriptor that b and the proxy also use.
 */
package com.google.android.libraries.navigation.internal.ly;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.la.q_2;
import com.google.android.libraries.navigation.internal.la.r_2;
import com.google.android.libraries.navigation.internal.le.ab_2;
import com.google.android.libraries.navigation.internal.le.p_2;
import com.google.android.libraries.navigation.internal.lx.n_2;

public final class PhenotypeServiceClient extends ab_2 {
    public PhenotypeServiceClient(Context context, Looper looper, p_2 settings, q_2 callbacks, r_2 listener) {
        super(context, looper, 51, settings, callbacks, listener);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.kz.d_2[] J() {
        return n_2.i;
    }

    @Override
    public final int a() {
        return 9410000;
    }

    @Override
    protected final IInterface b(IBinder iBinder) {
        // A null binder returns null, with no proxy created.
        if (iBinder == null) {
            return null;
        }
        // Prefer a same-process implementation over a binder proxy
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // A local object that does not implement PhenotypeService also falls through to the proxy,
        // which sends calls over the binder.
        return localInterface instanceof PhenotypeService ? (PhenotypeService) localInterface : new PhenotypeServiceProxy(iBinder);
    }

    @Override
    protected final String c() {
        // Must equal the descriptor in b and in PhenotypeServiceProxy's constructor, or local
        // lookup and proxy calls would name a different interface.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String d() {
        return "com.google.android.gms.phenotype.service.START";
    }
}
