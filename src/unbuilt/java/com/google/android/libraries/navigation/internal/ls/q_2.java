/*
 * Unregisters the listener stored under the request's key. Under the lock on the client's u map,
 * it removes that key's binder. If one was there, it calls the binder's a and sends a d_2 with
 * code 2 and a callback holding TRUE. Otherwise FALSE goes straight to the result source.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

public final class q_2 implements bd_2 {
    public final aq_2 a;

    public q_2(aq_2 a) {
        this.a = a;
    }

    @Override
    public final void a(Object client, Object resultSource) throws RemoteException {
        aq_2 listenerRequest = this.a;
        ah_2 locationClient = (ah_2) client;
        ao_2 listenerKey = listenerRequest.b;
        // With a null key none of the code below runs, and the result source is never given a
        // value.
        if (listenerKey != null) {
            synchronized (locationClient.u) {
                ac_2 binder = (ac_2) locationClient.u.remove(listenerKey);
                if (binder != null) {
                    binder.a();
                    l_2 service = (l_2) locationClient.u();
                    Boolean removed = Boolean.TRUE;
                    aa_2 callback = new aa_2(removed, (r_2) resultSource);
                    // Unlike registration, no listener wrapper is sent here, only the binder being
                    // dropped.
                    service.h(new d_2(2, null, binder.asBinder(), callback));
                    return;
                }
                // Nothing was registered under this key.
                Boolean removed = Boolean.FALSE;
                ((r_2) resultSource).b(removed);
            }
            return;
        }
    }
}
