package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.geo.mapcore.api.model.bg_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

/**
 * Flexible container supporting utility operations on a list of independent points. <br>
 * Internal implementation uses a flat list of floats that doubles in size when capacity is reached.
 */
public final class Polyline {
  /**
   * Internal flat representation of points: Given points p0,p1,p2,... the internal representation
   * is {x0,y0,x1,y1,x2,y2,...}
   */
  public float[] coords = ensureCapacity(16, new float[0]);

  /**
   * Computed memoization of the lengths from the first point to each point of this polyline.
   * Lazily allocated, and invalidated by methods mutating the size and/or contents.
   */
  private float[] segmentLengths = new float[0];

  /**
   * Whether the segment lengths are computed correctly. If false, the computation will be executed
   * on request and the lengths will be stored in the segment lengths array.
   */
  private boolean lengthsValid = false;

  /** The number of points in this polyline. */
  public int size = 0;

  /**
   * Internal helper function to look for the point at the target distance along the polyline, and
   * sets the respective floatPoint there.
   *
   * @param distance the target distance which should be interpolated
   * @param floatPoint the point to be modified with the target point's coordinate
   * @return the index of the segment containing the point
   */
  private int projectDistance(float distance, bg_2 floatPoint) {
    computeLengths();

    int segmentId = 0;
    // Segment i runs from point i to i+1, so the last segment index is size - 2; distances past
    // the end extrapolate along the last segment.
    while (segmentId < size - 2 && segmentLengths[segmentId + 1] < distance) {
      segmentId++;
    }
    // Pick the first segment that brackets the point, according to its
    // length from the path origin.
    float d0 = segmentLengths[segmentId];
    float d1 = segmentLengths[segmentId + 1];
    // A zero-length segment gives 0/0 here, a NaN fraction and NaN coordinates.
    float fraction = (distance - d0) / (d1 - d0);
    // Each point takes two floats, so point i starts at index 2i.
    int pptr = segmentId + segmentId;
    float xOrig = coords[pptr];
    float yOrig = coords[pptr + 1];
    floatPoint.p(
        xOrig + fraction * (coords[pptr + 2] - xOrig),
        yOrig + fraction * (coords[pptr + 3] - yOrig));
    return segmentId;
  }
  /** Internal helper function to look up and memoize the segment lengths array. */
  private void computeLengths() {
    if (lengthsValid) {
      // We don't consider the data invalidated.
    } else {
      // Compute the segments array.
      if (segmentLengths.length < size) {
        // The array only grows; it may be longer than size, and entries past size - 1 are stale.
        segmentLengths = new float[size];
      }
      float cumulative = 0;
      segmentLengths[0] = cumulative;
      // segmentLengths[i] is the distance from point 0 to point i; for (0,0),(3,4),(3,10) it is 0,
      // 5, 11.
      for (int i = 1; i < size; ++i) {
        int ppre1 = i - 1;
        ppre1 = ppre1 + ppre1;
        float thisLength =
            (float)
                Math.hypot(
                    coords[ppre1 + 2] - coords[ppre1], coords[ppre1 + 3] - coords[ppre1 + 1]);
        cumulative += thisLength;
        segmentLengths[i] = cumulative;
      }
      lengthsValid = true;
    }
  }

  /**
   * Ensure that the arrays will store a desired number of points.
   *
   * @param neededPointCapacity the number of points which will be guaranteed, assuming this method
   *     is called before any points are stored.
   */
  private static float[] ensureCapacity(int neededPointCapacity, float[] pointsArray) {
    // Note that the points array will always be twice as large as the point capacity.
    if ((pointsArray.length >> 1) < neededPointCapacity) {
      // We need to either allocate the arrays, or increase the capacity.
      // Let this increase be by a factor of two, if possible
      int pointCapacity = Math.max(pointsArray.length >> 1 << 1, neededPointCapacity);
      // The array holds two floats per point. Growth takes the larger of the current point count
      // times two and the request, so a 16-point array asked for 17 grows to 32 points, 64 floats.
      float[] newPointsArray = new float[pointCapacity << 1];
      if (pointsArray.length != 0) {
        System.arraycopy(pointsArray, 0, newPointsArray, 0, pointsArray.length);
      }
      return newPointsArray;
    }
    return pointsArray;
  }

  /** @return total length of this polyline */
  public float getLength() {
    if (size < 2) {
      return 0f;
    } else {
      // Compute length between the two extremes
      computeLengths();
      // The last cumulative entry is the full length; fewer than two points report 0 without
      // touching the array.
      return segmentLengths[size - 1];
    }
  }

  /** Returns the length of the segment stretching between the given point and its next. */
  public float getSegmentLength(int numPoint) {
    // Valid indices are 0 to size - 2, since the segment needs a following point.
    as_2.p(numPoint, size - 1);
    computeLengths();
    return segmentLengths[numPoint + 1] - segmentLengths[numPoint];
  }

  /** Adds the point at the end of this polyine. No validation is performed. */
  public void addPoint(float x, float y) {
    // Ensures that it's possible to include the new point
    growTo(size + 1);
    // growTo must run first; coords may be replaced, so no reference to the old array may be kept.
    coords[size + size] = x;
    coords[size + size + 1] = y;
    size++;
    this.invalidate();
  }

  /** Removes all points from this polyline. No validation is performed. */
  public void clear() {
    // Coordinates are left in place; only size bounds what is read.
    size = 0;
    this.invalidate();
  }

  /**
   * Must be called after any direct write to coords or size, since lengths are cached.
   */
  public void invalidate() {
    // Only one block of state (segment lengths),
    // which we can trivially invalidate here.
    lengthsValid = false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Polyline)) {
      return false;
    }
    Polyline other = (Polyline) obj;
    if (size == other.size) {
      // Compare points
      for (int i = 0; i < size + size; ++i) {
        // Only the first size points are compared; spare capacity is ignored. Float != treats NaN
        // as unequal even to itself.
        if (coords[i] != other.coords[i]) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Ensures the coordinate array can hold the given number of points.
   *
   * @param neededPointCapacity the number of points to be stored in this polyline.
   */
  public void growTo(int neededPointCapacity) {
    coords = ensureCapacity(neededPointCapacity, coords);
  }

  /**
   * Replace part of the polyline between specified lengths. In addition to replacing the points
   * between the provided lengths {@code startLength} and {@code endLength} we also modify the
   * ends. Specifically, the two extreme points of the replaced interval will also start at
   * {@code startPoint} and {@code endPoint}.
   *
   * @param startPoint the point near the given {@code startLength}
   * @param endpoint the point near the given {@code endLength}
   * @param temp a scratch point used to compare points
   * @param startLength the length along this polyline's starting point
   * @param endLength the length along this polyline's ending point
   */
  public void replaceRange(
      bg_2 startPoint, bg_2 endpoint, bg_2 temp, float startLength, float endLength) {
    // Fewer than two points has no segment to project on, and an empty or reversed range is
    // ignored.
    if (size < 2 || endLength <= startLength) {
      // No-op if size too small or degenerate input configuration
      return;
    }
    // Move segment ids rather than points
    int backIdx = projectDistance(startLength, startPoint);

    int frontIdx = projectDistance(endLength, endpoint);
    getPoint(frontIdx, temp);
    // If the end projection does not land exactly on the segment's start point, that start point
    // lies inside the range and is kept.
    if (!temp.equals(endpoint)) {
      frontIdx++;
    }
    // The new polyline starts at startPoint, overwriting point 0; the points before backIdx are
    // dropped.
    coords[0] = startPoint.b;
    coords[1] = startPoint.c;
    int shortIncrement = 1;
    for (int i = backIdx + 1; i < frontIdx; ++i) {
      // Writes never pass reads, since shortIncrement starts at 1 and i starts at least at 1, so
      // copying in place is sound.
      coords[shortIncrement + shortIncrement] = coords[i + i];
      coords[shortIncrement + shortIncrement + 1] = coords[i + i + 1];
      ++shortIncrement;
    }
    coords[shortIncrement + shortIncrement] = endpoint.b;
    coords[shortIncrement + shortIncrement + 1] = endpoint.c;
    ++shortIncrement;
    // The result holds startPoint, the kept interior points, and endpoint.
    size = shortIncrement;
    this.invalidate();
  }

  /** Stores the vector connecting the points starting from the point at the given index. */
  public void getSegmentVector(int numPoint, bg_2 dest) {
    as_2.p(numPoint, size - 1);
    float x = coords[2 * numPoint];
    float y = coords[2 * numPoint + 1];
    float nextX = coords[2 * numPoint + 2];
    float nextY = coords[2 * numPoint + 3];
    dest.p(nextX - x, nextY - y);
  }

  @Override
  public int hashCode() {
    int h = 1;
    for (int i = 0; i < size + size; ++i) {
      // Mixing high bits into low bits keeps points that differ only in the exponent from
      // colliding; like equals, only the first size points count.
      int bits = Float.floatToIntBits(coords[i]);
      h *= 31;
      h += (bits ^ (bits >>> 16));
    }
    return h;
  }

  /**
   * Sets the point at the requested position on the polyline. No validation is performed.
   *
   * @param numPoint the index of the desired point
   * @param dest a reusable float point to set to match this requested point's coordinates
   */
  public void getPoint(int numPoint, bg_2 dest) {
    // No bounds check against size; an index past size reads spare capacity or throws.
    dest.p(coords[numPoint + numPoint], coords[numPoint + numPoint + 1]);
  }

  /**
   * Sets the destination point to a spatial position that is equivalent to a 0-1 distance
   * {@code fraction} along this polyline's arc length. The fraction is clamped appropriately.
   */
  public void getPointAtFraction(float fraction, bg_2 dest) {
    // With fewer than two points dest is left unchanged.
    if (size < 2) {
      return;
    }
    if (fraction <= 0) {
      // Simple case
      getPoint(0, dest);
    } else if (fraction >= 1) {
      getPoint(size - 1, dest);
    } else {
      // Interior point
      float lengthToPoint = fraction * getLength();
      projectDistance(lengthToPoint, dest);
    }
  }

  @Override
  public String toString() {
    StringBuilder str = new StringBuilder();
    str.append("{");
    for (int i = 0; i < size; ++i) {
      float x = coords[i + i];
      float y = coords[i + i + 1];
      str.append("(").append(x).append(",").append(y).append(")");
      if (i < size - 1) {
        str.append(" ");
      }
    }
    str.append("}");
    return str.toString();
  }
}
