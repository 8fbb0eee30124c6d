/*
 * Turns the 23 per-level label styles of a feature set into a packed int array that serves as an
 * equality and hash key, and packs zoom, y and x into one int.
 */
package com.google.android.libraries.navigation.internal.tileindex;

import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;

import java.util.Arrays;

public final class LevelStyleKey {
    public final int[] packedLevels = new int[29];
    private final int contentHash;

    public LevelStyleKey(final FeatureSet fsd, final boolean hasText) {
        // Slots 0-22 hold one value per level; slots 23 and up pack one flag byte
        // per level, four levels to a slot.
        int byteShift = 16;
        if (!hasText) {
            for (int i = 0; i <= 22; ++i) {
                final LabelStyle info = fsd.labelAt(i);
                if (info.leftVertices.length > 0) {
                    packedLevels[i] = info.leftVertices[0].color;
                } else {
                    packedLevels[i] = 0;
                }

                // The shift runs 16, 8, 0, 24 and then repeats, so slot 23 holds levels 0-2 at
                // bits 16, 8 and 0, and level 3 at bits 24-31.
                packedLevels[i / 4 + 23] |= (info.clipped ? 0 : 0xff) << byteShift;
                byteShift -= 8;
                if (byteShift < 0) byteShift = 24;
            }
        } else {
            for (int i = 0; i <= 22; ++i) {
                final LabelStyle info = fsd.labelAt(i);
                packedLevels[i] = info.minZoom;
                packedLevels[i / 4 + 23] |= (info.enabled ? 0 : 0xff) << byteShift;
                byteShift -= 8;
                if (byteShift < 0) byteShift = 24;
            }
        }
        // The hash is computed once here, so packedLevels must not change after construction or
        // equal keys could hash apart.
        contentHash = Arrays.hashCode(packedLevels);
    }

    public static int packKey(final int zoom, final int y, final int x) {
        // Zoom 5, y 3, x 2 gives 5 + (3 << 16) + (2 << 24) = 33751045; zoom keeps its low 16 bits,
        // and x and y keep their low 8.
        return (char) zoom | ((y & 0x000000ff) << 16) | ((x & 0x000000ff) << 24);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof LevelStyleKey) {
            final LevelStyleKey levelStyleKey = (LevelStyleKey) o;
            return Arrays.equals(packedLevels, levelStyleKey.packedLevels);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return contentHash;
    }
}
