/*
 * Carries no fields, yet a still answers every integer-coded request. It returns a new EmptyState
 * or EmptyStateBuilder, DEFAULT_INSTANCE, a be_2 made at most once, or, for code 3, a dm_2 built
 * with a null array.
 */
package com.google.android.libraries.navigation.internal.routestate;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyState extends bk_2
    implements db_2 {
  private EmptyState() {
  }
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        // The array passed to dm_2 is null rather than empty, unlike every other type in these
        // files. Each call still builds a new dm_2.
        Object[] objects = null;
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new EmptyState();
      case 4:
        return new EmptyStateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (EmptyState.class) {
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
  public static final EmptyState DEFAULT_INSTANCE;
  static {
    EmptyState defaultInstance = new EmptyState();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        EmptyState.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
