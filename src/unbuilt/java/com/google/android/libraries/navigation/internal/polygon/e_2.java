/*
 * Holds an axis-aligned rectangle as two corner points, compared and hashed by value; the polygon
 * class builds one lazily as its bounding box to reject points before its crossing test.
 */
package com.google.android.libraries.navigation.internal.polygon;

/** An axis-aligned rectangle given by its min and max corners. */
public final class e_2 extends f_2 {

  /**
   * Protected still gives package access, so the polygon class reads these corners directly.
   */
  protected final c_2 a;
  protected final c_2 b;

  public e_2(c_2 min, c_2 max) {
    this.a = min;
    this.b = max;
  }

  @Override 
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof e_2) {
      e_2 other = (e_2) o;
      return other.b.equals(b) && other.a.equals(a);
    }
    return false;
  }

  @Override 
  public int hashCode() {
    return 31 * (31 + b.hashCode()) + a.hashCode();
  }

  @Override 
  public String toString() {
    return "[" + a + ", " + b + "]";
  }

}
