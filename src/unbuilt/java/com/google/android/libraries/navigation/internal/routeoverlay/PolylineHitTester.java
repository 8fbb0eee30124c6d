/*
 * Hit test over the triangles of one or more tile meshes. setLinearBounds and setUniformBounds
 * write the matrix and scales under the object's monitor. test copies them into the out fields
 * when it starts, so a whole pass sees a consistent set. A triangle with integer vertices is
 * projected to the screen, and falls back to a world-space test when any corner fails to project.
 * A triangle with float coordinates is scaled and tested directly, with uniform bounds also scaled
 * by zoom.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.PathGeometry;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.styling2.TileMesh;
import com.google.android.libraries.navigation.internal.math.Matrix2;

import java.util.List;

public final class PolylineHitTester implements HitTest {
   /**
    * Snapshot of inMatrix used for the whole of one test.
    */
   public final Matrix2 outMatrix;
   /**
    * Written by the bounds setters; only read while test takes its snapshot.
    */
   public final Matrix2 inMatrix;
   public final TileMesh[] segments;
   /**
    * Snapshot of dirty; when true, the float-coordinate path scales by zoom.
    */
   public boolean perspective;
   /**
    * Snapshot of widthScale; also divides the scale and tolerance in the projected path.
    */
   public float halfWidth;
   public float halfHeight;
   /**
    * Set by setUniformBounds and cleared by setLinearBounds.
    */
   public boolean dirty = false;
   public float widthScale = 1.0F;
   public float heightScale = 1.0F;
   /**
    * Static scratch points, reused by every testItem call on any instance.
    */
   private static final IntPoint scratchA = new IntPoint();
   private static final IntPoint scratchB = new IntPoint();
   private static final IntPoint scratchC = new IntPoint();
   private static final float[] scratchCoords = new float[6];

   /**
    * The list is copied into a new array, so later changes to the list are not seen.
    */
   public PolylineHitTester(List segments) {
      this.segments = (TileMesh[]) segments.toArray(new TileMesh[0]);
      this.outMatrix = new Matrix2();
      this.inMatrix = new Matrix2();
   }

   @Override
   public final boolean test(HitTester hitTester, float scale) {
      // Copies the bounds under the same monitor the setters use, then tests without holding it.
      synchronized (this) {
         this.outMatrix.set(this.inMatrix);
         this.halfWidth = this.widthScale;
         this.halfHeight = this.heightScale;
         this.perspective = this.dirty;
      }

      // Stops at the first mesh with a hit triangle.
      for (TileMesh segment : this.segments) {
         if (this.testItem(segment, hitTester)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Separate x and y scales, with no zoom scaling in the float path.
    */
   public final synchronized void setLinearBounds(Matrix2 matrix, float widthScale, float heightScale) {
      this.inMatrix.set(matrix);
      this.widthScale = widthScale;
      this.heightScale = heightScale;
      this.dirty = false;
   }

   /**
    * One scale for both axes, and turns on zoom scaling in the float path.
    */
   public final synchronized void setUniformBounds(Matrix2 matrix, float scale) {
      this.inMatrix.set(matrix);
      this.widthScale = scale;
      this.heightScale = scale;
      this.dirty = true;
   }

   /**
    * Walks the triangles in order, returning true at the first hit and false after the last; the
    * geometry is read again from the mesh on each step.
    */
   public final boolean testItem(TileMesh segment, HitTester hitTester) {
      int index = 0;

      while (true) {
         PathGeometry geometry = segment.bounds;
         if (index >= geometry.getTriangleCount()) {
            return false;
         }

         // Stored integer vertices take the projected path; otherwise the float coordinates are
         // used.
         if (geometry.vertices.length > 0) {
            IntPoint first = scratchA;
            IntPoint second = scratchB;
            IntPoint third = scratchC;
            geometry.getTriangle(index, first, second, third);
            Matrix2 matrix = this.outMatrix;
            float width = this.halfWidth;
            boolean hit;
            // Test in screen space only when all three corners project.
            if (!CameraProjection.projectExact(hitTester.camera, first, hitTester.projected)) {
               // The world test gets the original corners and the matrix, with no screen
               // coordinates.
               hit = hitTester.hitsWorldTriangle(first, second, third, matrix);
            } else {
               float[] screen = hitTester.screenTriangle;
               float[] projected = hitTester.projected;
               screen[0] = projected[0];
               screen[1] = projected[1];
               if (!CameraProjection.projectExact(hitTester.camera, second, projected)) {
                  hit = hitTester.hitsWorldTriangle(first, second, third, matrix);
               } else {
                  screen = hitTester.screenTriangle;
                  projected = hitTester.projected;
                  screen[2] = projected[0];
                  screen[3] = projected[1];
                  if (!CameraProjection.projectExact(hitTester.camera, third, projected)) {
                     hit = hitTester.hitsWorldTriangle(first, second, third, matrix);
                  } else {
                     screen = hitTester.screenTriangle;
                     projected = hitTester.projected;
                     screen[4] = projected[0];
                     screen[5] = projected[1];
                     // The tolerance is divided by the width scale, for example tolerance 8 at
                     // width 2 becomes 4.
                     hit = hitTester.hitsTriangle(screen, false, 1.0F / width, matrix, hitTester.tolerance / width);
                  }
               }
            }

            if (hit) {
               return true;
            }
         } else {
            // When coordinates is empty, the static scratch keeps the values it already held.
            float[] coords = scratchCoords;
            int firstOffset = geometry.getVertexOffset(index, 0);
            int secondOffset = geometry.getVertexOffset(index, 1);
            int thirdOffset = geometry.getVertexOffset(index, 2);
            float[] source = geometry.coordinates;
            if (source.length > 0) {
               coords[0] = source[firstOffset];
               coords[1] = source[firstOffset + 1];
               coords[2] = source[secondOffset];
               coords[3] = source[secondOffset + 1];
               coords[4] = source[thirdOffset];
               coords[5] = source[thirdOffset + 1];
            }

            Matrix2 matrix = this.outMatrix;
            float width = this.halfWidth;
            float height = this.halfHeight;
            if (this.perspective) {
               // With uniform bounds both scales are multiplied by 2 / 2^(22 - zoom): zoom 21
               // gives 1, zoom 20 gives 0.5 and zoom 22 gives 2.
               float zoomScale = 2.0F / (float) Math.pow(2.0, 22.0F - hitTester.camera.getCameraPosition().zoom);
               width *= zoomScale;
               height *= zoomScale;
            }

            float[] screen = hitTester.screenTriangle;
            screen[0] = coords[0] * width;
            screen[1] = coords[1] * height;
            screen[2] = coords[2] * width;
            screen[3] = coords[3] * height;
            screen[4] = coords[4] * width;
            screen[5] = coords[5] * height;
            // Here the tolerance is passed unscaled and the scale factor is 1.
            if (hitTester.hitsTriangle(screen, true, 1.0F, matrix, hitTester.tolerance)) {
               return true;
            }
         }

         ++index;
      }
   }
}
