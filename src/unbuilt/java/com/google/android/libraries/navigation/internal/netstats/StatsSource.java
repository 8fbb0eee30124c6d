package com.google.android.libraries.navigation.internal.netstats;

/**
 * Named source that accepts a Flusher through register.
 */
public interface StatsSource {
    String getName();

    void register(Flusher flusher);
}
