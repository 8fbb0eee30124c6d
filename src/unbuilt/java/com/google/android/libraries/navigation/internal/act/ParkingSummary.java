/*
 * Value type with a count, a label and a float score. The default goes to bk_2.E at load. a(int,
 * Object) answers a constant 1 for i=1 and null for i=2 or unlisted codes. Otherwise it returns a
 * dm_2, a new instance, a ParkingSummaryBuilder, the default or the cached parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ParkingSummary extends bk_2 implements db_2 {
  private static volatile di_2 PARSER;
  public static final ParkingSummary DEFAULT_INSTANCE = new ParkingSummary();
  public int count;
  public String label;
  public float score;

  static {
    bk_2.E(ParkingSummary.class, DEFAULT_INSTANCE);
  }

  private ParkingSummary() {
    // Starting label as an empty string keeps it non-null on every newly built instance, the
    // default included.
    this.label = "";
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
        Object[] objArr = {"", "", ""};
        ParkingSummary defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objArr);
      case 3:
        return new ParkingSummary();
      case 4:
        return new ParkingSummaryBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 protoType = PARSER;
        if (protoType == null) {
          // Checking again inside the lock stops a second thread from replacing a parser that
          // another thread just stored.
          synchronized (ParkingSummary.class) {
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
