package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.MapSegment;
import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.styling2.IntersectionIterator;
import com.google.android.libraries.navigation.internal.styling2.PolylineGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores a callout placement by the length of route polylines that overlap the callout bounds,
 * with a bonus or maximum score when another route passes near the callout origin.
 */
public final class Stop implements PlacementScorer {
  private final FloatPoint scratchVector = new FloatPoint();
  private final float[] scratchFloats = new float[8];

  // The bounds of the callout, in screen space.
  private final Rect2 tileRect = new Rect2(0, 0, 0, 0);
  // The corners of tileRect, in order around the rectangle.
  private final FloatPoint[] corners =
      new FloatPoint[] {new FloatPoint(), new FloatPoint(), new FloatPoint(), new FloatPoint()};

  // The bounds of the callout in world coordinates, padded by the tolerance.
  private final Viewport pixelBox = new Viewport(new IntPoint(), new IntPoint());
  // Used during `score`, but hoisted here to reduce allocations.
  private final FloatPoint prevPoint = new FloatPoint();
  private final FloatPoint currPoint = new FloatPoint();
  private final FloatPoint midPoint = new FloatPoint();
  private final IntPoint pixelTmp = new IntPoint();
  private final IntPoint pixelMid = new IntPoint();
  private final IntPoint pixelStep = new IntPoint();
  private final FloatPoint[] edgeHits = new FloatPoint[] {new FloatPoint(), new FloatPoint()};

  // Perpendicular to the current segment, scaled to the stop region range.
  private final FloatPoint normal = new FloatPoint();
  // The ends of a line through the callout origin, offset along `normal` on both sides.
  private final FloatPoint offsetA = new FloatPoint();
  private final FloatPoint offsetB = new FloatPoint();
  // Intersection point
  private final FloatPoint intersection = new FloatPoint();

  // The route with which this callout is associated.
  private final MapCenter route;

  // The full set of displayed routes, each of which is represented by a polyline stored in
  // `routeSegments`.
  private final List<MapCenter> routes;
  private final List<PolylineGeometry> routeSegments;

  private final float tolerance;
  private final float bonusWeight;

  public Stop(MapCenter route, List<MapCenter> routes, float tolerance, float bonusWeight) {
    this.route = route;
    this.routes = routes;
    this.routeSegments = new ArrayList<>(routes.size());
    for (MapCenter candidate : routes) {
      this.routeSegments.add(new PolylineGeometry(candidate));
    }
    this.tolerance = tolerance;
    this.bonusWeight = bonusWeight;
  }

  /**
   * Given two world points, where one projects to the screen and the other does not, this method
   * finds a projectable point close to the boundary between them. It does such with a binary
   * search.
   *
   * @param data Placement data for this request.
   * @param in A point that projects to the screen.
   * @param out A point that does not project to the screen.
   * @return The projected point, as close as possible to the boundary running though the segment
   *     defined by |in| and |out|. The returned value is the shared `midPoint` field and is
   *     overwritten by the next call.
   */
  private FloatPoint bisectBoundary(CategoryDetails data, IntPoint in, IntPoint out) {
    // Seven halvings shrink the in/out gap to 1/128 of its starting length. Both `in` and `out`
    // are caller-owned points and are moved in place, so callers must pass scratch copies.
    for (int i = 0; i < 7; i++) {
      pixelStep.set(in.interpolate(out, 0.5f));
      CameraProjection.projectToPoint(data.cameraState, pixelStep, midPoint, scratchFloats);
      if (!Float.isNaN(midPoint.x) && !Float.isNaN(midPoint.y)) {
        in.set(pixelStep);
      } else {
        out.set(pixelStep);
      }
    }
    // If the search ends on a point that does not project, fall back to projecting the inside
    // point.
    if (Float.isNaN(midPoint.x) || Float.isNaN(midPoint.y)) {
      // The last midpoint tried may be one that failed to project, so `in` is projected again;
      // after the loop, `in` is always the closest point known to project.
      CameraProjection.projectToPoint(data.cameraState, in, midPoint, scratchFloats);
    }
    return midPoint;
  }

  // Sums the length of route segments overlapping the callout bounds, relative to its diagonal.
  @Override
  public final float score(CalloutId uuid, CategoryDetails data, IntPoint px, Alignment alignment) {
    float scale = data.cameraState.getScale();
    float stopRegionRange = tolerance * scale;
    FloatPoint origin = scratchVector;
    if (!CameraProjection.projectToPoint(data.cameraState, px, origin, scratchFloats)
        || !PlacementChecks.isPlaceable(data, uuid, px, alignment, tileRect)) {
      // A neutral 0.5 when the origin does not project or the callout cannot be placed. `tileRect`
      // is filled only by `isPlaceable`, so no bounds exist past this check.
      return 0.5f;
    }
    // The corners must stay in order around the rectangle, because the edge loop below pairs each
    // corner with the next one, modulo 4, and the diagonal runs from corner 0 to corner 2.
    corners[0].set(tileRect.right, tileRect.bottom);
    corners[1].set(tileRect.left, tileRect.bottom);
    corners[2].set(tileRect.left, tileRect.top);
    corners[3].set(tileRect.right, tileRect.top);

    final float pixelTolerance =
        CameraProjection.getScaleFactor(data.cameraState) * stopRegionRange;

    // First, compute a world-space bounding box for the rect, padded by the tolerance. It limits
    // the polyline segments visited when computing intersections.
    Viewport bbox = pixelBox;
    float[] scratchFloats = this.scratchFloats;
    IntPoint scratch = new IntPoint();
    int minX = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (int i = 0; i < 4; i++) {
      FloatPoint pt = corners[i];
      CameraProjection.unprojectTo(data.cameraState, pt.x, pt.y, scratch, scratchFloats);
      minX = Math.min(minX, scratch.x);
      maxX = Math.max(maxX, scratch.x);
      minY = Math.min(minY, scratch.y);
      maxY = Math.max(maxY, scratch.y);
    }
    // Unprojecting only the four corners gives the world box of a possibly tilted screen rect.
    // Padding by the tolerance keeps the segments near the origin that the stop region test needs.
    bbox.setBounds(
        Math.round(minX - pixelTolerance),
        Math.round(minY - pixelTolerance),
        Math.round(maxX + pixelTolerance),
        Math.round(maxY + pixelTolerance));

    float overdrawAmount = 0;
    boolean uniqueInteraction = false;

    // We compute the approximate length of a segment overlapping the callout by walking it and
    // testing each segment `AB` for intersection.
    for (int routeIdx = 0; routeIdx < routes.size(); routeIdx++) {
      PolylineGeometry geometry = routeSegments.get(routeIdx);
      // Group consecutive hits inside the bounding box into runs; each run becomes one segment
      // whose end extends past the last hit, capped at the polyline's point count.
      List<MapSegment> clippings = new ArrayList<>();
      IntersectionIterator hits = new IntersectionIterator(geometry, bbox, geometry.getCursor(0));
      int runStart = -1;
      // Starting at -2 makes the first hit, whatever its index (including 0), always open a new
      // run.
      int previous = -2;
      while (hits.hasNext()) {
        int index = hits.next();
        // A gap of more than one index closes the current run. For example, hits 3, 4, 7 give the
        // runs [3,4] and [7].
        if (index - previous > 1) {
          if (runStart >= 0) {
            clippings.add(
                new MapSegment(
                    geometry.polyline,
                    geometry.getVertexIndex(runStart),
                    Math.min(
                        geometry.getVertexIndex(previous) + 9,
                        geometry.polyline.getPointCount())));
          }
          runStart = index;
        }
        previous = index;
      }
      if (runStart >= 0) {
        clippings.add(
            new MapSegment(
                geometry.polyline,
                geometry.getVertexIndex(runStart),
                Math.min(
                    geometry.getVertexIndex(previous) + 9, geometry.polyline.getPointCount())));
      }

      for (MapSegment clipping : clippings) {
        // Project the first point of the clipped segment into the current camera state.
        clipping.getPoint(0, pixelTmp);
        CameraProjection.projectToPoint(data.cameraState, pixelTmp, currPoint, scratchFloats);
        for (int j = 1; j < clipping.getPointCount(); j++) {
          // This keeps the previous world point, because `pixelTmp` is overwritten next. Bisection
          // then moves `pixelMid` and a copy of `pixelTmp` in place, so the next step starts from
          // the unmoved `pixelTmp`.
          pixelMid.set(pixelTmp);

          // Update `prev`/`curr`, taking care to bisect segments that cross the boundary of what
          // can be projected, attempting to isolate the visible portion of the segment.
          prevPoint.setFrom(currPoint);
          clipping.getPoint(j, pixelTmp);
          CameraProjection.projectToPoint(data.cameraState, pixelTmp, currPoint, scratchFloats);
          boolean prevInvalid = Float.isNaN(prevPoint.x) || Float.isNaN(prevPoint.y);
          boolean currInvalid = Float.isNaN(currPoint.x) || Float.isNaN(currPoint.y);
          if (prevInvalid && currInvalid) {
            // Both points are invalid, so skip them.
            continue;
          }
          // Only one end can be invalid here, so at most one bisection runs. Its result is copied
          // out because `midPoint` is shared.
          if (prevInvalid) {
            // `prev` is invalid, so bisect between it and `curr`.
            scratch.set(pixelTmp);
            FloatPoint bisection = bisectBoundary(data, scratch, pixelMid);
            prevPoint.setFrom(bisection);
          }
          if (currInvalid) {
            // `curr` is invalid, so bisect between it and `prev`.
            scratch.set(pixelTmp);
            FloatPoint bisection = bisectBoundary(data, pixelMid, scratch);
            currPoint.setFrom(bisection);
          }

          // Check whether another route passes within the stop region range of the callout
          // origin.
          if (stopRegionRange > 0 && !routes.get(routeIdx).equals(route)) {
            boolean touches =
                FloatPoint.distanceSquared(origin, currPoint) <= stopRegionRange * stopRegionRange;
            if (!touches) {
              // The rotated segment direction (-dy, dx) gives a perpendicular. A short cross line
              // through the origin of length 2·range catches segments that pass near the origin
              // without having an endpoint near it.
              normal.set(prevPoint.y - currPoint.y, currPoint.x - prevPoint.x);
              FloatPoint.normalize(normal, normal);
              FloatPoint.scale(normal, stopRegionRange, normal);
              FloatPoint.add(origin, normal, offsetA);
              FloatPoint.subtract(origin, normal, offsetB);
              touches =
                  FloatPoint.segmentIntersection(
                      prevPoint, currPoint, offsetA, offsetB, intersection);
            }
            if (touches) {
              // Touching a route listed before this callout's route gives the maximum score.
              if (routes.indexOf(this.route) > routeIdx) {
                return 1.0f;
              } else {
                uniqueInteraction = true;
              }
            }
          }

          float segmentLength = 0f;
          if (tileRect.contains(prevPoint) && tileRect.contains(currPoint)) {
            // Both points are inside the callout bounds.
            segmentLength = FloatPoint.distance(prevPoint, currPoint);
          } else {
            // Measure the part of the segment between its intersections with the callout edges.
            int found = 0;
            // A straight segment crosses a convex rect edge-wise at most twice, so the search
            // stops after two hits.
            for (int i = 0; i < 4 && found < 2; i++) {
              if (FloatPoint.segmentIntersection(
                  prevPoint,
                  currPoint,
                  corners[i],
                  corners[(i + 1) % 4],
                  edgeHits[found])) {
                found++;
              }
            }
            if (found == 2) {
              segmentLength = FloatPoint.distance(edgeHits[0], edgeHits[1]);
            } else if (found == 1) {
              FloatPoint inside = tileRect.contains(prevPoint) ? prevPoint : currPoint;
              segmentLength = FloatPoint.distance(edgeHits[0], inside);
            }
          }
          overdrawAmount += segmentLength;
        }
      }
    }
    // The diagonal of the callout bounds.
    final float diagonal = FloatPoint.distance(corners[0], corners[2]);
    // Scale the overdraw amount relative to the diagonal; the final result is capped at 0.99.
    float overdrawScore = diagonal > 0 ? overdrawAmount / diagonal : 0.0f;

    // Add the bonus when another route passes near the callout origin.
    if (uniqueInteraction) {
      overdrawScore += bonusWeight;
    }

    // The cap of 0.99 keeps this below the 1.0 returned for touching an earlier route.
    return Math.min(0.99f, overdrawScore);
  }
}
