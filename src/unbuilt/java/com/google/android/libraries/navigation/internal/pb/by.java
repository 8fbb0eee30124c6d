/*
 * Runs one batch of prefetch requests on the scheduler's executor. It shares a single bz_2
 * barrier, sized to the request count, across the batch, so the completion future is signaled once
 * when the barrier reaches zero.
 */
package com.google.android.libraries.navigation.internal.pb;

import java.util.List;

public final class by implements Runnable {
    public final cb_2 a;
    public final List b;
    public final com.google.android.libraries.navigation.internal.zk.by c;

    public by(cb_2 scheduler, List requests, com.google.android.libraries.navigation.internal.zk.by completion) {
        this.a = scheduler;
        this.b = requests;
        this.c = completion;
    }

    @Override
    public final void run() {
        cb_2 scheduler = this.a;
        // The volatile config is read once, so every request in the batch uses the same snapshot
        // even if cb_2.b swaps it mid-loop.
        com.google.android.libraries.navigation.internal.pm.d_2 config = scheduler.e;
        List requests = this.b;
        int size = requests.size();
        // size must be positive or bz_2's constructor rejects it; cb_2.a only submits non-empty
        // lists.
        bz_2 barrier = new bz_2(scheduler.c, this.c, size);
        int loadedCount = 0;
        for (ca_2 entry : (List<ca_2>) requests) {
            // Each request receives the barrier; a non-null return is counted as loaded
            // immediately.
            if (com.google.android.libraries.navigation.internal.pm.a_2.a(entry.a, entry.b, entry.c, config, scheduler.d, "prefetch", barrier) != null) {
                loadedCount++;
            }
        }
        // Count down the barrier once for each request that returned a result directly.
        for (int i = 0; i < loadedCount; i++) {
            // The shared token cb_2.b is passed on every countdown.
            barrier.a(cb_2.b);
        }
    }
}
