/*
 * Value type with public int fields and a tags field that starts as dl_2.a rather than null. Its
 * shared default is handed to bk_2.E at load, and a(int, Object) maps i=1 to a constant 1, i=3 to
 * a dm_2 over the default, i=4 to i=6 to a new instance, a ParkingDetailsBuilder or the default,
 * and i=7 to a cached parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingDetails extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingDetails DEFAULT_INSTANCE = new ParkingDetails();
  public cb_2 tags;
  public int height;
  public int length;
  public int radius;
  public int weight;
  public int width;

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already non-null here.
    bk_2.E(ParkingDetails.class, DEFAULT_INSTANCE);
  }

  private ParkingDetails() {
    this.tags = dl_2.a;
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      // i=2 and every unlisted code return null and change nothing, unlike the types that store an
      // initialization byte.
      case 1:
      default:
        return null;
      case 2:
        Object[] objArr = new Object[]{"", "", com.google.android.libraries.navigation.internal.adj.a_2.a, "", "", "", "",
            ParkingInfo.class};
        ParkingDetails defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingDetails();
      case 4:
        return new ParkingDetailsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        if (protoType == null) {
          synchronized (ParkingDetails.class) {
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
