/*
 * Registers a listener for a w_2 holder. It reads the holder's current request and key, then works
 * under the lock on the client's t map. The path depends on whether G reports lr.l_2.j. With that
 * feature, a new ag_2 is always stored, and e is called with the previous and new holders plus the
 * key's a(). Without it, an existing holder is kept and given the new request, or a new one is
 * stored, and i is called with an am_2 of code 1 whose callback is tied to that holder.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

import java.util.Objects;

public final class t_2 implements bd_2 {
    public final w_2 a;
    public final com.google.android.libraries.navigation.internal.lr.z_2 b;

    public t_2(w_2 a, com.google.android.libraries.navigation.internal.lr.z_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a(Object client, Object resultSource) throws RemoteException {
        w_2 requestHolder = this.a;
        ah_2 locationClient = (ah_2) client;
        aq_2 listenerRequest = requestHolder.b();
        ao_2 listenerKey = listenerRequest.b;
        // A request with no key fails here with NullPointerException, before the map lock is
        // taken.
        Objects.requireNonNull(listenerKey);
        // Read once before locking, so the whole block below follows a single answer.
        boolean hasFeature = locationClient.G(com.google.android.libraries.navigation.internal.lr.l_2.j);
        synchronized (locationClient.t) {
            ag_2 previousHolder = (ag_2) locationClient.t.get(listenerKey);
            ag_2 holder;
            if (previousHolder != null && !hasFeature) {
                // Reuse the existing holder and only swap in the new request.
                previousHolder.a.c(listenerRequest);
                holder = previousHolder;
                previousHolder = null;
            } else {
                holder = new ag_2(requestHolder);
                // Overwrites any earlier holder for the key. On the feature path that earlier
                // holder is still passed to ai_2.a below alongside the new one.
                locationClient.t.put(listenerKey, holder);
            }
            com.google.android.libraries.navigation.internal.lr.z_2 locationRequest = this.b;
            if (hasFeature) {
                ((l_2) locationClient.u()).e(ai_2.a(previousHolder, holder, listenerKey.a()), locationRequest,
                        new z_2(null, (r_2) resultSource));
            } else {
                l_2 service = (l_2) locationClient.u();
                ak_2 requestParams = new ak_2(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                // The callback gets the holder itself, so f on the callback reaches that holder's
                // g.
                y_2 callback = new y_2((r_2) resultSource, holder);
                String id = listenerKey.a();
                service.i(new am_2(1, requestParams, null, holder.asBinder(), null, callback, id));
            }
        }
    }
}
