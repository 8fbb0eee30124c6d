/*
 * Integer-keyed LruCache that builds an AnimationRef for a missing key on its first get.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.util.LruCache;

final class DrawableCache extends LruCache {
    public DrawableCache() {
        // LruCache's default sizeOf counts each entry as 1, so this holds up to 16384 entries.
        super(16384);
    }

    @Override
    protected final Object create(Object obj) {
        return new AnimationRef((Integer) obj);
    }
}
