/*
 * Pairs a ZoomLevelSet with one MapView2 per TileCoordProto, in input order, passing zoom, x and y
 * to MapView2 in that order.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.geoproto.TileCoordProto;

import java.util.ArrayList;
import java.util.List;

final class ZoomLevelEntry {
    public final ZoomLevelSet index;
    public final ArrayList entries;

    public ZoomLevelEntry(ZoomLevelSet index, List coords) {
        this.index = index;
        this.entries = new ArrayList(coords.size());
        for (TileCoordProto coord : (List<TileCoordProto>) coords) {
            this.entries.add(new MapView2(coord.zoom, coord.x, coord.y));
        }
    }
}
