/*
 * Supplies an optional session-migration value that a client flag turns on or off.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.flags.ClientFlags;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;

public final class SessionMigrationProvider implements Factory {
    private final Provider configProvider;
    private final Provider extrasProvider;

    public SessionMigrationProvider(Provider configProvider, Provider extrasProvider) {
        this.configProvider = configProvider;
        this.extrasProvider = extrasProvider;
    }

    @Override
    public final Optional get() {
        // Reads migrate_sessions_early_v2, defaulting to false: when false it returns
        // Absent.INSTANCE without touching extrasProvider; when true, extrasProvider is cast to
        // DelayedExecutorFactory and its result wrapped with Optional.of, so that cast only has to
        // hold while the flag is on.
        return !((ClientFlags) this.configProvider.get()).values.optBoolean("migrate_sessions_early_v2", false) ?
                Absent.INSTANCE :
                Optional.of(((DelayedExecutorFactory) this.extrasProvider).get());
    }
}
