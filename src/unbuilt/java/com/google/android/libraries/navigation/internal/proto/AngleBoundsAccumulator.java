/*
 * Tracks the horizontal extent, lowest y and width of a batch of road geometries whose integer x
 * coordinates wrap around, and turns that into a drawable. accumulate reduces each geometry's
 * interleaved x,y vertices to a start x, end x, minimum y and width, then folds them into the
 * running fields. toPoint and createDrawable then read startAngle and minValue as the batch
 * origin, and getSpan reports the width. A start greater than the end marks a range that crosses
 * the wrap point.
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

public final class AngleBoundsAccumulator implements BoundsAccumulator {
   /**
    * startAngle and endAngle are the running x bounds; endAngle stays Integer.MIN_VALUE until the
    * first geometry is folded in, which accumulate uses as its empty test.
    */
   int startAngle;
   int endAngle;
   int minValue;
   /**
    * span is the short-way-round distance between startAngle and endAngle, so it never exceeds
    * half the world width, 2^29.
    */
   int span;
   final RenderConfig config;

   protected AngleBoundsAccumulator(RenderConfig config) {
      this.config = config;
      this.startAngle = Integer.MAX_VALUE;
      this.minValue = Integer.MAX_VALUE;
      this.endAngle = Integer.MIN_VALUE;
      this.span = 0;
   }

   @Override
   public final float getSpan() {
      return (float)this.span;
   }

   @Override
   public final IntPoint toPoint() {
      return new IntPoint(this.startAngle, this.minValue);
   }

   @Override
   public final GlDrawable createDrawable(List geometries, boolean flag, float[] first, float[] second, float[] third, float value, GeometryUtil util, RoadContext roadContext, VertexWriter vertexWriter) {
      // Uses startAngle and minValue as the origin, so accumulate must run first; before that both
      // are still Integer.MAX_VALUE.
      int start = this.startAngle;
      int minValue = this.minValue;
      RenderConfig config = this.config;
      int style = config.style;
      boolean doubled = config.doubled;
      return RoadDrawableUtil.addRoadsWithNormals(geometries, start, minValue, style, doubled, flag, first, second, third, value, vertexWriter, util, roadContext);
   }

   @Override
   public final void accumulate(DrawableBatch batch) {
      Iterator iterator = batch.geometries.iterator();

      while(iterator.hasNext()) {
         RoadGeometry geometry = (RoadGeometry)iterator.next();
         int[] vertices = geometry.vertices;
         int length = vertices.length;
         int[] bounds;
         // An empty or odd-length vertex array cannot be read as x,y pairs, so it yields an
         // all-zero bounds entry that is still merged below.
         if (length != 0 && (length & 1) == 0) {
            // X coordinates wrap around a world width of 2^30, so distances are taken the short way round.
            int secondEnd = vertices[0];
            int firstEnd = secondEnd;
            int maxDistance = 0;

            // First pass: firstEnd becomes the x farthest from the first vertex; for x values 0,
            // 100 and 300 that is 300, with maxDistance 300.
            for(int i = 0; i < vertices.length; i += 2) {
               int x = vertices[i];
               int distance = Math.abs(vertices[0] - x);
               if (distance > 536870912) {
                  distance = 1073741824 - distance;
               }

               if (distance > maxDistance) {
                  maxDistance = distance;
                  firstEnd = x;
               }
            }

            boolean wraps = false;

            // Second pass: secondEnd becomes the x farthest from firstEnd, but maxDistance is not
            // reset, so secondEnd only moves if it beats the first pass; in the 0, 100, 300
            // example it stays 0. wraps is set if any measured gap went the short way through the
            // wrap point.
            for(int i = 0; i < vertices.length; i += 2) {
               int x = vertices[i];
               int distance = Math.abs(x - firstEnd);
               if (distance > 536870912) {
                  distance = 1073741824 - distance;
                  wraps = true;
               }

               if (distance > maxDistance) {
                  maxDistance = distance;
                  secondEnd = x;
               }
            }

            int start;
            int end;
            // Example: x values 1073741800 and 20 are 44 apart across the wrap, so wraps is true
            // and start becomes 1073741800, end 20, giving start greater than end.
            if (wraps) {
               start = Math.max(firstEnd, secondEnd);
               end = Math.min(firstEnd, secondEnd);
            } else {
               start = Math.min(firstEnd, secondEnd);
               end = Math.max(firstEnd, secondEnd);
            }

            int minY = vertices[1];

            for(int i = 1; i < vertices.length; i += 2) {
               int y = vertices[i];
               if (y < minY) {
                  minY = y;
               }
            }

            bounds = new int[]{start, end, minY, maxDistance};
         } else {
            bounds = new int[]{0, 0, 0, 0};
         }

         int end = this.endAngle;
         // First geometry: take its bounds unchanged.
         if (end == Integer.MIN_VALUE) {
            this.startAngle = bounds[0];
            this.endAngle = bounds[1];
            this.minValue = bounds[2];
            this.span = bounds[3];
            continue;
         }

         int start = this.startAngle;
         // Both ranges run forward, so the union is just the smaller start and the larger end.
         if (start <= end && bounds[0] <= bounds[1]) {
            start = Math.min(bounds[0], start);
            this.startAngle = start;
            end = Math.max(bounds[1], end);
            this.endAngle = end;
         } else {
            // At least one of the ranges crosses the wrap point.
            if (start < 0) {
               start = bounds[0];
               this.startAngle = start;
            } else if (bounds[0] >= 0) {
               start = Math.min(bounds[0], start);
               this.startAngle = start;
            }

            if (end >= 0) {
               end = bounds[1];
               this.endAngle = end;
            } else if (bounds[1] < 0) {
               end = Math.max(bounds[1], end);
               this.endAngle = end;
            }
         }

         // Recomputed from the merged ends rather than from the geometry's own width, folding any
         // gap above 2^29 back the short way.
         int distance = Math.abs(start - end);
         this.span = distance;
         if (distance > 536870912) {
            this.span = 1073741824 - distance;
         }

         // minValue is merged independently of the x bounds, so it is the lowest y seen in any
         // geometry, including the zero from an empty one.
         this.minValue = Math.min(this.minValue, bounds[2]);
      }
   }
}
