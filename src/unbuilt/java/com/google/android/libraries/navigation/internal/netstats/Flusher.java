/*
 * Callback with a single flush action, passed to StatsSource.register.
 */
package com.google.android.libraries.navigation.internal.netstats;

public interface Flusher {
    void flush();
}
