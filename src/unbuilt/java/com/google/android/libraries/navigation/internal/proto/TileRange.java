/*
 * Holds two corner tile keys and a minimum and maximum scale. The constructor stores them as
 * given, without checking that min is below max.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.maps.TileKey;

public final class TileRange {
    public final TileKey minCorner;
    public final TileKey maxCorner;
    public final float minScale;
    public final float maxScale;

    public TileRange(TileKey minCorner, TileKey maxCorner, float minScale, float maxScale) {
        this.minCorner = minCorner;
        this.maxCorner = maxCorner;
        this.minScale = minScale;
        this.maxScale = maxScale;
    }
}
