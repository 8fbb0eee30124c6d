/*
 * Holder with final fields for the context, API name, map settings and token source;
 * MarkerMetrics.create pairs it with a ClientParams to build each MarkerUploader.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.content.Context;

public final class ClientConfig implements StartupMarker {

    public final TokenSource listener;
    public final Context context;
    public final String apiName;
    public final MapSettings settings;

        public ClientConfig(Context mapContext, String mapApiName, MapSettings constants, TokenSource listener) {
            this.context = mapContext;
            this.apiName = mapApiName;
            this.settings = constants;
            this.listener = listener;
        }
}
