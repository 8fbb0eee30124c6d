/*
 * Wraps an HttpsURLConnection in a holder whose public final field is assigned once, in the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.https;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsConnection {
    public final HttpsURLConnection connection;

    public HttpsConnection(HttpsURLConnection httpsURLConnection) {
        this.connection = httpsURLConnection;
    }
}
