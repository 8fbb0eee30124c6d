/*
 * Async fallback that receives a wv.g_2 exception and calls c() on the held request when the
 * exception's code a is one of the nine listed values and request.h.b() is false. In every case it
 * then passes the exception to ax_2.f and returns that future.
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.zk.ax_2;

public final class u_2 implements com.google.android.libraries.navigation.internal.zk.t_2 {
    public final aa_2 a;

    public u_2(aa_2 request) {
        this.a = request;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a(Object obj) {
        com.google.android.libraries.navigation.internal.wv.g_2 flagException =
                (com.google.android.libraries.navigation.internal.wv.g_2) obj;
        int i = flagException.a;
        if (i == 29501 || i == 29537 || i == 29538 || i == 29539 || i == 29540 || i == 29541 || i == 29542 || i == 29543 || i == 29544) {
            aa_2 request = this.a;
            if (!request.h.b()) {
                request.c();
            }
        }
        return ax_2.f(flagException);
    }
}
