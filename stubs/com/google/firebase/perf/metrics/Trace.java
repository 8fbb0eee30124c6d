// Stand-in for com.google.firebase:firebase-perf (metrics.Trace), which no registry serves.
// Measures the time between start() and stop() on the device; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startMillis = -1L;
    private long durationMillis = -1L;
    private final java.util.Map<String, String> attributes = new java.util.HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
        durationMillis = -1L;
    }

    public void stop() {
        if (startMillis >= 0 && durationMillis < 0) {
            durationMillis = SystemClock.elapsedRealtime() - startMillis;
        }
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    /** Elapsed time between start and stop, or -1 while the trace has not stopped. */
    public long getDurationMillis() {
        return durationMillis;
    }
}
