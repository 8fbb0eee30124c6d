package com.google.android.libraries.navigation.internal.rz;

import java.util.concurrent.TimeUnit;

/**
 * Schedules a {@link cj_2} on the controller's executor after the configured delay.
 */
public final class ck_2 implements Runnable {
    public final da_2 a;

    public ck_2(da_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        da_2 owner;
        cj_2 task = new cj_2(owner = this.a);
        // s is registered before scheduling, so ci_2 without allowWait defers at once. The delay
        // is options.l.e in milliseconds.
        owner.s = task;
        long delayMs = ((com.google.android.libraries.navigation.internal.sa.i_2) owner.k.l).e;
        owner.b.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
