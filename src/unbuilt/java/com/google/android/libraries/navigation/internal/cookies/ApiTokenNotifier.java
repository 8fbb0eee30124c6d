/*
 * Acts as the flush callback that an ApiTokenProvider registers with its token source: it rebuilds
 * the apiToken header and completes the provider's pending value once a name can be read.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.netstats.Flusher;

final class ApiTokenNotifier implements Flusher {
    final ApiTokenProvider provider;

    public ApiTokenNotifier(ApiTokenProvider apiTokenProvider) {
        this.provider = apiTokenProvider;
    }

    @Override
    public final void flush() {
        ApiTokenProvider apiTokenProvider = this.provider;
        Header header = apiTokenProvider.getApiTokenHeader();
        SettableValue settableValue;
        // Only the read of pending is under the provider's lock; set runs after the lock is
        // released, and a null header leaves pending untouched.
        synchronized (apiTokenProvider) {
            settableValue = null;
            if (header != null && apiTokenProvider.pending != null) {
                settableValue = apiTokenProvider.pending;
            }
        }
        if (settableValue != null) {
            settableValue.set(header);
        }
    }
}
