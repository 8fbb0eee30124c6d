/*
 * Holds an int count and a Route named detail, and a answers integer-coded requests. It returns a
 * new RouteState or RouteStateBuilder, a dm_2 over a two-entry array, DEFAULT_INSTANCE, or a be_2
 * made once and cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.routestate;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.adv.Route;

public final class RouteState extends bk_2
    implements db_2 {
  private RouteState() {
    dl_2 defaultList = dl_2.a;
    bl_2 defaultValue = bl_2.a;
  }
  /**
   * Count starts at 0 and detail at null in every instance, because the constructor assigns
   * neither field.
   */
  public int count;
  public Route detail;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // The byte 1 is constant here, and no instance state is read or written for any code.
        // Codes 0, 2 and 8 all fall to default and return null.
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new RouteState();
      case 4:
        return new RouteStateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (RouteState.class) {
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
  public static final RouteState DEFAULT_INSTANCE;
  static {
    RouteState defaultInstance = new RouteState();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        RouteState.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
