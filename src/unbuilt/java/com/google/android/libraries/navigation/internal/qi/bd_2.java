/*
 * Creates the disk cache at most once and hands out the same instance afterwards. The factory
 * comes from the provider b and is given the owner's d and j.
 */
package com.google.android.libraries.navigation.internal.qi;

import tracing.TraceSections;

final class bd_2 {
    private final com.google.android.libraries.navigation.internal.aep.a_2 b;
    final bi_2 a;

    private com.google.android.libraries.navigation.internal.qj.c_2 c;
    /**
     * Marks that creation has been attempted, whether or not it succeeded.
     */
    private boolean d;


    public bd_2(bi_2 owner, com.google.android.libraries.navigation.internal.aep.a_2 contextProvider) {
        this.a = owner;
        this.c = null;
        this.d = false;
        this.b = contextProvider;
    }

    /**
     * Synchronized, so concurrent first calls cannot create two caches.
     */
    final synchronized com.google.android.libraries.navigation.internal.qj.c_2 a() {
        if (this.d) {
            return this.c;
        } else {
            try {
                com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("GST - getOrInitializeCache");

                try {
                    com.google.android.libraries.navigation.internal.qj.a_2 diskCacheFactory = (com.google.android.libraries.navigation.internal.qj.a_2)this.b.a();
                    bi_2 ownerRef = this.a;
                    this.c = diskCacheFactory.b(ownerRef.d, ownerRef.j);
                } catch (Throwable t) {
                    if (trace != null) {
                        try {
                            TraceSections.end();
                        } catch (Throwable inner) {
                            t.addSuppressed(inner);
                        }
                    }
                    throw t;
                }

                if (trace != null) {
                    TraceSections.end();
                }
            } finally {
                // Set in finally, so a factory that throws still marks creation as done. Every
                // later call then returns the null c without trying again; callers such as bj_2
                // check for null.
                this.d = true;
            }

            return this.c;
        }
    }
}
