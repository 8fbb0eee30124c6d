/*
 * Supplier that, on each call to a(), creates a new ResourceCache with 32 and the resource-manager
 * soft-resource cache type, using the factory read from the shared context provider. Apart from
 * these two values, it matches HardResourceSupplier.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.aep.a_2;
import com.google.android.libraries.navigation.internal.resources.CacheType;
import com.google.android.libraries.navigation.internal.resources.ResourceCache;
import com.google.android.libraries.navigation.internal.resources.ResourceFactory;
import com.google.android.libraries.navigation.internal.yg.bs_2;

final class SoftResourceSupplier implements bs_2 {
    final a_2 contextProvider;

    public SoftResourceSupplier(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object a() {
        a_2 contextProvider = this.contextProvider;
        CacheType cacheType = CacheType.RESOURCE_MANAGER_SOFT_RESOURCE;
        return new ResourceCache(32, cacheType, (ResourceFactory) contextProvider.a());
    }
}
