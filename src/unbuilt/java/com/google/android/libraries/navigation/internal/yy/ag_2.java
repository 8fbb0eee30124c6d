/*
 * Gives ag_2, a bk_2 subclass with two public int fields b and c, the same request table as its
 * siblings. Request 3 builds a dm_2 from the shared a and a two-string array, 7 returns a di_2
 * created on first use, and 1 always gives byte 1.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ag_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

  private static volatile di_2 d;
  public static final ag_2 a = new ag_2();
  public int b;
  public int c;

  private ag_2() {}

  // Dispatches on the requested operation; unhandled operations return null.
  @Override
  protected final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] values = {"", ""};
        return new dm_2(a, "", values);
      case 3:
        return new ag_2();
      case 4:
        return new af_2();
      case 5:
        return a;
      case 6:
        di_2 parser = d;
        if (parser == null) {
          synchronized (ag_2.class) {
            parser = d;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              d = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // a is declared above this block, and static initialization runs in textual order, so a is
    // already built when bk_2.E receives it.
    com.google.android.libraries.navigation.internal.ado.bk_2.E(ag_2.class, a);
  }
}
