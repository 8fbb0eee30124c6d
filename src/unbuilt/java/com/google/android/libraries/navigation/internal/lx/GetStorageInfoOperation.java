/*
 * When run through a(), asks the PhenotypeService behind the given client for storage info,
 * wrapping the second argument as the reply callbacks.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.ly.PhenotypeService;
import com.google.android.libraries.navigation.internal.ly.PhenotypeServiceClient;

public final class GetStorageInfoOperation implements bd_2 {
    public final aj_2 client;

    public GetStorageInfoOperation(aj_2 client) {
        this.client = client;
    }

    @Override
    public final void a(Object obj, Object obj2) throws RemoteException {
        PhenotypeServiceClient client = (PhenotypeServiceClient) obj;
        ((PhenotypeService) client.u()).getStorageInfo(new af_2((com.google.android.libraries.navigation.internal.mb.r_2) obj2));
    }
}
