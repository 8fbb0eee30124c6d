/*
 * Removes the holder stored under a key in the client's t map, under that map's lock. If none was
 * there, it gives FALSE to the result source. If one was found and notifyService is set, the
 * removal is sent to the service: through g with an ai_2 when G reports lr.l_2.j, otherwise
 * through i with an am_2 of code 2. In both cases the callback is built holding TRUE. If
 * notifyService is clear, TRUE is given directly.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

public final class s_2 implements v_2 {
    @Override
    public final void a(ah_2 locationClient, ao_2 listenerKey, boolean notifyService, r_2 resultSource) throws RemoteException {
        synchronized (locationClient.t) {
            ag_2 holder = (ag_2) locationClient.t.remove(listenerKey);
            if (holder != null) {
                holder.a.b().a();
                if (notifyService) {
                    if (locationClient.G(com.google.android.libraries.navigation.internal.lr.l_2.j)) {
                        l_2 service = (l_2) locationClient.u();
                        // The tag is the fixed prefix followed by the holder binder's identity
                        // hash, so it differs per binder object.
                        ai_2 request = ai_2.a(null, holder, "ILocationCallback@" + System.identityHashCode(holder.asBinder()));
                        Boolean removed = Boolean.TRUE;
                        service.g(request, new z_2(removed, resultSource));
                    } else {
                        l_2 service = (l_2) locationClient.u();
                        Boolean removed = Boolean.TRUE;
                        aa_2 callback = new aa_2(removed, resultSource);
                        service.i(new am_2(2, null, null, holder.asBinder(), null, callback, null));
                    }
                } else {
                    resultSource.b(Boolean.TRUE);
                }
                return;
            }
            resultSource.b(Boolean.FALSE);
        }
    }
}
