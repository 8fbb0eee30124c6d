/*
 * Connects Android activity lifecycle events to a NetworkStatsLogger's session counters. A resume
 * opens a measuring window and a pause closes it and publishes the totals; the other callbacks do
 * nothing. The logger's resumed flag makes the pair act as open and close, so a second resume
 * while a window is open does not reset counts, and a pause with no open window publishes nothing.
 * While a window is open, the logger's recording methods add to the same public counters that this
 * class resets and reads.
 */
package com.google.android.libraries.navigation.internal.netstats;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.counters.TimedCounter;
import com.google.android.libraries.navigation.internal.ki.EventType;

import java.util.concurrent.TimeUnit;

final class ActivityStatsCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The logger whose public session fields these callbacks read and write directly.
     */
    final NetworkStatsLogger stats;

    public ActivityStatsCallbacks(NetworkStatsLogger networkStatsLogger) {
        this.stats = networkStatsLogger;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        NetworkStatsLogger networkStatsLogger = this.stats;
        // Only the first pause after a resume closes the window; later pauses find resumed already
        // false and do nothing.
        if (networkStatsLogger.resumed) {
            networkStatsLogger.resumed = false;
            // The value is whole elapsed seconds, truncated toward zero: a window of 2,500 ms
            // gives 2.
            long millis = TimeUnit.MILLISECONDS.toSeconds(networkStatsLogger.clock.currentTimeMillis() - networkStatsLogger.resumeTimeMillis);
            // Windows shorter than one second publish nothing, which also keeps the two per-second
            // divisions from dividing by zero; for example, bytesSent of 1,000 over 2 seconds
            // publishes 500 per second.
            if (millis > 0) {
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionBytesSent)).setValue(networkStatsLogger.bytesSent);
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionBytesReceived)).setValue(networkStatsLogger.bytesReceived);
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionResumedRequests)).setValue(networkStatsLogger.resumedRequests);
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionRequestCount)).setValue(networkStatsLogger.requestCount);
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionBytesSentPerSecond)).setValue(networkStatsLogger.bytesSent / millis);
                ((TimedCounter) networkStatsLogger.metrics.resolveMetric(EventType.sessionBytesReceivedPerSecond)).setValue(networkStatsLogger.bytesReceived / millis);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        NetworkStatsLogger networkStatsLogger = this.stats;
        // Opens a window only when none is open, so a repeated resume keeps the earlier start time
        // and counts.
        if (!networkStatsLogger.resumed) {
            networkStatsLogger.resumed = true;
            // Records the start time and zeroes the four counters the logger adds to while
            // resumed, so each window reports only its own traffic.
            networkStatsLogger.resumeTimeMillis = networkStatsLogger.clock.currentTimeMillis();
            networkStatsLogger.requestCount = 0L;
            networkStatsLogger.resumedRequests = 0L;
            networkStatsLogger.bytesSent = 0L;
            networkStatsLogger.bytesReceived = 0L;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
