/*
 * Registers or refreshes a listener on a client. Under the lock on the client's u map, it looks up
 * the binder stored for the request's key. If there is none, it creates and stores one; otherwise
 * it hands the new request to the existing binder. It then sends a d_2 with code 1 that carries
 * the wrapped listener, that binder and a callback bound to the result source.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import androidx.collection.x0_2;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

import java.util.Objects;

public final class p_2 implements bd_2 {
    public final aq_2 a;
    public final com.google.android.libraries.navigation.internal.lr.j_2 b;

    public p_2(aq_2 a, com.google.android.libraries.navigation.internal.lr.j_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a(Object client, Object resultSource) throws RemoteException {
        aq_2 listenerRequest = this.a;
        ah_2 locationClient = (ah_2) client;
        ao_2 listenerKey = listenerRequest.b;
        // Throws NullPointerException before the map is touched when the request carries no key.
        Objects.requireNonNull(listenerKey);
        x0_2 binders = locationClient.u;
        com.google.android.libraries.navigation.internal.lr.j_2 listener = this.b;
        synchronized (binders) {
            ac_2 binder = (ac_2) locationClient.u.get(listenerKey);
            if (binder == null) {
                binder = new ac_2(listenerRequest);
                locationClient.u.put(listenerKey, binder);
            } else {
                binder.b(listenerRequest);
            }
            l_2 service = (l_2) locationClient.u();
            b_2 wrapper = new b_2(listener);
            aa_2 callback = new aa_2(null, (r_2) resultSource);
            // The send stays inside the lock. A removal for the same key in q_2 takes that lock
            // too, so it cannot take the binder out between the lookup and the send.
            service.h(new d_2(1, wrapper, binder.asBinder(), callback));
        }
    }
}
