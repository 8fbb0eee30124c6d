/*
 * Message type with three int fields, xValue, yValue and zValue. A single default instance is
 * registered through bk_2.E in the static block. The a method answers operations by number, and
 * its builder type is PointBuilder rather than one named after this class. Method 7 returns a be_2
 * created on first use under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Point2 extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Point2() {}
  public static final Point2 DEFAULT_INSTANCE;
  static {
    Point2 defaultInstance = new Point2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Point2.class, defaultInstance);
  }

  // Fields
  public int xValue;
  public int yValue;
  public int zValue;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Shifting by one maps method 1 to index 0, which returns byte 1, and method 2 to index 1,
    // which falls through to null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // Double-checked creation: volatile read, then a second read while holding the
              // Point2 class lock.
              di_2 parser = Point2.parser;
              if (parser == null) {
                synchronized (Point2.class) {
                  parser = Point2.parser;
                  if (parser == null) {
                    parser = new be_2(Point2.DEFAULT_INSTANCE);
                    Point2.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Point2.DEFAULT_INSTANCE;
          }
          // The builder returned here is PointBuilder, whose constructor starts from
          // Point2.DEFAULT_INSTANCE.
          return new PointBuilder();
        }
        return new Point2();
      }
      // Three string entries, one per int field count, and no class references.
      Object[] objects = {"", "", ""};
      Point2 defaultInstance = Point2.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Byte 1 on every method 1 call.
    return (byte) 1;
  }
}
