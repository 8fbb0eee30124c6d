/*
 * Holds one road's points, heights, styles and per-segment data. The constructor densifies the
 * flat x,y integer point list: between neighbours within a segment whose wrapped x gap reaches
 * 153391689, it inserts evenly spaced points. It then shifts the cumulative segment counts so they
 * still end at the same original points. computeLength sums the straight-line lengths of a float
 * polyline.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.primitives.IntList;
import com.google.android.libraries.navigation.internal.primitives.IntLists;

public final class RoadGeometry {
   public int[] startIndices;
   public int[] endIndices;
   public final int[] vertices;
   public final int[] segmentCounts;
   public final float[] heights;
   public float[] widths;
   public float[] normals;
   public final int[] styleIndices;
   public final FeatureSet[] styles;
   public float totalLength;

   /**
    * segmentCounts holds the cumulative point count that ends each segment and is updated in
    * place. The styles array starts with one null slot per style index.
    */
   public RoadGeometry(int[] segmentCounts, int[] styleIndices, int[] points, float[] heights) {
      int[] vertices = points;
      this.segmentCounts = segmentCounts;
      this.styleIndices = styleIndices;
      this.styles = new FeatureSet[styleIndices.length];
      int length = points.length;
      if (length > 0) {
         int segmentEnd = segmentCounts.length == 0 ? length >> 1 : segmentCounts[0];
         IntList expanded = new IntList(length);
         IntList insertedAt = new IntList();
         int index = 0;
         int segment = 0;

         // The final pair is appended after the loop, so it never starts a span. An empty point
         // list skips all of this and keeps the given array.
         while (index < points.length - 2) {
            int next = index + 2;
            int x = points[index];
            int y = points[index + 1];
            expanded.add(x);
            expanded.add(y);
            // No points are added across a segment boundary. Once the counts run out, the next
            // boundary is the last point.
            if (index / 2 + 1 == segmentEnd) {
               ++segment;
               segmentEnd = segment < segmentCounts.length ? segmentCounts[segment] : points.length >> 1;
            } else {
               int nextX = points[next];
               int nextY = points[index + 3];
               int dx = IntPoint.wrapX(nextX - x);
               // Example: a gap of 2.5 times the threshold gives steps 2 and parts 3, so points
               // are inserted at 1/3 and 2/3 of the way.
               int steps = Math.abs(dx) / 153391689;
               // Long horizontal spans are split into evenly spaced intermediate points.
               if (steps > 0) {
                  int parts = steps + 1;
                  for (int step = 1; step <= steps; ++step) {
                     float fraction = 1.0F / parts * step;
                     expanded.add(IntPoint.wrapX((int) (dx * fraction) + x));
                     expanded.add((int) ((nextY - y) * fraction) + y);
                     // Records the point count after insertion, which is the inserted point's
                     // index plus one. Example: points A and B with counts {2} insert M and record
                     // 2, and the count then becomes 3, so the segment still ends at B.
                     insertedAt.add(expanded.size / 2);
                  }
               }
            }

            index = next;
         }

         expanded.add(points[points.length - 2]);
         expanded.add(points[points.length - 1]);

         // Shift segment boundaries past every inserted point.
         for (int i = 0; i < insertedAt.size; ++i) {
            int inserted = IntLists.getInt(insertedAt, i);

            for (int j = 0; j < segmentCounts.length; ++j) {
               int count = segmentCounts[j];
               if (count >= inserted) {
                  ++count;
                  segmentCounts[j] = count;
               }
            }
         }

         vertices = expanded.toArray(new int[expanded.size]);
      }

      this.vertices = vertices;
      this.heights = heights;
   }

   /**
    * Example: {0,0,3,4} gives 5, and fewer than two points give 0.
    */
   public static float computeLength(float[] points) {
      FloatPoint start = new FloatPoint();
      FloatPoint end = new FloatPoint();
      FloatPoint delta = new FloatPoint();
      float length = 0.0F;

      for (int i = 0; i < points.length - 2; i += 2) {
         start.x = points[i];
         start.y = points[i + 1];
         end.x = points[i + 2];
         end.y = points[i + 3];
         FloatPoint.subtract(end, start, delta);
         length += delta.length();
      }

      return length;
   }
}
