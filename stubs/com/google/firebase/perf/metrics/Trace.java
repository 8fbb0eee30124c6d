// Stand-in for com.google.firebase:firebase-perf (metrics.Trace), which no registry serves.
// The real trace is timed and sent to Firebase's performance backend, which can't be had, and nothing
// in the app reads a trace back: start, stop and attributes are taken and sent nowhere.
package com.google.firebase.perf.metrics;

public class Trace {
    public Trace(String name) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
    }
}
