// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves.
// The calls the app makes: startTrace, which returns an already started trace, and
// getInstance().newTrace, which returns one not yet started.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
