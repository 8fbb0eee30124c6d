/*
 * Holds a Clock and a SettingsStore for header values that are read without waiting. Its getHeader
 * throws UnsupportedOperationException, so callers must not use the asynchronous handle path with
 * it.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.headers.HeaderSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class CachedValueProvider implements HeaderSource {
    public final Clock clock;
    public final SettingsStore settingsStore;

    public CachedValueProvider(Clock clock, SettingsStore settingsStore) {
        this.clock = clock;
        this.settingsStore = settingsStore;
    }

    @Override
    public final Handle getHeader() {
        throw new UnsupportedOperationException("Cached values are either immediately available or not at all. Use getNonBlocking().");
    }
}
