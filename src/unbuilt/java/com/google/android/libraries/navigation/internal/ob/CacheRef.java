package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/**
 * Reference to an entry in resource cache.
 */
public interface CacheRef {

    /**
     * Returns the handle to the cache entry.
     */
    ResourceHandle getValue();

    /**
     * Releases this reference to the cache entry. This may or may not result in releasing the cache
     * entry itself when this is called on the last reference to the cache.
     */
    void release();
}
