/*
 * Supplier that, on each call, builds a new ResourceCache with 64 and the resource-manager
 * resource cache type, using the factory read from the context provider. ImageLoaderFactory wraps
 * it with bx_2.a before passing it to the loader.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.aep.a_2;
import com.google.android.libraries.navigation.internal.resources.CacheType;
import com.google.android.libraries.navigation.internal.resources.ResourceCache;
import com.google.android.libraries.navigation.internal.resources.ResourceFactory;
import com.google.android.libraries.navigation.internal.yg.bs_2;

final class HardResourceSupplier implements bs_2 {
    final a_2 contextProvider;

    public HardResourceSupplier(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object a() {
        a_2 contextProvider = this.contextProvider;
        CacheType cacheType = CacheType.RESOURCE_MANAGER_RESOURCE;
        return new ResourceCache(64, cacheType, (ResourceFactory) contextProvider.a());
    }
}
