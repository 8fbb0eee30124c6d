/*
 * Builds and holds a renderer resource handle for one Alignment value, and removes itself from the
 * cache's enum map once its last reference is released. The constructor gets the handle from
 * createHandle and passes it to RefCountedEntry, which owns the reference count. createHandle
 * wraps the alignment number in route options, puts those options in a single route config at
 * index 0, and hands a RouteGuidance message holding that config to the cache's RendererFactory.
 * onReleased is reached from RefCountedEntry.release, which already holds the cache lock.
 */
package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/**
 * Reference counted resource cache entry for enum values.
 */
final class EnumCacheEntry extends RefCountedEntry {
    /**
     * Key under which this entry is stored in the cache's enumEntries map, and the key removed
     * again on release.
     */
    private final Alignment key;
    /**
     * The cache the constructor also passes to the superclass, kept here so onReleased can lock it
     * and reach enumEntries.
     */
    final ResourceCache cache2;

    /**
     * Creates a new cache entry for the given key.
     */
    public EnumCacheEntry(ResourceCache cache, Alignment key) {
        // createHandle is static because it runs before any field of this entry is set.
        super(cache, createHandle(cache.provider, key));
        this.cache2 = cache;
        this.key = key;
    }

    private static ResourceHandle createHandle(RendererFactory rendererFactory, Alignment key) {
        RouteOptionsBuilder routeOptionsBuilder = (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.q();
        if (!routeOptionsBuilder.b.G()) {
            routeOptionsBuilder.x();
        }
        RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.b;
        // The enum's numeric value is the only per-key data in the message, so each Alignment
        // yields its own handle; bit 128 of bitField0 is set with it.
        routeOptions.alignment = key.number;
        routeOptions.bitField0 |= 128;
        RouteConfigBuilder routeConfigBuilder = (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.q();
        if (!routeConfigBuilder.b.G()) {
            routeConfigBuilder.x();
        }
        RouteConfig routeConfig = (RouteConfig) routeConfigBuilder.b;
        // The single route config is given index 0, with bit 1 set in bitField0.
        routeConfig.bitField0 |= 1;
        routeConfig.index = 0;
        ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.q();
        if (!routeConfigBuilder.b.G()) {
            routeConfigBuilder.x();
        }
        RouteConfig routeConfig2 = (RouteConfig) routeConfigBuilder.b;
        // Finish the options and attach them to the config; getClass throws NullPointerException
        // if the built options are null.
        RouteOptions routeOptions2 = (RouteOptions) routeOptionsBuilder.v();
        routeOptions2.getClass();
        routeConfig2.routeOptions = routeOptions2;
        routeConfig2.bitField0 |= 4;
        configBuilder.addRouteConfig(routeConfigBuilder);
        // The factory turns the guidance message, holding the one route config, into the handle
        // this entry owns.
        return rendererFactory.create((RouteGuidance) configBuilder.v());
    }

    @Override
    protected final void onReleased() {
        // Lock the cache before editing its map; release already holds this same lock, so this
        // re-enters it.
        synchronized (cache2) {
            cache2.enumEntries.remove(this.key);
        }
    }
}
