/*
 * Holds the context and logging client that MarkerMetrics.create passes, together with a
 * ClientConfig, into a new MarkerUploader; both fields are final.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.content.Context;

import com.google.android.libraries.navigation.internal.logging3.Client;

public final class ClientParams {
    public final Context context;
    public final Client client;

        public ClientParams(Context context, Client client) {
            this.context = context;
            this.client = client;
        }
}
