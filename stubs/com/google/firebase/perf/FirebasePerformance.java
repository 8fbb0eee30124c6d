// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves.
// Only the call the app makes: startTrace, which returns an already started trace.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
