/*
 * Caches the Database picked out by the experiment config for one scope, and drops the cached
 * reference whenever the event bus delivers any event. getDatabase first reads a volatile field.
 * On a miss it asks the config store for a handle and resolves the handle through a map keyed by
 * name, which is guarded by a lock. It then caches the result unless an event arrived during the
 * lookup.
 */
package com.google.android.libraries.navigation.internal.dbcache;

import com.google.android.libraries.navigation.internal.db.Database;
import com.google.android.libraries.navigation.internal.config.ConfigHandle;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.NamedValue;
import com.google.android.libraries.navigation.internal.eventhost.EventBusHost;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;
import com.google.android.libraries.navigation.internal.function.Function3;
import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseCache implements DatabaseProvider, EventListener2 {
    private final ExperimentConfig configStore;
    /**
     * Handed to the config store on every miss to choose which handle this cache resolves.
     */
    private final Function3 cacheScope;
    /**
     * Maps a handle's name to the Database first stored for it; entries are never removed here, so
     * a later key under an already stored name is not used.
     */
    private final Map databases;
    private volatile Database cachedDatabase = null;
    private volatile int generation = 0;

    public DatabaseCache(EventBusHost eventBus,
            ExperimentConfig configStore,
            Function3 cacheScope) {
        this.configStore = configStore;
        this.cacheScope = cacheScope;
        this.databases = new HashMap();

        eventBus.getEventBus().register(this, MainThreadExecutor.INSTANCE);
    }

    // Any event invalidates the cached reference; the next lookup goes through the map again.
    @Override
    public final void onEvent(Event2 ev) {
        this.generation++;
        this.cachedDatabase = null;
    }

    @Override
    public final Database getDatabase() {
        Database cachedDatabase = this.cachedDatabase;
        if (cachedDatabase != null) return cachedDatabase;

        // Snapshot taken before the lookup so a concurrent onEvent is detected below, e.g.
        // snapshot 3 and an event raises it to 4: the result is still returned but left uncached.
        final int generation = this.generation;
        final ConfigHandle configHandle = this.configStore.getHandle(this.cacheScope);
        synchronized (databases) {
            Database result = (Database)databases.get(((NamedValue) configHandle).name);
            if (result == null) {
                // A null key is stored and returned as well, and since the cached field then stays
                // null, every call takes this slow path.
                result = ((NamedValue) configHandle).key;
                databases.put(((NamedValue) configHandle).name, result);
            }
            this.cachedDatabase = result;
            if (this.generation != generation) this.cachedDatabase = null;
            return result;
        }
    }
}
