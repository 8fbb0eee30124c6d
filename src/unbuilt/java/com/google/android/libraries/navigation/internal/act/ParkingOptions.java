/*
 * Value type whose single data field, options, starts as cu.a rather than null. Its default goes
 * to bk_2.E at load, and a(int, Object) follows the same code map as ParkingConfig. It stores an
 * initialization byte for i=2 and for unlisted codes.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingOptions extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingOptions DEFAULT_INSTANCE = new ParkingOptions();
  private byte memoizedIsInitialized = 2;
  private cu options;

  static {
    bk_2.E(ParkingOptions.class, DEFAULT_INSTANCE);
  }

  private ParkingOptions() {
    dl_2 emptyList = dl_2.a;
    // New instances and the default all start out pointing at the same cu.a object until something
    // replaces it.
    this.options = cu.a;
    com.google.android.libraries.navigation.internal.ado.z_2 defaultValue = com.google.android.libraries.navigation.internal.ado.z_2.b;
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 2:
        // Reading ParkingFieldDescriptors.descriptor loads that class if nothing has yet, so its
        // ct_2 exists before dm_2 receives it.
        Object[] objArr = {"", ParkingFieldDescriptors.descriptor};
        ParkingOptions defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingOptions();
      case 4:
        return new ParkingOptionsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        if (protoType == null) {
          // The lock and the recheck keep PARSER to one be_2 even when several threads ask at
          // once.
          synchronized (ParkingOptions.class) {
            protoType = PARSER;
            if (protoType == null) {
              protoType = new com.google.android.libraries.navigation.internal.ado.be_2(DEFAULT_INSTANCE);
              PARSER = protoType;
            }
          }
        }
        return protoType;
      default:
        this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
