/*
 * Records per-request network statistics in two forms: values pushed to counters resolved from a
 * MetricListener by EventType, and a running RequestStats aggregate read back through synchronized
 * getters. recordResponse merges each response's RequestStats into that aggregate under the object
 * lock, then publishes timing and size values, including optional per-class metrics. The public
 * session fields are reset and read by ActivityStatsCallbacks on resume and pause. recordRequest
 * and recordResponse add to them only while resumed is true.
 */
package com.google.android.libraries.navigation.internal.netstats;

import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.counters.EventCounter;
import com.google.android.libraries.navigation.internal.counters.TimedCounter;
import com.google.android.libraries.navigation.internal.metrics.ClassMetricsLookup;
import com.google.android.libraries.navigation.internal.ki.ConfiguredRequestFactory;
import com.google.android.libraries.navigation.internal.ki.EventType;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import traceutil.TraceCloser;

import java.util.concurrent.TimeUnit;

public final class NetworkStatsLogger implements NetworkStatsRecorder {
    public final Clock clock;
    public final MetricListener metrics;
    /**
     * Aggregate of every RequestStats passed to recordResponse; read and written only under this
     * object's lock.
     */
    private final RequestStats stats;
    /**
     * Session counters owned jointly with ActivityStatsCallbacks, which zeroes them on resume and
     * publishes them on pause.
     */
    public long requestCount = 0;
    public long resumeTimeMillis = 0;
    public boolean resumed = false;
    public long resumedRequests = 0;
    public long bytesReceived = 0;
    public long bytesSent = 0;

    public NetworkStatsLogger(Clock clock, MetricListener metricListener) {
        // The span is closed through TraceCloser on both normal and failing exit; a failure while
        // closing is attached as suppressed, so the original exception is the one rethrown.
        TraceSpan b = Tracer.begin("createNetworkStatsLogger");
        try {
            this.stats = new RequestStats();
            this.clock = clock;
            this.metrics = metricListener;
        } catch (Throwable th) {
            if (b != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (b != null) {
            TraceCloser.close();
        }
    }

    /**
     * These getters hold the same lock recordResponse holds while merging, so a read never
     * overlaps a merge.
     */
    @Override // com.google.android.libraries.navigation.internal.netstats.EnumFormatLookupI
    public final synchronized long getLatencyNanos() {
        return this.stats.latencyNanos;
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.EnumFormatLookupI
    public final synchronized long getSentBytes() {
        return this.stats.sentBytes;
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.EnumFormatLookupI
    public final synchronized long getStartTime() {
        return this.stats.startTime;
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.EnumFormatLookupI
    public final synchronized long getReceivedBytes() {
        return this.stats.receivedBytes;
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.EnumFormatLookupI
    public final synchronized long getRetryCount() {
        return this.stats.retryCount;
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.NetworkStatsRecorder
    public final void recordRetry(int i) {
        ((EventCounter) this.metrics.resolveMetric(EventType.retryCount)).reset();
        ((EventCounter) this.metrics.resolveMetric(EventType.retryTotal)).increment(i);
        ((EventCounter) this.metrics.resolveMetric(EventType.requestCount)).reset();
        ((EventCounter) this.metrics.resolveMetric(EventType.requestTotal)).increment(i);
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.NetworkStatsRecorder
    public final void recordResponse(RequestStats requestStats, long j, long j2, long j3, Class cls) {
        // Only the merge is locked; the metric updates that follow run outside the lock.
        synchronized (this) {
            this.stats.merge(requestStats);
        }
        ((TimedCounter) this.metrics.resolveMetric(EventType.responseTime)).setValue(TimeUnit.NANOSECONDS.toMillis(j2 - j));
        ((TimedCounter) this.metrics.resolveMetric(EventType.responseSentBytes)).setValue(requestStats.sentBytes);
        ((TimedCounter) this.metrics.resolveMetric(EventType.responseLatency)).setValue(requestStats.latencyNanos);
        // Throughput is computed only when j3 is after j, which avoids a zero or negative divisor;
        // for example, 2,000 over an interval of 500,000,000 ns gives 4,000 per second.
        if (j3 > j) {
            ((TimedCounter) this.metrics.resolveMetric(EventType.responseThroughput)).setValue((requestStats.latencyNanos * TimeUnit.SECONDS.toNanos(1L)) / (j3 - j));
        }
        // Session totals grow only while an activity window is open; onActivityPaused later
        // publishes them and divides the two byte totals by the elapsed seconds.
        if (this.resumed) {
            this.bytesReceived += requestStats.sentBytes;
            this.bytesSent += requestStats.latencyNanos;
            this.requestCount++;
        }
        // A null class skips per-class metrics, and each of the three looked-up metrics is
        // optional, so a class may report any subset.
        if (cls != null) {
            ConfiguredRequestFactory configuredRequestFactory = ClassMetricsLookup.lookup(cls).timeMetric;
            if (configuredRequestFactory != null) {
                ((TimedCounter) this.metrics.resolveMetric(configuredRequestFactory)).setValue(TimeUnit.NANOSECONDS.toMillis(j2 - j));
            }
            ConfiguredRequestFactory configuredRequestFactory2 = ClassMetricsLookup.lookup(cls).bytesReceivedMetric;
            if (configuredRequestFactory2 != null) {
                ((TimedCounter) this.metrics.resolveMetric(configuredRequestFactory2)).setValue(requestStats.sentBytes);
            }
            ConfiguredRequestFactory configuredRequestFactory3 = ClassMetricsLookup.lookup(cls).bytesSentMetric;
            if (configuredRequestFactory3 != null) {
                ((TimedCounter) this.metrics.resolveMetric(configuredRequestFactory3)).setValue(requestStats.latencyNanos);
            }
        }
    }

    @Override // com.google.android.libraries.navigation.internal.netstats.NetworkStatsRecorder
    public final void recordLatency(long j) {
        ((TimedCounter) this.metrics.resolveMetric(EventType.latency)).setValue(j);
    }

    /**
     * i is both the amount added to the request total and the recorded request size; z
     * additionally updates the flagged pair.
     */
    @Override // com.google.android.libraries.navigation.internal.netstats.NetworkStatsRecorder
    public final void recordRequest(int i, boolean z) {
        ((EventCounter) this.metrics.resolveMetric(EventType.requestCount)).reset();
        ((EventCounter) this.metrics.resolveMetric(EventType.requestTotal)).increment(i);
        ((TimedCounter) this.metrics.resolveMetric(EventType.requestSize)).setValue(i);
        if (z) {
            ((EventCounter) this.metrics.resolveMetric(EventType.flaggedRequestCount)).reset();
            ((EventCounter) this.metrics.resolveMetric(EventType.flaggedRequestTotal)).increment(i);
        }
        // Counts requests sent during the window, while recordResponse counts answered ones in
        // requestCount.
        if (this.resumed) {
            this.resumedRequests++;
        }
    }
}
