/*
 * Supplies a new DatabaseCacheFactory on each get call from the two sources it holds. Null sources
 * are not checked here, so they surface as a NullPointerException from the factory constructor
 * only when get is called.
 */
package com.google.android.libraries.navigation.internal.dbcache;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class DatabaseCacheFactoryProvider implements Provider2 {
    private final ConfigSource eventBusHolder;
    private final ConfigSource configHolder;

    public DatabaseCacheFactoryProvider(ConfigSource eventBusHolder, ConfigSource configHolder) {
        this.eventBusHolder = eventBusHolder;
        this.configHolder = configHolder;
    }

    @Override
    public final DatabaseCacheFactory get() {
        return new DatabaseCacheFactory(this.eventBusHolder, this.configHolder);
    }
}
