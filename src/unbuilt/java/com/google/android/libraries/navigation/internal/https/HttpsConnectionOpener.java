/*
 * Opens a connection for a URL, passes it through Firebase Performance instrumentation and wraps
 * the result; the cast needs an https URL, and any IOException from openConnection propagates to
 * the caller.
 */
package com.google.android.libraries.navigation.internal.https;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsConnectionOpener {
    public static final HttpsConnection open(URL url) throws IOException {
        return new HttpsConnection((HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()));
    }
}
