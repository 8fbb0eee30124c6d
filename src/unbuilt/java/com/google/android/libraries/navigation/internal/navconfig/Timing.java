/*
 * Holds an int code and two longs, startMillis and endMillis, all zero until set. Method a serves
 * integer-coded requests with a new Timing or TimingBuilder, a dm_2 over a three-entry array,
 * DEFAULT_INSTANCE, or a be_2 made at most once. Wrapper's array passes Timing.class.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Timing extends bk_2
    implements db_2 {
  private Timing() {
  }
  public int code;
  public long startMillis;
  public long endMillis;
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
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Timing();
      case 4:
        return new TimingBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Timing.class) {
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
  public static final Timing DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before bk_2.E is called, so anything reached from that call
    // already finds it set. PARSER, declared later without an initializer, stays null until code 7
    // fills it.
    Timing defaultInstance = new Timing();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Timing.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
