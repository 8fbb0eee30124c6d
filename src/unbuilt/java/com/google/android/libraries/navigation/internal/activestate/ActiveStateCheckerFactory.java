/*
 * Provider2 that creates a new ActiveStateChecker on every get() call, resolving its
 * DatabaseProvider from the first ConfigSource each time.
 */
package com.google.android.libraries.navigation.internal.activestate;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;

public final class ActiveStateCheckerFactory implements Provider2 {
    private final ConfigSource stateFactory;
    private final ConfigSource configFactory;

    public ActiveStateCheckerFactory(ConfigSource stateFactory, ConfigSource configFactory) {
        this.stateFactory = stateFactory;
        this.configFactory = configFactory;
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException if the source yields anything other than a
        // DatabaseProvider.
        DatabaseProvider stateSupplier = (DatabaseProvider) this.stateFactory.get();
        DatabaseProvider configSupplier = (DatabaseProvider) this.configFactory.get();
        // Each call returns a fresh checker built only from the supplier that stateFactory
        // returned.
        return new ActiveStateChecker(stateSupplier);
    }
}
