/*
 * Builds a coarse and a fine scale transform for one map view. Each keeps its scale in the first
 * two matrix entries and the tile size in the third.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.routeoverlay.ScaleTransform;
import com.google.android.libraries.navigation.internal.styling2.MapView2;

final class BufferPair {
    final ScaleTransform coarseBuffer;
    final ScaleTransform fineBuffer;

    public BufferPair(MapView2 view, int minZoom) {
        this.coarseBuffer = new ScaleTransform(view);

        // Scaled in place; this is the stored coarse transform.
        ScaleTransform coarse = this.coarseBuffer;
        int tileSize = view.getTileSize();
        int shift = view.shift;
        // A nonpositive shift keeps the full tile size. For example, tile size 256 with shift 2
        // gives a coarse scale of 64.
        int coarseScale = shift <= 0 ? tileSize : tileSize >> shift;
        float cs = coarseScale;
        float[] cmatrix = coarse.scale;
        cmatrix[0] = cs;
        cmatrix[1] = cs;
        cmatrix[2] = tileSize;

        ScaleTransform fine = new ScaleTransform(view);
        int fineTileSize = view.getTileSize();
        // Zooms below 4 count as 4, so delta is never negative. For example, minZoom 6 with shift
        // 2 gives extent 0 and scale 256; a negative extent shifts left to enlarge the scale.
        int delta = Math.max(minZoom, 4) - 4;
        int extent = view.shift - delta;
        int scale = extent < 0 ? fineTileSize << -extent : fineTileSize >> extent;
        float s = scale;
        float[] matrix = fine.scale;
        matrix[0] = s;
        matrix[1] = s;
        matrix[2] = fineTileSize;
        fineBuffer = fine;

        ScaleTransform.computeScale(view, 1.0f);
        ScaleTransform.computeScale(view, (float) Math.pow(2.0, 18 - view.zoom));
    }
}
