/*
 * Creates a tracker for r_2. Each call to a builds a fresh source and context, constructs a p_2
 * from r_2's dispatcher, clock and config, and makes sure the shared flush task is scheduled. It
 * then registers the tracker weakly in the flush queue, so flushes reach it for as long as it
 * stays reachable.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.is.aa_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class q_2 implements bs_2 {
    public final r_2 a;

    public q_2(r_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.jz.x_2 source = new com.google.android.libraries.navigation.internal.jz.x_2(com.google.android.libraries.navigation.internal.aef.d_2.a);
        r_2 betaProvider = this.a;
        com.google.android.libraries.navigation.internal.jx.c_2 context = betaProvider.a.f(source);
        com.google.android.libraries.navigation.internal.ju.n_2 dispatcher = betaProvider.a;
        com.google.android.libraries.navigation.internal.mg.b_2 clock = betaProvider.b;
        com.google.android.libraries.navigation.internal.afp.a_2 configSource = betaProvider.d;
        p_2 tracker = new p_2(betaProvider, source, context, dispatcher, clock, configSource);
        m_2 flushState = betaProvider.c;
        // Schedule the periodic flush only once per flush state.
        if (flushState.d == null) {
            // Checked again under the lock so two concurrent first calls schedule only one task.
            synchronized (flushState) {
                if (flushState.d == null) {
                    int flushPeriod = ((aa_2) flushState.b).a().e;
                    // A configured period of zero or less is logged and replaced with 60 seconds.
                    if (flushPeriod <= 0) {
                        ((com.google.android.libraries.navigation.internal.yk.h_2) m_2.a.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(731)).q("Flush period is %d, must be > 0. Using 60 instead", flushPeriod);
                        flushPeriod = 60;
                    }
                    ScheduledExecutorService executorService = flushState.c;
                    l_2 flushTask = new l_2(flushState);
                    long period = flushPeriod;
                    // The first run comes one period after scheduling and then once per period;
                    // with 30, runs happen at 30 s, 60 s, 90 s and so on.
                    flushState.d = executorService.scheduleAtFixedRate(flushTask, period, period, TimeUnit.SECONDS);
                }
            }
        }
        // Held weakly, so a discarded tracker can be collected; l_2 then skips its entry, which
        // stays in the queue.
        flushState.e.add(new WeakReference(tracker));
        return tracker;
    }
}
