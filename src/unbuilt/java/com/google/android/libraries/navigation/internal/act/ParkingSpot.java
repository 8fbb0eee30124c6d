/*
 * Value type with a flags int and a g_2 field from the aad package, null after construction; its
 * default goes to bk_2.E at load. a(int, Object) returns a constant 1 for i=1 and null for i=2 or
 * unlisted codes. For i=3 to 7 it returns a dm_2, a new instance, a ParkingSpotBuilder, the
 * default, or the lazily made parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingSpot extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingSpot DEFAULT_INSTANCE = new ParkingSpot();
  private int flags;
  private com.google.android.libraries.navigation.internal.aad.g_2 spot;

  static {
    bk_2.E(ParkingSpot.class, DEFAULT_INSTANCE);
  }

  private ParkingSpot() {
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        // Fixed answer, because this type keeps no initialization byte to report.
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        Object[] objArr = {"", ""};
        ParkingSpot defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingSpot();
      case 4:
        return new ParkingSpotBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        if (protoType == null) {
          synchronized (ParkingSpot.class) {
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
