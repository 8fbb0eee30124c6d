/*
 * Holds the current listener request and runs its unregistration. a reads the key and notify flag
 * under the instance lock and calls the request's a. It then gives FALSE to the result source for
 * a null key, or delegates to the v_2 strategy. b and c read and replace the request under the
 * same lock.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

final class w_2 implements bd_2 {
    final x_2 c;
    /**
     * Starts true and is passed to the strategy as notifyService.
     */
    public boolean b;
    public aq_2 a;
    private final v_2 d;

    public w_2(x_2 locationClient, aq_2 a, v_2 d) {
        c = locationClient;
        b = true;
        this.a = a;
        this.d = d;
    }

    @Override
    public final void a(Object client, Object resultSource) throws RemoteException {
        ah_2 locationClient = (ah_2) client;
        ao_2 listenerKey;
        boolean notifyService;
        synchronized (this) {
            listenerKey = a.b;
            notifyService = this.b;
            a.a();
        }
        if (listenerKey == null) {
            Boolean removed = Boolean.FALSE;
            ((r_2) resultSource).b(removed);
            return;
        }
        // Called outside the instance lock, using the values captured inside it.
        d.a(locationClient, listenerKey, notifyService, (r_2) resultSource);
    }

    public final synchronized aq_2 b() {
        return a;
    }

    public final synchronized void c(aq_2 a) {
        aq_2 current = this.a;
        // Passing the request already held does nothing, so a is called only on a request that is
        // being replaced.
        if (current != a) {
            current.a();
            this.a = a;
            return;
        }
    }
}
