/*
 * Builds a DatabaseCache for a given scope from an event bus host and an experiment config, each
 * drawn from an injected source. The sources are null-checked once, when the factory is built. The
 * values they yield are fetched and null-checked on every create call, so each call gets a new
 * cache with its own empty map and its own event bus registration.
 */
package com.google.android.libraries.navigation.internal.dbcache;

import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.eventhost.EventBusHost;
import com.google.android.libraries.navigation.internal.function.Function3;

import java.util.Objects;

public final class DatabaseCacheFactory {
    private final ConfigSource eventBusHolder;
    private final ConfigSource configHolder;

    public DatabaseCacheFactory(ConfigSource eventBusHolder,
            ConfigSource configHolder) {
        if (eventBusHolder == null) throw new NullPointerException();
        this.eventBusHolder = eventBusHolder;

        if (configHolder == null) throw new NullPointerException();
        this.configHolder = configHolder;
    }

    public final DatabaseProvider create(Function3 scope) {
        return new DatabaseCache(
                Objects.requireNonNull((EventBusHost) this.eventBusHolder.get()),
                Objects.requireNonNull((ExperimentConfig) this.configHolder.get()),
                scope);
    }
}
