/*
 * While deadline O is positive, refreshes R from g() and reschedules itself through M for 500 ms
 * after the previous deadline.
 */
package com.google.android.libraries.navigation.internal.dj;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

final class u_2 extends TimerTask {
    final v_2 a;

    public u_2(v_2 sensorController) {
        this.a = sensorController;
    }

    @Override // java.util.TimerTask
    public final void run() {
        long deadline = this.a.O.get();
        if (deadline > 0) {
            v_2 sensorController = this.a;
            sensorController.R = sensorController.g();
            long nextDeadline = deadline + 500;
            // If compareAndSet fails, O changed in the meantime and rescheduling stops. For
            // example, deadline 10,000 with P.b() at 10,100 gives a delay of 400.
            if (this.a.O.compareAndSet(deadline, nextDeadline)) {
                this.a.M.schedule(this, Math.max(0L, nextDeadline - this.a.P.b()), TimeUnit.MILLISECONDS);
            }
        }
    }
}
