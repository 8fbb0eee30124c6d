/*
 * Bitmap cache built on SizedCache with a limit of 1024000, where each entry's size is its
 * allocation in bytes.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;

import androidx.core.graphics.BitmapCompat;

import com.google.android.libraries.navigation.internal.cache.CacheEvictor;
import com.google.android.libraries.navigation.internal.cache.CacheLoader;
import com.google.android.libraries.navigation.internal.cache.SizedCache;

final class PictureBitmapCache extends SizedCache {
    public PictureBitmapCache(CacheLoader loader, CacheEvictor evictor) {
        super(1024000, loader, evictor);
    }

    @Override
    public final int sizeOf(Object obj) {
        // A freshly created 100x100 ARGB_8888 bitmap counts as 40000, at four bytes per pixel.
        return BitmapCompat.getAllocationByteCount((Bitmap) obj);
    }
}
