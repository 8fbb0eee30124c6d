/*
 * Tracks, over a batch of road geometries, the smallest and largest even-indexed float values, the
 * smallest odd-indexed value, and the gap between the first two, then builds a drawable from the
 * two minimums. Values are plain floats with no wrap-around, so merging each geometry is a simple
 * min and max. getSpan and toPoint only read the running fields.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.RoadContext;
import com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.DrawableBatch;
import com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.RoadDrawableUtil;
import com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.RoadGeometry;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.VertexWriter;
import com.google.android.libraries.geo.mapcore.renderer.GlDrawable;

import java.util.Iterator;
import java.util.List;

public final class RangeBoundsAccumulator implements BoundsAccumulator {
   float minA;
   float maxA;
   float minB;
   float span;
   final RenderConfig config;

   protected RangeBoundsAccumulator(RenderConfig config) {
      this.config = config;
      // Starting at the extremes lets the first merged geometry set every bound.
      this.minA = Float.MAX_VALUE;
      this.minB = Float.MAX_VALUE;
      this.maxA = -3.4028235E38F;
      this.span = 0.0F;
   }

   @Override
   public final float getSpan() {
      return this.span;
   }

   @Override
   public final IntPoint toPoint() {
      // Before any accumulate call both fields are Float.MAX_VALUE, and Math.round clamps them to
      // Integer.MAX_VALUE.
      return new IntPoint(Math.round(this.minA), Math.round(this.minB));
   }

   @Override
   public final GlDrawable createDrawable(List geometries, boolean flag, float[] first, float[] second, float[] third, float value, GeometryUtil util, RoadContext roadContext, VertexWriter vertexWriter) {
      // Passes minA and minB as the origin, so accumulate should run first.
      float minA = this.minA;
      float minB = this.minB;
      RenderConfig config = this.config;
      int style = config.style;
      boolean doubled = config.doubled;
      return RoadDrawableUtil.addRoadsWithWidths(geometries, minA, minB, style, doubled, flag, first, second, third, value, vertexWriter, util, roadContext);
   }

   @Override
   public final void accumulate(DrawableBatch batch) {
      Iterator iterator = batch.geometries.iterator();

      while(iterator.hasNext()) {
         RoadGeometry geometry = (RoadGeometry)iterator.next();
         float[] bounds;
         // Empty or odd-length arrays give all-zero bounds that are still merged, pulling minA,
         // maxA and minB towards 0.
         if (geometry.heights.length != 0 && (geometry.heights.length & 1) == 0) {
            float minA = Float.MAX_VALUE;
            float maxA = -3.4028235E38F;
            float minB = Float.MAX_VALUE;

            // Example: heights {2.5, 1, 4, -3} give minA 2.5, maxA 4 and minB -3.
            for(int i = 0; i < geometry.heights.length; i += 2) {
               float a = geometry.heights[i];
               minA = Math.min(a, minA);
               maxA = Math.max(a, maxA);
               minB = Math.min(geometry.heights[i + 1], minB);
            }

            bounds = new float[]{minA, maxA, minB};
         } else {
            bounds = new float[]{0.0F, 0.0F, 0.0F};
         }

         this.minA = Math.min(bounds[0], this.minA);
         this.maxA = Math.max(bounds[1], this.maxA);
         this.minB = Math.min(bounds[2], this.minB);
         // With those bounds as the only input, span is 4 - 2.5 = 1.5.
         this.span = this.maxA - this.minA;
      }

   }
}
