package com.google.android.libraries.navigation.internal.ob;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Reference counted cache for resources. A resource can either be a bitmap or an enum value.
 */
public final class ResourceCache {
    public final Map bitmapEntries;
    public final Map enumEntries;
    public final RendererFactory provider;

    /**
     * Creates a new resource cache instance for handles obtained from the given provider.
     *
     * @param provider is the provider to fetch handles from.
     */
    public ResourceCache(RendererFactory provider) {
        this.bitmapEntries = new HashMap();
        // Keyed by Alignment, with at most one live entry for each value.
        this.enumEntries = new EnumMap(Alignment.class);
        this.provider = provider;
    }

    /**
     * Attempts to find the cached entry for the given enum value or creates a new entry for this
     * value if it does not yet exist.
     *
     * @param value is the enum value.
     */
    public final synchronized CacheRef acquireEnumEntry(Alignment value) {
        // Runs under the cache lock, so lookup, retain and insert cannot interleave with a release
        // removing the entry.
        RefCountedEntry ref = (RefCountedEntry) this.enumEntries.get(value);
        if (ref != null) {
            ref.retain();
            return ref;
        }
        // The new entry already holds its first reference, so no retain is needed.
        RefCountedEntry ref2 = new EnumCacheEntry(this, value);
        this.enumEntries.put(value, ref2);
        return ref2;
    }

    /**
     * Wraps the resource for the given element ID in a static reference.
     *
     * @param handle is the element ID.
     */
    public final CacheRef acquireById(long handle) {
        // Handles obtained by ID are not reference counted; releasing the returned ref does
        // nothing.
        return new StaticCacheRef(this.provider.getById(handle));
    }

    /**
     * Attempts to find in the cache a cached bitmap entry for the given bitmap or creates a new
     * entry for this bitmap if it does not yet exist. To reuse bitmaps, they must be immutable.
     *
     * @param bitmap is the bitmap.
     */
    public final synchronized CacheRef acquireBitmap(Bitmap bitmap) {
        // A mutable bitmap may change after its handle is made, so it is never shared and each
        // call creates a fresh handle.
        if (bitmap.isMutable()) {
            return new BitmapCacheEntry(this, bitmap);
        }
        // Lookup relies on Bitmap's equals and hashCode to identify the same bitmap.
        RefCountedEntry ref = (RefCountedEntry) this.bitmapEntries.get(bitmap);
        if (ref != null) {
            ref.retain();
            return ref;
        }
        RefCountedEntry ref2 = new BitmapCacheEntry(this, bitmap);
        this.bitmapEntries.put(bitmap, ref2);
        return ref2;
    }
}
