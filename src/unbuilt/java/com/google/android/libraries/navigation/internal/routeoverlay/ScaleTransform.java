/*
 * Builds and caches a model matrix for a map view. computeScale sets one scale on all three axes
 * from the view size, and computeTransform rebuilds translation and scale only when the frame
 * state's version object changes. The viewport, center and eye are read from the map view once, at
 * construction.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlUtils;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.mapdata.MapView;
import com.google.android.libraries.navigation.internal.math.Matrix2;

public final class ScaleTransform {
   /**
    * Divisors applied per axis to the factor from computeMatrix; 1 unless computeScale sets them.
    */
   public final float[] scale = new float[]{1.0F, 1.0F, 1.0F};
   private final float[] matrix = new float[4];
   public LabelBounds state = null;
   public final Matrix2 result = new Matrix2();
   public final Matrix2 scratch = new Matrix2();
   /**
    * Version the cached result was built for; starts null, so the first call with a non-null
    * version rebuilds.
    */
   private LabelBounds lastVersion = null;
   private final Viewport viewport;
   private final IntPoint center;
   private final IntPoint eye;

   public ScaleTransform(MapView mapView) {
      this.viewport = mapView.getViewport();
      this.center = mapView.getCenter();
      this.eye = mapView.getEye();
   }

   /**
    * Builds a new transform for the map view, fills its scale and returns it.
    */
   public static ScaleTransform computeScale(MapView mapView, float divisor) {
      ScaleTransform transform = new ScaleTransform(mapView);
      // The size is shifted right by a positive zoom shift, for example 512 with shift 1 gives
      // 256. Dividing that by 64 sets all three scales to 4.
      int size = mapView.getSize();
      int shift = mapView.zoomShift;
      if (shift > 0) {
         size >>= shift;
      }

      float[] scale = transform.scale;
      float value = size / divisor;
      scale[0] = value;
      scale[1] = value;
      scale[2] = value;
      return transform;
   }

   /**
    * The version is compared by reference. The frame state must also be a CameraState, or the cast
    * throws ClassCastException.
    */
   public final Matrix2 computeTransform(FrameState frameState) {
      if (frameState.getVersion() != this.lastVersion) {
         Matrix2 transform = this.result;
         IntPoint center = this.center;
         IntPoint eye = this.eye;
         float viewportScale = this.viewport.getScale();
         float[] matrix = this.matrix;
         GlUtils.computeMatrix((CameraState) frameState, center, eye, viewportScale, true, false, matrix);
         transform.identity();
         float[] values = this.matrix;
         // The first three values from computeMatrix are the translation and the fourth is the
         // scale factor.
         transform.translate(values[0], values[1], values[2]);
         values = this.matrix;
         float[] scale = this.scale;
         float factor = values[3];
         // For example, factor 8 over a scale of 4 gives 2 on each axis.
         transform.scale(factor / scale[0], factor / scale[1], factor / scale[2]);
         this.lastVersion = frameState.getVersion();
      }

      return this.result;
   }
}
