/*
 * Submits a new eb_2 for this object to the executor, but only while b is true and at least one of
 * c or d is set; b(boolean) updates the flag under this object's monitor and then retries that
 * dispatch.
 */
package com.google.android.libraries.navigation.internal.aal;

import java.util.concurrent.Executor;

public final class ec_2 {
    public static final String a;
    private final Executor e;
    public boolean b;
    public com.google.android.libraries.navigation.internal.lv.ax_2 c;
    public com.google.android.libraries.navigation.internal.lv.ax_2 d;

    static {
        a = "ec";
    }

    public ec_2(Executor executor) {
        this.e = executor;
        this.b = false;
        this.c = null;
        this.d = null;
    }

    public final void a() {
        // Only dispatch while enabled and at least one pending value is set.
        synchronized (this) {
            if (!this.b || this.d == null && this.c == null) {
                return;
            }
        }
        // The check runs under the lock but execute() does not, so b, c or d can change before the
        // task starts.
        this.e.execute(new eb_2(this));
    }

    public final void b(boolean enabled) {
        synchronized (this) {
            this.b = enabled;
        }
        a();
    }
}
