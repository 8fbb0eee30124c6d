/*
 * Passes the captured key to the string callback c of bc_2 when the task runs.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class bb_2 implements Runnable {
    public final bc_2 a;
    public final String b;

    public bb_2(bc_2 fetchCallback, String key) {
        this.a = fetchCallback;
        this.b = key;
    }

    @Override
    public final void run() {
        bc_2 callback = this.a;
        callback.c.a(this.b);
    }
}
