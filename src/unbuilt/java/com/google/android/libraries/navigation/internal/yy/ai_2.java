/*
 * Serves numbered requests for ai_2, a bk_2 subclass whose shared static instance a is registered
 * with bk_2.E when the class initializes. Request 7 creates a be_2 over a once and returns that
 * same di_2 on every later call.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ai_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

  private static volatile di_2 b;
  public static final ai_2 a = new ai_2();

  /**
   * The constructor is private, so new instances come only from the field a and from request 4.
   */
  private ai_2() {
    com.google.android.libraries.navigation.internal.ado.bl_2 emptyList =
        com.google.android.libraries.navigation.internal.ado.bl_2.a;
  }

  // Dispatches on the requested operation; unhandled operations return null.
  @Override
  protected final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new dm_2(a, "", null);
      // Request 4 builds a new ai_2 on each call, whereas request 6 returns the one shared a every
      // time.
      case 3:
        return new ai_2();
      case 4:
        return new ah_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (ai_2.class) {
            parser = b;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              b = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(ai_2.class, a);
  }
}
