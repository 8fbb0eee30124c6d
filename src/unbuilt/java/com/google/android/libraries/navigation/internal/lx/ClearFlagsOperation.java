/*
 * Holds an account name and, when run through a(), asks the PhenotypeService reached through the
 * given PhenotypeServiceClient to clear flags. The second argument is wrapped as the callbacks
 * object for that call.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.ly.PhenotypeService;
import com.google.android.libraries.navigation.internal.ly.PhenotypeServiceClient;

public final class ClearFlagsOperation implements bd_2 {
    public final String accountName;
    public final String suffix;

    public ClearFlagsOperation(String accountName, String ignored) {
        this.accountName = accountName;
        this.suffix = "";
    }

    @Override
    public final void a(Object obj, Object obj2) throws RemoteException {
        PhenotypeServiceClient client = (PhenotypeServiceClient) obj;
        // ai_2 wraps the mb.r_2 passed as obj2; clearFlags takes a PhenotypeCallbacks, so ai_2 has
        // to be one.
        ai_2 callbacks = new ai_2((com.google.android.libraries.navigation.internal.mb.r_2) obj2);
        ((PhenotypeService) client.u()).clearFlags(callbacks, this.accountName, this.suffix);
    }
}
