/*
 * Value type holding three public int counts that default to zero. Its default instance goes to
 * bk_2.E at load, and a(int, Object) returns a constant 1 for i=1, a dm_2 for i=3, a new instance,
 * a ParkingInfoBuilder or the default for i=4 to 6, and a parser made on first demand for i=7.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingInfo extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingInfo DEFAULT_INSTANCE = new ParkingInfo();
  public int freeCount;
  public int occupiedCount;
  public int spaceCount;

  static {
    bk_2.E(ParkingInfo.class, DEFAULT_INSTANCE);
  }

  private ParkingInfo() {
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
      // i=2 and every code not listed fall through to null without side effects.
      default:
        return null;
      case 2:
        Object[] objArr = {"", "", ""};
        ParkingInfo defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingInfo();
      case 4:
        return new ParkingInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        // The volatile field plus a recheck under the lock means only the first creator's parser
        // is kept.
        if (protoType == null) {
          synchronized (ParkingInfo.class) {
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
