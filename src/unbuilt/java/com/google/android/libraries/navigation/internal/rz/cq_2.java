/*
 * Deferred async step used by cs_2. When run, it asks the e of the owning controller for a future
 * built from request b.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class cq_2 implements com.google.android.libraries.navigation.internal.zk.s_2 {
    public final cs_2 a;
    public final com.google.android.libraries.navigation.internal.sa.g_2 b;

    public cq_2(cs_2 owner, com.google.android.libraries.navigation.internal.sa.g_2 request) {
        this.a = owner;
        this.b = request;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a() {
        return a.b.e.a(b);
    }
}
