/*
 * Hit test that checks whether a touch point lies within a stroke width of any of a list of point
 * sequences. Each sequence is first culled by its bounds, grown by half the stroke width, against
 * the tester's view bounds. Then its points are projected to screen space, and each pair of
 * consecutive projected points forms a segment whose distance to the touch is compared with half
 * the width plus the touch tolerance. The first segment within range ends the test with true.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CircleHitTester implements HitTest {
   private final List points;
   private final float radius;
   /**
    * Indices held here are skipped by test; test reads the set while holding the set's own lock.
    */
   public final Set visited = new HashSet();

   /**
    * Wraps a single item in a new one-element list.
    */
   public CircleHitTester(float radius, MapCenter center) {
      this.radius = radius;
      this.points = new ArrayList();
      this.points.add(center);
   }

   /**
    * Keeps the caller's list itself, so items added to it later are seen by test.
    */
   public CircleHitTester(float radius, List points) {
      this.radius = radius;
      this.points = points;
   }

   @Override
   public final boolean test(HitTester hitTester, float scale) {
      // The lock is held for the whole scan, so the visited set cannot change partway through one
      // test.
      synchronized (this.visited) {
         for (int index = 0; index < this.points.size(); ++index) {
            if (!this.visited.contains(index)) {
               MapCenter line = (MapCenter) this.points.get(index);
               // Stroke width at this scale, for example radius 4 at scale 2 gives 8, so the
               // threshold below becomes tolerance plus 4.
               float width = this.radius * scale;
               // Expanding by the rounded-up projected half width keeps a line whose stroke only
               // just reaches the view. With no view bounds, no item is tested and the result is
               // false.
               if (hitTester.viewBounds != null && line.getBounds()
                     .expand((int) Math.ceil(CameraProjection.getScaleFactor(hitTester.camera) * width / 2.0F))
                     .intersects(hitTester.viewBounds)) {
                  float threshold = hitTester.tolerance + width / 2.0F;
                  // Screen coordinates are compared in tenths of a pixel.
                  float[] touch = hitTester.touchPoint;
                  IntPoint target = new IntPoint(Math.round(touch[0] * 10.0F), Math.round(touch[1] * 10.0F));
                  IntPoint closest = new IntPoint();
                  IntPoint vertex = new IntPoint();
                  IntPoint current = new IntPoint();
                  IntPoint previous = new IntPoint();
                  // Becomes non-zero once a point has projected, so the first projected point only
                  // seeds a segment.
                  int hasPrevious = 0;

                  for (int point = 0; point < line.getPointCount(); ++point) {
                     line.getPoint(point, vertex);
                     // A point that fails to project is skipped, so the segment joins the last
                     // projected point to the next one that projects.
                     if (CameraProjection.projectPoint(hitTester.camera, vertex, hitTester.projected)) {
                        float[] projected = hitTester.projected;
                        current.setXY(Math.round(projected[0] * 10.0F), Math.round(projected[1] * 10.0F));
                        if (hasPrevious != 0) {
                           // Both sides are in tenths of a pixel and the limit is squared: a
                           // threshold of 5 gives a limit of 50, compared with 2500.
                           float distance = IntPoint.distance(previous, current, target, closest);
                           float limit = threshold * 10.0F;
                           if (distance <= limit * limit) {
                              return true;
                           }
                        }

                        // The current point becomes the start of the next segment whether or not
                        // this segment was a hit.
                        previous.set(current);
                        hasPrevious = 1;
                     }
                  }
               }
            }
         }

         return false;
      }
   }
}
