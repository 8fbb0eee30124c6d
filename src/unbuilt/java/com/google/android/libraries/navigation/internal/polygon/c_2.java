package com.google.android.libraries.navigation.internal.polygon;

import com.google.android.gms.maps.model.LatLng;

/** A point with integer coordinates. */
public final class c_2 implements Comparable {

  public int a;
  public int b;

  public c_2() {
    this(0, 0);
  }

  public c_2(int x, int y) {
    this.a = x;
    this.b = y;
  }

  public c_2(LatLng lng) {
    // x comes from longitude and y from latitude, the reverse of LatLng's argument order.
    this(b_2.b(lng.longitude), b_2.a(lng.latitude));
  }

  /** A static constructor for creating a point from a lat/lng. */
  public static c_2 b(double lat, double lng) {
    return new c_2(b_2.b(lng), b_2.a(lat));
  }

  /**
   * Returns whether the edge (p1, p2) crosses the ray that starts at p and
   * extends in the positive y direction. Used for crossing-number
   * point-in-polygon tests.
   * @param p1 the first end point of the edge
   * @param p2 the second end point of the edge
   * @param p the point
   * @return true if the edge crosses the ray from p.
   */
  public static boolean e(c_2 p1, c_2 p2, c_2 p) {
    int p1x = p1.a;
    int p1y = p1.b;
    int p2x = p2.a;
    int p2y = p2.b;
    int px = p.a;
    int py = p.b;
    // At least one end must lie strictly above p, and px must fall in the half-open span [min x,
    // max x) of the edge. So a vertex shared by two edges is counted once, and vertical edges
    // never count.
    if ((p1y > py || p2y > py)
        && !(px >= p1x && px >= p2x)
        && !(px < p1x && px < p2x)) {
      // Tests whether the edge lies above p at x = px by cross-multiplying instead of dividing.
      // The comparison flips with the edge's x direction because p2x - p1x is then negative. E.g.
      // p1=(0,0), p2=(10,10), p=(5,2): 5*10=50 > 2*10=20, so it crosses.
      return (p2x >= p1x)
        ? (px - p1x) * (long) (p2y - p1y) > (long) (py - p1y) * (p2x - p1x)
        : (px - p1x) * (long) (p2y - p1y) < (long) (py - p1y) * (p2x - p1x);
    }
    return false;
  }

  /** Returns whether the segments (p1, p2) and (q1, q2) intersect. */
  public static boolean f(c_2 p1, 
      c_2 p2, c_2 q1, c_2 q2) {
    int dpx = p2.a - p1.a;
    int dpy = p2.b - p1.b;
    int dqx = q2.a - q1.a;
    int dqy = q2.b - q1.b;
    // Cross product of the two directions. Zero means the segments are parallel or one of them is
    // a single point.
    long denom = (long) dqx * (long) dpy - (long) dqy * (long) dpx;
    int dx = q1.a - p1.a;
    int dy = q1.b - p1.b;
    // Segments are parallel; they may be collinear or coincident.
    if (denom == 0) {
      // The start points coincide.
      if (dx == 0) {
        if (dy == 0) {
          return true;
        }
        dx = 0;
      }
      // Segments are parallel but not collinear.
      if (dx * (long) dpy - dy * (long) dpx != 0) {
        return false;
      }
      // Segment "p" degenerates to a single point.
      if (dpx == 0 && dpy == 0) {
        return h(q1, q2, p1);
      }
      // Segment "q" degenerates to a single point.
      if (dqx == 0 && dqy == 0) {
        return h(p1, p2, q1);
      }
      // Segments are collinear and non-degenerate.
      return g(p1, p2, q1) || g(p1, p2, q2) 
          || g(q1, q2, p1) || g(q1, q2, p2);
    }
    // Segments are not parallel.
    double s = (double) (-dx * (long) dpy + dpx * (long) dy) / denom;
    if (s < 0 || s > 1) {
      return false;
    }
    double t = (double) (dx * (long) dqy - dy * (long) dqx) / -denom;
    if (t < 0 || t > 1) {
      return false;
    }
    return true;
  }

  /* Is collinear point c on the segment from point start -> point end? */
  private static boolean g(c_2 start, c_2 end, c_2 c) {
    int ax = start.a;
    int ay = start.b;
    int bx = end.a;
    int by = end.b;
    int cx = c.a;
    int cy = c.b;
    // Projection test: c lies between the ends when its dot product with the segment is within [0,
    // squared length]. Collinearity is assumed here, not checked.
    long dot = (long) (cy - ay) * (long) (by - ay)
      + (long) (cx - ax) * (long) (bx - ax);
    if (dot < 0 || dot > (long) (by - ay) * (long) (by - ay)
        + (long) (bx - ax) * (long) (bx - ax)) {
      return false;
    }
    return true;
  }

  /** Is point c on the segment from point start -> point end? 
    * c assumed to be collinear to end->start
    */
  private static boolean h(c_2 start, c_2 end, c_2 c) {
    int ax = start.a;
    int ay = start.b;
    int bx = end.a;
    int by = end.b;
    int cx = c.a;
    int cy = c.b;

    double distance = Math.sqrt( (long) (bx - ax) * (bx - ax) 
        + (long) (by - ay) * (by - ay) );
    double distance2 = Math.sqrt( (long) (cx - ax) * (cx - ax) 
        + (long) (cy - ay) * (cy - ay) );
    // A point farther from start than end is cannot lie on the segment.
    if (distance2 > distance) {
      return false;
    }
    long dot = (long) (bx - ax) * (cx - ax) 
      + (long) (by - ay) * (cy - ay);
    return dot >= 0;
  }

  /** Converts this point to a latitude and longitude in degrees. */
  public LatLng a() {
    double halfLat = Math.atan(Math.exp(b * 5.8516723170686385e-09)) + -0.7853981633974483;
    double lat = Math.toDegrees(halfLat + halfLat);
    double lng = Math.toDegrees(a * 5.8516723170686385e-09);
    // Brings longitude into [-180, 180]. The loops handle x values more than one full turn away.
    while (lng > 180) {
      lng += (-360);
    }
    while (lng < -180) {
      lng += 360;
    }
    return new LatLng(lat, lng);
  }

  // Implemented 'Object' methods.

  /** Orders by x, then by y. */
  @Override public int compareTo(Object o) {
    c_2 other = (c_2) o;
    return (a == other.a) ? b - other.b :  a - other.a;
  }

  /**
   * Points are mutable through c and d, so changing one held in a hash set or used as a map key
   * changes its hash.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof c_2)) {
      return false;
    }
    c_2 point = (c_2) o;
    return (a == point.a) && (b == point.b);
  }

  // Integer mixing of the two coordinates.
  @Override public int hashCode() {
    int x = a;
    int y = b;
    int p = x - y;
    int q = (y - p) ^ (p << 8);
    int r = (q >> 13) ^ (-p - q);
    p = (p - q - r) ^ (r >> 12);
    q = (q - r - p) ^ (p << 16);
    r = (r - p - q) ^ (q >> 5);
    p = (p - q - r) ^ (r >> 3);
    q = (q - r - p) ^ (p << 10);
    return (q >> 15) ^ (r - p - q);
  }

  @Override
  public String toString() {
    return "(" + a + "," + b + ")";
  }

  /**
   * Set this point using the given points.
   *
   * @param p A point to set.
   */
  public void c(c_2 p) {
    // Copies the coordinates; this point and p stay separate objects.
    d(p.a, p.b);
  }

  /**
   * Set this point using the given x and y.
   *
   * @param x1 The value to set for the x coordinate.
   * @param y1 The value to set for the y coordinate.
   */
  public void d(int x1, int y1) {
    this.a = x1;
    this.b = y1;
  }
}
