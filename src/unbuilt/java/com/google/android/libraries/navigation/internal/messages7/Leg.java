/*
 * Message type with three int fields and a repeated steps list of Step messages. Only a single
 * DEFAULT_INSTANCE is built and registered through bk_2.E. The a method dispatches by operation
 * number as in the other classes here. LegBuilder.addStep is the one shown path that writes steps:
 * it replaces the shared starting list when needed and then appends.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Leg extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Leg() {}
  public static final Leg DEFAULT_INSTANCE;
  static {
    Leg defaultInstance = new Leg();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Leg.class, defaultInstance);
  }

  // Fields
  public int endIndex;
  public int flags;
  public int startIndex;
  /**
   * Starts as the shared dl_2.a object. LegBuilder.addStep swaps in bk_2.y of the list before
   * adding whenever c() reports false for it.
   */
  public cb_2 steps = com.google.android.libraries.navigation.internal.ado.dl_2.a;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Example: method 6 gives index 5 and returns DEFAULT_INSTANCE; method 5 gives index 4 and
    // returns a LegBuilder.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // Created lazily; the second read inside synchronized keeps it to one be_2 per class
              // even under concurrent first calls.
              di_2 parser = Leg.parser;
              if (parser == null) {
                synchronized (Leg.class) {
                  parser = Leg.parser;
                  if (parser == null) {
                    parser = new be_2(Leg.DEFAULT_INSTANCE);
                    Leg.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Leg.DEFAULT_INSTANCE;
          }
          return new LegBuilder();
        }
        return new Leg();
      }
      // Step.class sits fourth among five entries; the other four are strings.
      Object[] objects = {"", "", "", Step.class, ""};
      Leg defaultInstance = Leg.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Method 1 returns byte 1 for every call, since Leg has no memoized field.
    return (byte) 1;
  }
}
