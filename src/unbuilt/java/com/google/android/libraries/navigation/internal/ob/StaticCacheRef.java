package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/**
 * Static reference to an entry in the cache.
 * This will always reference the same value and its release is a no-op.
 */
public final class StaticCacheRef implements CacheRef {
    private final ResourceHandle value;

    /**
     * No reference counting: every getValue returns this handle and release never frees it.
     */
    public StaticCacheRef(ResourceHandle value) {
        this.value = value;
    }

    /**
     * Returns the handle to the cache entry.
     */
    @Override
    public final ResourceHandle getValue() {
        return this.value;
    }

    /**
     * Releases this reference to this value. This is a no-op since this reference is static.
     */
    @Override
    public final void release() {
    }
}
