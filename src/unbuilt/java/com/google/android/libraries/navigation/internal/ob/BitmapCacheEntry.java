package com.google.android.libraries.navigation.internal.ob;

import android.graphics.Bitmap;

/**
 * Reference counted resource cache entry for bitmaps.
 * Only immutable bitmaps are removed from the cache's bitmap map on release.
 */
final class BitmapCacheEntry extends RefCountedEntry {
    private final Bitmap bitmap;
    final ResourceCache cache3;

    /**
     * Creates a new cached resource for the given bitmap.
     */
    public BitmapCacheEntry(ResourceCache cache, Bitmap bitmap) {
        super(cache, cache.provider.createForBitmap(bitmap));
        this.cache3 = cache;
        this.bitmap = bitmap;
    }

    @Override
    protected final void onReleased() {
        // Mutable bitmaps are never put in the map, because acquireBitmap gives each one its own
        // entry, so there is nothing to remove.
        if (!this.bitmap.isMutable()) {
            synchronized (this.cache3) {
                this.cache3.bitmapEntries.remove(this.bitmap);
            }
        }
    }
}
