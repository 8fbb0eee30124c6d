/*
 * Value type with a ParkingDetails field and three public ints. The default instance goes to
 * bk_2.E at load. a(int, Object) gives a constant 1 for i=1 and null for i=2 and unlisted codes.
 * Otherwise it gives the usual dm_2, new instance, ParkingRouteBuilder, default or cached parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingRoute extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingRoute DEFAULT_INSTANCE = new ParkingRoute();
  public ParkingDetails details;
  public int count;
  public int limit;
  public int total;

  static {
    bk_2.E(ParkingRoute.class, DEFAULT_INSTANCE);
  }

  private ParkingRoute() {
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        // NonZeroEnumCheckerA.INSTANCE is passed to dm_2 as the last array element.
        Object[] objArr = {"", "", "", "", NonZeroEnumCheckerA.INSTANCE};
        ParkingRoute defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingRoute();
      case 4:
        return new ParkingRouteBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        // The fast path skips locking once PARSER is set; the volatile read makes that assignment
        // visible to other threads.
        if (protoType == null) {
          synchronized (ParkingRoute.class) {
            protoType = PARSER;
            if (protoType == null) {
              protoType = new com.google.android.libraries.navigation.internal.ado.be_2(DEFAULT_INSTANCE);
              PARSER = protoType;
            }
          }
        }
        return protoType;
    }
  }
}
