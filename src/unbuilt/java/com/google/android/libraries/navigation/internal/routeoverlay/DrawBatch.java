/*
 * Draw data for one batch, filled by OverlayRenderer.rebuildBatches: eight sprites by slot, eight
 * offsets by source, and x and y scales.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.Sprite;

public final class DrawBatch {
   public final Sprite[] sprites = new Sprite[8];
   public final float[] offsets = new float[8];
   public float scaleX;
   public float scaleY;
}
