/*
 * Scores a callout alignment at one vertex of path, in [0, 1], by comparing the alignment's unit
 * direction from anchorOffsets with the direction built from the vertex and its two neighbours
 * after all three are projected to the screen. Alignments without a direction, vertices at either
 * end and failed projections get fixed scores instead. The scratch points are instance fields, so
 * calls on one instance must not run at the same time.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

import java.util.List;

/**
 * A scorer which rates an alignment by how closely its direction matches the bisector of the
 * route's bend at the label's vertex.
 */
public final class AnchorScorer implements PlacementScorer {
  private final RouteLeg2 label;
  private final MapCenter path;

  /**
   * Reused on each call: A is the projected vertex, B and C its neighbours, later turned into unit
   * edge directions, and D their normalized sum.
   */
  private final FloatPoint scratchPointA = new FloatPoint();
  private final FloatPoint scratchPointB = new FloatPoint();
  private final FloatPoint scratchPointC = new FloatPoint();
  private final FloatPoint scratchPointD = new FloatPoint();
  private final float[] scratchFloats = new float[8];

  public AnchorScorer(RouteLeg2 label, MapCenter path) {
    this.label = label;
    this.path = path;
  }

  @Override
  public float score(CalloutId calloutId, PlacedLabel placement, IntPoint testPoint,
      Alignment alignment) {
    if (!testPoint.equals(label.position)) {
      IntPoint labelPosition = label.position;
    }
    // Index of the label's vertex within path.points(); its neighbours are read at one below and
    // one above it.
    int originalIndex = label.pointIndex;

    List<IntPoint> vertices = path.points();
    // A bend needs a point on each side, so the first and last vertices and any index outside the
    // list score 0; with five points only indices 1 to 3 go on.
    if (originalIndex <= 0 || originalIndex >= vertices.size() - 1) {
      return 0.0f;
    }

    // CENTER has no direction to compare, so it gets the midpoint of the range.
    if (alignment == Alignment.CENTER) {
      return 0.5f;
    }

    FloatPoint desiredOffset = anchorOffsets.get(alignment);
    if (desiredOffset == null) {
      return 0.5f;
    }

    // The vertex is projected first because both edge vectors are taken relative to it; if any of
    // the three points can't be projected the score falls back to 0.5.
    if (!CameraProjection.project(placement.viewport,
        vertices.get(originalIndex), scratchPointA, scratchFloats)) {
      return 0.5f;
    }
    if (!CameraProjection.project(placement.viewport,
        vertices.get(originalIndex - 1), scratchPointB, scratchFloats)) {
      return 0.5f;
    }
    if (!CameraProjection.project(placement.viewport,
        vertices.get(originalIndex + 1), scratchPointC, scratchFloats)) {
      return 0.5f;
    }

    FloatPoint.subtract(scratchPointB, scratchPointA, scratchPointB);
    FloatPoint.normalize(scratchPointB, scratchPointB);
    FloatPoint.subtract(scratchPointC, scratchPointA, scratchPointC);
    FloatPoint.normalize(scratchPointC, scratchPointC);
    FloatPoint.add(scratchPointB, scratchPointC, scratchPointD);
    FloatPoint.normalize(scratchPointD, scratchPointD);

    // Both vectors have unit length, so the dot product lies in [-1, 1] and is mapped to [0, 1]:
    // with a direction of (0, 1), BOTTOM gives 1, TOP gives 0 and LEFT gives 0.5.
    return (scratchPointD.dot(desiredOffset) + 1.0f) / 2.0f;
  }

  /**
   * Unit screen directions per alignment, with y growing toward BOTTOM; the diagonals are
   * normalized, e.g. (-1, 1) to about (-0.707, 0.707), so every entry keeps the dot product in
   * range. CENTER has no entry.
   */
  static final ImmutableMap<Alignment, FloatPoint> anchorOffsets;
  static {
    DependencyMapBuilder<Alignment, FloatPoint> builder = new DependencyMapBuilder<>();
    builder.put(Alignment.BOTTOM, new FloatPoint(0.0f, 1.0f));
    FloatPoint bottomLeft = new FloatPoint(-1.0f, 1.0f);
    FloatPoint.normalize(bottomLeft, bottomLeft);
    builder.put(Alignment.BOTTOM_LEFT, bottomLeft);
    FloatPoint bottomRight = new FloatPoint(1.0f, 1.0f);
    FloatPoint.normalize(bottomRight, bottomRight);
    builder.put(Alignment.BOTTOM_RIGHT, bottomRight);
    builder.put(Alignment.TOP, new FloatPoint(0.0f, -1.0f));
    FloatPoint topLeft = new FloatPoint(-1.0f, -1.0f);
    FloatPoint.normalize(topLeft, topLeft);
    builder.put(Alignment.TOP_LEFT, topLeft);
    FloatPoint topRight = new FloatPoint(1.0f, -1.0f);
    FloatPoint.normalize(topRight, topRight);
    builder.put(Alignment.TOP_RIGHT, topRight);
    builder.put(Alignment.LEFT, new FloatPoint(-1.0f, 0.0f));
    builder.put(Alignment.RIGHT, new FloatPoint(1.0f, 0.0f));
    anchorOffsets = builder.build();
  }
}
