package com.google.android.libraries.navigation.internal.polygon;

import java.util.Arrays;

/** A polygon whose vertices are stored as interleaved x, y ints. */
public final class d_2 {

  // Interleaved x, y vertex coordinates.
  private final int[] a;

  /**
   * Bounding box, built on first use by j and then reused. Volatile, so a box set by one thread is
   * seen by others.
   */
  private volatile e_2 b;

  private volatile float c;

  /**
   * Constructs a polygon without copying the coordinate array.
   **/
  public d_2(int[] coords) {
    // The array is kept, not copied. Each vertex is an (x, y) pair, so vertex i starts at index
    // 2i.
    this.a = coords;
    this.c = -1;
  }


  /**
   * Gets the angle of the first segment that is not degenerate. The angle is
   * the atan2 of the segment's y and x deltas.
   *
   * @return The angle in radians.
   * @throws IllegalStateException if all segments are degenerate.
   */
  public float a() {
    // Segment i runs from vertex i to i + 1, so n vertices give n - 1 segments. Fewer than two
    // vertices always throws.
    for (int i = 0, n = d(); i + 1 < n; i++) {
      if (!h(i, i + 1)) {
        return c(i);
      }
    }
    throw new IllegalStateException("all segments are degenerate");
  }

  /**
   * Gets the angle of the last segment that is not degenerate. The angle is
   * the atan2 of the segment's y and x deltas.
   *
   * @return The angle in radians.
   * @throws IllegalStateException if all segments are degenerate.
   */
  public float b() {
    for (int i = d() - 2; i >= 0; i--) {
      if (!h(i, i + 1)) {
        return c(i);
      }
    }
    throw new IllegalStateException("all segments are degenerate");
  }

  /**
   * Gets the angle of the segment at index {@code i}, as the atan2 of the
   * segment's y and x deltas.
   *
   * @return The angle in radians.
   */
  public float c(int i) {
    // Requires i + 1 < d(). E.g. i=1 reads indices 2 to 5.
    int base = i + i;
    float angle = (float) Math.atan2(
        (float) (a[base + 3] - a[base + 1]), 
        (float) (a[base + 2] - a[base]));
    return angle;
  }

  public int d() {
    // Vertex count. An odd trailing int is ignored.
    return a.length >> 1;
  }

  public c_2 e() {
    // Last vertex; an empty array throws.
    int length = a.length;
    int x = a[length - 2];
    int y = a[length - 1];
    return new c_2(x, y);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof d_2) {
      d_2 poly = (d_2) o;
      return Arrays.equals(a, poly.a);
    }
    return false;
  }

  /** Returns the vertex at the point index of the shape. */
  public c_2 f(int vertexIndex) {
    int base = vertexIndex + vertexIndex;
    int x = a[base];
    int y = a[base + 1];
    return new c_2(x, y);
  }

  /**
   * Fills out instead of allocating, which lets j's loops reuse one point.
   */
  public void g(int vertexIndex, c_2 out) {
    int base = vertexIndex + vertexIndex;
    out.a = a[base];
    out.b = a[base + 1];
  }


  /**
   * Returns whether two vertices have the same position.
   *
   * @param first The index of the first vertex
   * @param second The index of the second vertex
   */
  public boolean h(int first, int second) {
    int ar = first + first;
    int br = second + second;
    int ax = a[ar];
    int ay = a[ar + 1];
    int bx = a[br];
    int by = a[br + 1];
    return ax == bx && ay == by;
  }


  @Override
  public int hashCode() {
    return Arrays.hashCode(a);
  }


  /**
   * Tests if the shape is closed, meaning that the first point and last points
   * are considered the same point.
   *
   * @return true If the shape is closed, false otherwise.
   */
  public boolean i() {
    // A single-vertex polygon counts as closed.
    return a.length > 0
        && a[0] == a[a.length-2]
        && a[1] == a[a.length-1];
  }

  public boolean j(c_2 p) {
    // Fewer than two vertices enclose nothing.
    if (d() <= 1) {
      return false;
    }
    // Two threads may both build the box. Each builds an equal one, so either write gives the same
    // result.
    if (b == null) {
      // calculate and store the bounding box.
      if (d() > 0) {
        c_2 ll = f(0);
        int minX = ll.a;
        int minY = ll.b;
        int maxX = minX;
        int maxY = minY;
        for (int vertex = 1; vertex < d(); ++vertex) {
          g(vertex, ll);
          if (ll.a < minX) { minX = ll.a; }
          if (ll.a > maxX) { maxX = ll.a; }
          if (ll.b < minY) { minY = ll.b; }
          if (ll.b > maxY) { maxY = ll.b; }
        }
        // Reuses ll as the min corner, since f returned a fresh point.
        ll.d(minX, minY);
        b = new e_2(ll, new c_2(maxX, maxY));
      } else {
        b = new e_2(new c_2(), new c_2());
      }
    }
    e_2 bounds = b;
    // Points outside the box, edges included, cannot be inside, so the edge walk is skipped.
    if (p.a < bounds.a.a  || p.a > bounds.b.a 
        || p.b < bounds.a.b || p.b > bounds.b.b) {
      return false;
    }
    c_2 tmp1;
    c_2 tmp2 = new c_2(0, 0);
    int crossCount = 0;
    // The walk starts from the vertex before vertex 0, so the first edge closes the ring. A closed
    // ring skips its repeated last vertex. E.g. 5 vertices with last equal to first give edges
    // 3→0, 0→1, 1→2, 2→3.
    tmp1 = i() 
      ? f(d() - 2) 
      : e();
    int vertexCount = i()
      ? d() - 1
      : d();
    for (int i = 0; i < vertexCount; ++i) {
      g(i, tmp2);
      if (c_2.e(tmp1, tmp2, p)) {
        ++crossCount;
      }
      tmp1.c(tmp2);
    }
    // Even-odd rule: an odd crossing count means inside.
    return ((crossCount & 1) == 1);
  }
}
