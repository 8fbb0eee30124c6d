// Stands in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf is not
// served): the real one wraps the connection to time it; without the SDK the connection is used as is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
