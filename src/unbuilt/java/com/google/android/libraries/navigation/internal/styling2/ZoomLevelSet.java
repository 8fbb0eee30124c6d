/*
 * Stores a sorted byte array of zoom levels and, for a fractional zoom, finds the largest stored
 * level at or below its floor. The constructor drops values outside 0 to 127 so that each fits in
 * a byte, then sorts the copy so that lookup can use binary search.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.afh.ak_2;
import com.google.android.libraries.navigation.internal.afh.as_2;
import com.google.android.libraries.navigation.internal.afh.q_2;

import java.util.Arrays;

public final class ZoomLevelSet {

    public static final ZoomLevelSet FULL_RANGE = new ZoomLevelSet(new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22});
    public static final ZoomLevelSet EMPTY = new ZoomLevelSet(new int[0]);

    public final byte[] sortedValues;

    public ZoomLevelSet(final int[] values) {
        final as_2 builder = new as_2();
        for (int i = 0; i < values.length; ++i) {
            final int zoom = values[i];
            if (zoom >= 0 && zoom <= 127) { // Skip unsupported zoom levels.
                builder.c((byte) zoom);
            }
        }

        int size = builder.size();
        if (size == 0) {
            this.sortedValues = q_2.a;
        } else {
            this.sortedValues = new byte[size];
            int i = 0;
            for (ak_2 it = builder.a_6(); size != 0 && it.hasNext();) {
                this.sortedValues[i++] = it.c();
                --size;
            }
        }

        // Sort with default settings
        Arrays.sort(this.sortedValues);
    }

    /** Returns the largest stored value not above the floored zoom, or -1 if there is none. */
    public final int lookup(float fZoomLevelValue) {
        int flooredZoom;
        if (fZoomLevelValue > 127f) {
            return -1;
        }
        flooredZoom = (int) Math.floor(fZoomLevelValue);
        int internalZoomLevel = Arrays.binarySearch(this.sortedValues, (byte) flooredZoom);

        if (internalZoomLevel >= 0) {
            return this.sortedValues[internalZoomLevel];
        }
        // A miss returns -(insertion point) - 1, so insertionPoint here is one more than the real
        // insertion point, and 1 means no stored value is smaller; for example, with values 5, 10
        // and 15, zoom 12.7 floors to 12, the search gives -3, and sortedValues[1] = 10 is
        // returned.
        int insertionPoint = -internalZoomLevel;
        if (insertionPoint - 1 == 0) {
            return -1;
        }
        return this.sortedValues[insertionPoint - 2];
    }
}
