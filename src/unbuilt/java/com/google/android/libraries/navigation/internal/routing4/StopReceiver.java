/*
 * On any broadcast, resets the session-reset counter right away and then schedules a session reset
 * on the controller's executor.
 */
package com.google.android.libraries.navigation.internal.routing4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.android.libraries.navigation.internal.counters.EventCounter;
import com.google.android.libraries.navigation.internal.metrics.MetricKeys;

/**
 * Resets the controller's session on its executor when a broadcast is received.
 */
final class StopReceiver extends BroadcastReceiver {
    final Settings2 controller;

    public StopReceiver(Settings2 controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Settings2 controller = this.controller;
        EventCounter counter = (EventCounter) controller.metricsRegistry.get(MetricKeys.sessionResetBroadcasts);
        // The counter is reset on the delivering thread, before the reset task has run.
        counter.reset();
        // resetSession receives null and two false flags, and running it on the executor keeps
        // session changes off the receiver thread.
        Runnable runnable = () -> controller.resetSession(null, false, false);
        controller.executor.execute(runnable);
    }
}
