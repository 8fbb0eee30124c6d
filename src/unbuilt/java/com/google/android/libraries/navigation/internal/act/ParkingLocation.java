/*
 * Value type with a private flags int and a RoutingOptions2 field left null by the constructor.
 * Its default goes to bk_2.E at load, and a(int, Object) dispatches on i-1 the same way
 * ParkingConfig does, including the stored initialization byte.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingLocation extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingLocation DEFAULT_INSTANCE = new ParkingLocation();
  private int flags;
  private RoutingOptions2 slot;
  /**
   * Holds 2 until the default branch runs, then 0 or 1 depending on whether obj was null.
   */
  private byte memoizedIsInitialized = 2;

  static {
    bk_2.E(ParkingLocation.class, DEFAULT_INSTANCE);
  }

  private ParkingLocation() {
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 2:
        Object[] objArr = {"", ""};
        ParkingLocation defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingLocation();
      case 4:
        return new ParkingLocationBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        if (protoType == null) {
          synchronized (ParkingLocation.class) {
            protoType = PARSER;
            if (protoType == null) {
              protoType = new com.google.android.libraries.navigation.internal.ado.be_2(DEFAULT_INSTANCE);
              PARSER = protoType;
            }
          }
        }
        return protoType;
      default:
        // Example: a(2, null) stores 0 and a(2, x) with a non-null x stores 1; both calls return
        // null.
        this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
