package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reference counted entry for the resource cache.
 */
abstract class RefCountedEntry implements CacheRef {
    final ResourceCache cache;
    private final AtomicInteger refCount;
    private final ResourceHandle value;
    private boolean released;

    /**
     * Creates a new cached resource.
     */
    public RefCountedEntry(ResourceCache cache, ResourceHandle value) {
        this.cache = cache;
        this.value = value;
        // A new entry starts with one reference, owned by the caller who created it.
        this.refCount = new AtomicInteger(1);
        this.released = false;
    }

    /**
     * Returns the handle of the cached resource.
     */
    @Override
    public final ResourceHandle getValue() {
        as_2.k(!this.released);
        as_2.k(this.refCount.get() > 0);
        return this.value;
    }

    /**
     * Releases a reference to the cached resource; the resource is freed with the last reference.
     * Precondition: This entry must not have been released already.
     */
    @Override
    public final void release() {
        // Locking the cache makes the final decrement and the map removal atomic with respect to
        // acquire calls, so a released entry cannot be handed out again.
        synchronized (this.cache) {
            as_2.k(!this.released);
            if (this.refCount.decrementAndGet() == 0) {
                // The handle is returned to the provider exactly once, when the count reaches
                // zero.
                this.cache.provider.release(this.value);
                this.released = true;
                onReleased();
            }
        }
    }

    /**
     * Adds a new reference to this cached resource.
     * Precondition: This entry must not have been released already.
     */
    public final void retain() {
        as_2.k(!this.released);
        // A count that was already zero would end up at 1 here and fail the check, so a dead entry
        // cannot be revived.
        as_2.k(this.refCount.incrementAndGet() > 1);
    }

    /**
     * Called under the cache lock after the handle is freed; subclasses drop the entry from the
     * cache's map.
     */
    protected abstract void onReleased();
}
