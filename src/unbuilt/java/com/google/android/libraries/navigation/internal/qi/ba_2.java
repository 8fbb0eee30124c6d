/*
 * Delivers a fetch response's bytes to the byte callback b of bc_2 inside a "handleResource" trace
 * section. A response with null data is dropped without a call or an error.
 */
package com.google.android.libraries.navigation.internal.qi;

import tracing.TraceSections;

public final class ba_2 implements Runnable {
    public final bc_2 a;
    public final com.google.android.libraries.navigation.internal.qn.k_2 b;

    public ba_2(bc_2 fetchCallback, com.google.android.libraries.navigation.internal.qn.k_2 response) {
        this.a = fetchCallback;
        this.b = response;
    }

    @Override
    public final void run() {
        bc_2 callbackRef = this.a;
        com.google.android.libraries.navigation.internal.qn.k_2 responseRef = this.b;

        com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("GlobalStyleTables.handleResource");

        try {
            byte[] data = responseRef.d;
            // A response without bytes is skipped here; nothing else in this class reacts to it.
            if (data != null) {
                callbackRef.b.a(data);
            }
        } catch (Throwable t) {
            if (trace != null) {
                try {
                    TraceSections.end();
                } catch (Throwable inner) {
                    // Keeps the callback's exception primary and attaches any trace-ending failure
                    // to it as suppressed.
                    t.addSuppressed(inner);
                }
            }
            throw t;
        }

        // Normal path: the trace is ended only after the callback has returned.
        if (trace != null) {
            TraceSections.end();
        }
    }
}
