/*
 * Message type with an int count, a repeated labels list and a long timestampMicros. The static
 * block builds and registers a single DEFAULT_INSTANCE. The a method maps operation numbers to
 * byte 1, a dm_2 over a three-entry array, a new Waypoint2, a WaypointBuilder, the default
 * instance, or a parser created once.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Waypoint2 extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Waypoint2() {}
  public static final Waypoint2 DEFAULT_INSTANCE;
  static {
    Waypoint2 defaultInstance = new Waypoint2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Waypoint2.class, defaultInstance);
  }

  // Fields
  public int count;
  /**
   * Starts as the shared dl_2.a object; no method of this class replaces it.
   */
  public cb_2 labels = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  /**
   * A long, unlike the int fields of the other message types here, so it holds values beyond the
   * int range.
   */
  public long timestampMicros;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Example: method 5 gives index 4 and returns a WaypointBuilder; method 8 gives index 7 and
    // returns null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // The volatile field is read once outside and once inside the synchronized block, so
              // the be_2 is assigned at most once.
              di_2 parser = Waypoint2.parser;
              if (parser == null) {
                synchronized (Waypoint2.class) {
                  parser = Waypoint2.parser;
                  if (parser == null) {
                    parser = new be_2(Waypoint2.DEFAULT_INSTANCE);
                    Waypoint2.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Waypoint2.DEFAULT_INSTANCE;
          }
          return new WaypointBuilder();
        }
        return new Waypoint2();
      }
      // Three string entries and no class references.
      Object[] objects = {"", "", ""};
      Waypoint2 defaultInstance = Waypoint2.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Returned for every method 1 call, since there is no memoized flag.
    return (byte) 1;
  }
}
