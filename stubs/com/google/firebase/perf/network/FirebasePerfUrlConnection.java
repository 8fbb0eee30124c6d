// Stand-in for com.google.firebase:firebase-perf (network.FirebasePerfUrlConnection), which no registry
// serves. The real one wraps the connection to time it; here the connection is used as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
