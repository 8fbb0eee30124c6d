/*
 * Keeps a timer, threshold settings and a timestamp cache supplied at construction, plus distance
 * and elapsed counters that start at zero.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class SessionTracker {
    private final TimestampCache cache;
    private double distance = 0.0d;
    private long elapsed = 0;
    private final ThresholdConfig thresholds;
    private final Timer2 timer;

    public SessionTracker(Timer2 timer, ThresholdConfig thresholds, TimestampCache cache) {
        this.timer = timer;
        this.thresholds = thresholds;
        this.cache = cache;
    }
}
