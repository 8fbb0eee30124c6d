/*
 * Keeps three int fields plus one shared instance, a, made in the static block; a(int, Object)
 * maps an operation index to a result such as a, a fresh cb_2, a new by, a dm_2 built from a and a
 * four-entry object table, or a be_2 cached in e.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class cb_2 extends bk_2 implements db_2 {
  public static final cb_2 a;
  /**
   * Written once under the class lock and read without it; volatile makes a be_2 stored by one
   * thread fully visible to other threads.
   */
  private static volatile di_2 e;
  public int b;
  public int c;
  public int d;

  static {
    cb_2 instance = new cb_2();
    a = instance;
    bk_2.E(cb_2.class, instance);
  }

  private cb_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      // Index 1 lands here because the switch tests i - 1; for example a(7, x) reaches case 6.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", bz_2.a};
        cb_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new cb_2();
      case 4:
        return new by();
      case 5:
        return a;
      case 6:
        di_2 parser = e;
        if (parser == null) {
          synchronized (cb_2.class) {
            parser = e;
            // Rechecked under the lock so two racing threads create only one be_2.
            if (parser == null) {
              parser = new be_2(a);
              e = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
