/*
 * A count-down barrier: it is built with a positive count, each a() call lowers it by one, and the
 * call that reaches zero submits this object to the executor. run then completes future b with
 * null.
 */
package com.google.android.libraries.navigation.internal.pb;

import java.util.concurrent.Executor;

final class bz_2 implements Runnable, com.google.android.libraries.navigation.internal.qn.g_2 {
    private final Executor a;
    private final com.google.android.libraries.navigation.internal.zk.by b;
    private int c;

    public bz_2(Executor executor, com.google.android.libraries.navigation.internal.zk.by completion, int count) {
        // A count of zero or less fails this check with the formatted message.
        com.google.android.libraries.navigation.internal.yg.as_2.d(count > 0, "BackgroundBarrier given a count <= 0: %s", count);
        this.a = executor;
        this.b = completion;
        this.c = count;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.qn.k_2 token) {
        int remaining;
        synchronized (this) {
            // Decrementing under the lock lets exactly one caller see zero. With count 3, the
            // third call submits run; a fourth would see -1 and submit nothing.
            remaining = --this.c;
        }
        if (remaining == 0) {
            this.a.execute(this);
        }
    }

    @Override
    public final void run() {
        this.b.d(null);
    }
}
