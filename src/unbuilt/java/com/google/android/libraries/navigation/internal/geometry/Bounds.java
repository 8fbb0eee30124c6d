/*
 * Gives four public double fields one shared DEFAULT_INSTANCE, built in the static block. Method a
 * answers integer-coded requests with a new Bounds or BoundsBuilder, a dm_2 over DEFAULT_INSTANCE,
 * DEFAULT_INSTANCE itself, or a be_2 that is created at most once.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Bounds extends bk_2
    implements db_2 {
  private Bounds() {
  }
  /**
   * All four coordinates are public and mutable. They start at 0.0 in every instance,
   * DEFAULT_INSTANCE included, because neither the constructor nor the static block assigns them.
   */
  public double minLng;
  public double minLat;
  public double maxLng;
  public double maxLat;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    // Codes are shifted down by one, so a(1, x) yields the byte 1 and a(6, x) yields
    // DEFAULT_INSTANCE. Code 2, or any value outside 1 to 7, returns null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Bounds();
      case 4:
        return new BoundsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Bounds.class) {
            p = PARSER;
            if (p == null) {
              p =
                  new be_2(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      }
    }
  }
  public static final Bounds DEFAULT_INSTANCE;
  static {
    Bounds defaultInstance = new Bounds();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Bounds.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
