/*
 * Mutable holder for an offset, a weight array and a count.
 */
package com.google.android.libraries.navigation.internal.tileindex;

public final class TileMetrics {
    public int offset = 0;
    public float[] weights = null;
    public int count;
}
