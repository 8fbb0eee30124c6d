/*
 * Holds one PendingIntent. When run against a client, a passes the intent to ba_2.j, then to f on
 * the client's u() result, and finally hands null to the result source's b.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.bd_2;
import com.google.android.libraries.navigation.internal.le.ba_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

public final class m_2 implements bd_2 {
    /**
     * Set only in the constructor, so each run of a uses the same intent.
     */
    public final PendingIntent a;

    public m_2(PendingIntent a) {
        this.a = a;
    }

    @Override
    public final void a(Object client, Object resultSource) throws RemoteException {
        PendingIntent pendingIntent = this.a;
        com.google.android.libraries.navigation.internal.le.k_2 serviceClient = (a_2) client;
        ba_2.j(pendingIntent);
        ((l_2) serviceClient.u()).f(pendingIntent);
        ((r_2) resultSource).b(null);
    }
}
