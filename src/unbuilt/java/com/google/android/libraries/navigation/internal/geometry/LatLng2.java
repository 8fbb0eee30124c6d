/*
 * Holds two public double fields, lng and lat, with the same dispatch as Bounds: a shared
 * DEFAULT_INSTANCE from the static block, a new LatLng2 or LatLngBuilder on request, and a be_2
 * cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class LatLng2 extends bk_2
    implements db_2 {
  private LatLng2() {
  }
  /**
   * Both fields are 0.0 in every new instance, because the empty private constructor sets nothing.
   */
  public double lng;
  public double lat;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new LatLng2();
      case 4:
        return new LatLngBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The local copy means the volatile field is read once on the fast path. The null check is
        // repeated inside the lock, so two threads racing on the first call still create one be_2,
        // and every later call returns that same object.
        di_2 p = PARSER;
        if (p == null) {
          synchronized (LatLng2.class) {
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
  public static final LatLng2 DEFAULT_INSTANCE;
  static {
    LatLng2 defaultInstance = new LatLng2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        LatLng2.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
