/*
 * Serves numbered requests for ao_2, a bk_2 subclass with no instance fields. It gives byte 1 for
 * request 1, null for 2, a dm_2 without an array for 3, new ao_2 or an_2 objects for 4 and 5, the
 * shared a for 6, and one cached di_2 for 7.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ao_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

  private static volatile di_2 b;
  public static final ao_2 a = new ao_2();

  private ao_2() {}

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
      case 3:
        return new ao_2();
      case 4:
        return new an_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (ao_2.class) {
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
    // This block runs once, on class initialization, after a has been built, and hands bk_2.E the
    // class and its shared instance.
    com.google.android.libraries.navigation.internal.ado.bk_2.E(ao_2.class, a);
  }
}
