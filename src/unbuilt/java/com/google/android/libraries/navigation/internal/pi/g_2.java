/*
 * Supplier that returns the app's ActivityManager memory class, the per-app heap budget in
 * megabytes, as a boxed int. SharedMapComponentImpl wraps it with bx_2.a and hands it to ce_2. The
 * lookup runs inside a tracing section that is closed on success and failure.
 */
package com.google.android.libraries.navigation.internal.pi;

import android.app.ActivityManager;

import com.google.android.libraries.navigation.internal.yg.bs_2;

import tracing.Tracer;

public final class g_2 implements bs_2 {
    public final SharedMapComponentImpl a;

    public g_2(SharedMapComponentImpl owner) {
        this.a = owner;
    }

    @Override
    public final Object a() {
        SharedMapComponentImpl owner = a;
        com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("SharedMapComponentImpl.getMaxJavaHeapSizeImpl");
        int memoryClass;
        try {
            // Reads the component through the owner's public field a, so that field must be set
            // before a() runs; "activity" is the ACTIVITY_SERVICE key.
            memoryClass = ((ActivityManager) owner.a.r().getSystemService("activity")).getMemoryClass();
        } catch (Throwable e) {
            if (span != null) {
                try {
                    Tracer.endSection();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        if (span != null) {
            Tracer.endSection();
        }
        return memoryClass;
    }
}
