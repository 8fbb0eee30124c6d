/*
 * Splits a label into consecutive segments by width offsets and places each one along a polyline.
 * create lays the segments side by side from a given origin. computeSegments then writes each
 * segment's midpoint position into its derivative field and its unit direction into dirX/dirY.
 * transform shifts every stored position by the same offset, so it should run after
 * computeSegments. Scratch points come from thread-local arrays, so concurrent callers on
 * different threads do not share them.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.CubicMath;
import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.ThreadLocalFloatPoints;
import com.google.android.libraries.navigation.internal.oy.Polyline;

public final class LabelCurve
{
  /**
   * Per-thread scratch points. A holds the line endpoints and direction, or the four cubic
   * controls. B holds the four samples of the curved case.
   */
  private static final ThreadLocalFloatPoints tmpPointsA = new ThreadLocalFloatPoints();
  private static final ThreadLocalFloatPoints  tmpPointsB = new ThreadLocalFloatPoints();

  private final CurveSegment[] segments;

  private LabelCurve(CurveSegment[] segments)
  {
    this.segments = segments;
  }

  /**
   * Builds one segment per gap between neighbouring offsets, so offsets must hold at least one
   * value. With an empty array the size is -1 and the array allocation throws
   * NegativeArraySizeException.
   */
  public static LabelCurve create(float originX, float originY, float[] offsets, float spanY)
  {
    CurveSegment[] segments = new CurveSegment[-1 + offsets.length];
    for (int i = 0; i < segments.length; i++)
    {
      float span = offsets[(i + 1)] - offsets[i];
      segments[i] = new CurveSegment(originX, originY, span, spanY);
      // Origins accumulate. For example, offsets {0, 10, 25} give spans 10 and 15, placed at
      // originX and originX + 10; every segment shares spanY.
      originX += span;
    }
    return new LabelCurve(segments);
  }

  public final int segmentCount()
  {
    return this.segments.length;
  }

  final CurveSegment segment(int index)
  {
    return this.segments[index];
  }

  /**
   * Places each segment's midpoint along the polyline, with the label's scaled width centred on
   * the line's length. offsets must match the array used in create, because segments is indexed up
   * to offsets.length - 2.
   */
  public final void computeSegments(Polyline polyline, float[] offsets, float scale, float factor)
  {
    if (polyline.vertexCount == 2)
    {
      // Straight line: segments are spread linearly and share one direction.
      FloatPoint[] points = (FloatPoint[])tmpPointsA.get();
      FloatPoint start = points[0];
      polyline.getPoint(0, start);
      FloatPoint end = points[1];
      polyline.getPoint(1, end);
      FloatPoint direction = points[2];
      FloatPoint.difference(end, start, direction);
      int count = -1 + offsets.length;
      float length = polyline.getLength();
      // Half of the slack is added before the first segment so the label sits in the middle. For
      // example, length 100, offsets {0, 10, 30} and scale*factor 1 give slack 70, so segment 0
      // lands at fraction (35 + 5) / 100 = 0.4.
      float slack = length - offsets[count] * scale * factor;
      for (int j = 0; j < count; j++)
      {
        FloatPoint.interpolate(start, end, (slack * 0.5F + factor * scale * (offsets[j] + offsets[(j + 1)]) / 2.0F) / length, this.segments[j].derivative);
        float dx = direction.x;
        float dy = direction.y;
        // Every segment gets the same normalised line direction, so all of them face along
        // start→end.
        float norm = (float)Math.hypot(dx, dy);
        this.segments[j].dirX = (dx / norm);
        this.segments[j].dirY = (dy / norm);
      }
    }
    else
    {
      // Curved line: fit a cubic through four samples centred on the line.
      int count = -1 + offsets.length;
      float length = polyline.getLength();
      float width = offsets[count] * scale * factor;
      float invLength = 1.0F / length;
      FloatPoint[] samples = (FloatPoint[])tmpPointsB.get();
      float start = offsets[0] * scale * factor;
      // margin is the unused length before the label, which keeps the four samples centred. The
      // samples fall at the label's start, one third of the width, two thirds of the width, and
      // its end.
      float margin = (length - width) * 0.5F;
      polyline.getPointAtFraction((start + margin) * invLength, samples[0]);
      polyline.getPointAtFraction((0.33333334F * width + margin) * invLength, samples[1]);
      polyline.getPointAtFraction((0.6666667F * width + margin) * invLength, samples[2]);
      polyline.getPointAtFraction((margin + width) * invLength, samples[3]);
      FloatPoint[] controls = (FloatPoint[])tmpPointsA.get();
      controls[0].copyFrom(samples[0]);
      // The two inner control values are derived from all four samples through CubicMath, so the
      // fitted cubic is anchored by the outer samples, which are copied unchanged.
      controls[1].set((float)CubicMath.sample(samples[0].x, samples[1].x, samples[2].x, samples[3].x), (float)CubicMath.sample(samples[0].y, samples[1].y, samples[2].y, samples[3].y));
      controls[2].set((float)CubicMath.sampleSlope(samples[0].x, samples[1].x, samples[2].x, samples[3].x), (float)CubicMath.sampleSlope(samples[0].y, samples[1].y, samples[2].y, samples[3].y));
      controls[3].copyFrom(samples[3]);
      for (int k = 0; k < count; k++)
      {
        // t is the segment midpoint as a fraction of the label width: (a + b) / 2 / width, written
        // with the width doubled. For example, offsets {0, 10, 30} and scale*factor 1 give t = 10
        // / 60 ≈ 0.167 for segment 0.
        double t = (offsets[k] + offsets[(k + 1)]) * scale * factor / (width + width);
        FloatPoint point = this.segments[k].derivative;
        double x = CubicMath.sampleAt(t, controls[0].x, controls[1].x, controls[2].x, controls[3].x);
        double y = CubicMath.sampleAt(t, controls[0].y, controls[1].y, controls[2].y, controls[3].y);
        point.set((float)x, (float)y);
        // The direction is taken from the slope at t; the derivative field keeps the position.
        double slopeX = CubicMath.sampleSlopeAt(t, controls[0].x, controls[1].x, controls[2].x, controls[3].x);
        double slopeY = CubicMath.sampleSlopeAt(t, controls[0].y, controls[1].y, controls[2].y, controls[3].y);
        float dx = (float)slopeX;
        float dy = (float)slopeY;
        float norm = (float)Math.hypot(dx, dy);
        this.segments[k].dirX = (dx / norm);
        this.segments[k].dirY = (dy / norm);
      }
    }
  }

  /**
   * Moves every computed position by offset in place; calling it twice shifts the positions twice.
   */
  public final void transform(FloatPoint offset)
  {
    for (int i = 0; i < this.segments.length; i++)
    {
      CurveSegment segment = this.segments[i];
      FloatPoint position = this.segments[i].derivative;
      FloatPoint.add(segment.derivative, offset, position);
    }
  }
}
