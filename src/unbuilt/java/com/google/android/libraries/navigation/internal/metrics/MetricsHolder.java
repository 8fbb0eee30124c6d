/*
 * Collects timing metrics: recordEvent first tells the listener from the context provider about a
 * TIMING_UPDATE, then feeds the Timing into a Recorder built on Timing.defaultInstance, and
 * getMetrics exposes that recorder's event.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.Recorder;
import com.google.android.libraries.navigation.internal.ki.EventType;
import com.google.android.libraries.navigation.internal.lazyvalue.ContextProvider;
import com.google.android.libraries.navigation.internal.timing.Timing;

public final class MetricsHolder {
    private final ContextProvider contextProvider;
    private final Recorder metrics = new Recorder(Timing.defaultInstance);

    public MetricsHolder(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Event2 getMetrics() {
        return this.metrics.event;
    }

    /**
     * Synchronized, so one call's notify-then-record pair never interleaves with another's.
     */
    public final synchronized void recordEvent(Timing timing) {
        // The provider must supply a MetricListener; any other type fails the cast before anything
        // is recorded.
        Object obj = contextProvider.get();
        ((MetricListener) obj).onTimer(EventType.TIMING_UPDATE);
        this.metrics.record(timing);
    }
}
