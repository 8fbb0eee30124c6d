/*
 * Answers zoom-hierarchy questions about map tiles at a world point. Each query fetches the zoom
 * levels for that point from the zoom table manager, using this lookup's response status. It then
 * steps one level coarser to find a parent tile, or one level finer to list child tiles.
 * Subclasses supply the rest of the tile index and can order tile lists around a position through
 * the gamma provider comparator.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.ZoomLevelSet;
import com.google.android.libraries.navigation.internal.styling2.ZoomTableManager;
import com.google.android.libraries.navigation.internal.yi.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class TileLookup implements TileIndex {
    long version;
    /**
     * One comparator per instance, reused by sortTiles; its x and y are overwritten on every sort,
     * so it holds only the position of the last sort.
     */
    final GammaProvider gammaProvider;
    protected LabelBounds labelBounds;
    protected final ResponseStatus responseStatus;
    protected final ZoomTableManager zoomTableManager;

    protected TileLookup(ResponseStatus responseStatus, ZoomTableManager zoomTableManager) {
        this.version = 0;
        this.gammaProvider = new GammaProvider();
        this.labelBounds = null;
        this.responseStatus = responseStatus;
        this.zoomTableManager = zoomTableManager;
    }

    @Override // com.google.android.libraries.navigation.internal.ot.TileIndex
    public final float getMaxZoom(IntPoint worldProjPoint) {
        getTileData(worldProjPoint);
        return 22.0f;
    }

    @Override // com.google.android.libraries.navigation.internal.ot.TileIndex
    public final MapView2 getParentTile(MapView2 child, IntPoint worldProjPoint) {
        int zoom = child.zoom;
        ZoomLevelSet zoomLevelSet = getTileData(worldProjPoint);
        byte b = -1;
        // Levels are stored as bytes, so a zoom above 127 cannot be matched and b stays at -1.
        if (zoom <= 127) {
            byte[] levels = zoomLevelSet.levels;
            if (levels.length != 0) {
                // Binary search only gives correct answers if the levels come back sorted in
                // ascending order.
                int binarySearch = Arrays.binarySearch(levels, (byte) zoom);
                // A hit at index 0 has no coarser level, and a miss gives a negative index; both
                // leave b at -1. Example: levels {10, 12, 14} and child zoom 14 give index 2, so b
                // is 12.
                if (binarySearch > 0) {
                    b = zoomLevelSet.levels[binarySearch - 1];
                }
            }
        }
        if (b < 0) {
            return null;
        }
        return child.ancestorAt(b);
    }

    @Override // com.google.android.libraries.navigation.internal.ot.TileIndex
    public final List getChildTiles(MapView2 parent, IntPoint worldProjPoint) {
        ZoomLevelSet zoomLevelSet = getTileData(worldProjPoint);
        byte[] levels = zoomLevelSet.levels;
        byte b = -1;
        if (levels.length != 0) {
            int zoom = parent.zoom;
            if (zoom <= 127) {
                int binarySearch = Arrays.binarySearch(levels, (byte) zoom);
                if (binarySearch >= 0) {
                    byte[] currentLevels = zoomLevelSet.levels;
                    // The last index has no finer level, so b stays at -1 and the empty list is
                    // returned.
                    if (binarySearch != currentLevels.length - 1) {
                        b = currentLevels[binarySearch + 1];
                    }
                }
            }
        }
        if (b < 0) {
            int i = ImmutableList.FLAGS;
            return EmptyImmutableList.INSTANCE;
        }
        // Each zoom step doubles the tile count per axis, so a gap of i2 levels gives 2^i2 by 2^i2
        // children. Example: parent zoom 10 at (3, 5) with next level 12 gives i2 = 2 and i3 = 4,
        // so 16 children with x 12 to 15 and y 20 to 23.
        int i2 = b - parent.zoom;
        int i3 = 1 << i2;
        ArrayList arrayList = new ArrayList(i3 * i3);
        // The outer loop walks y and the inner loop walks x, so children come out row by row, and
        // each child copies the parent's level field.
        for (int i4 = 0; i4 < i3; i4++) {
            for (int i5 = 0; i5 < i3; i5++) {
                arrayList.add(new MapView2(b, (parent.x << i2) + i5, (parent.y << i2) + i4, parent.level));
            }
        }
        return arrayList;
    }

    /**
     * Both tile queries above read the levels array returned here and rely on it being in
     * ascending order.
     */
    protected final ZoomLevelSet getTileData(IntPoint worldProjPoint) {
        return this.zoomTableManager.findZoomLevels(worldProjPoint, this.responseStatus);
    }

    /**
     * Sorts the list in place after pointing the shared comparator at position. Lists of size 0 or
     * 1 are left as they are, and the comparator keeps its previous position.
     */
    protected final void sortTiles(List tiles, IntPoint position) {
        if (tiles.size() > 1) {
            GammaProvider zoomTableGammaProvider = this.gammaProvider;
            zoomTableGammaProvider.x = position.x;
            zoomTableGammaProvider.y = position.y;
            Collections.sort(tiles, zoomTableGammaProvider);
        }
    }
}
