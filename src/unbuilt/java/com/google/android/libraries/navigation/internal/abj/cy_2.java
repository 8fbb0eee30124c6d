/*
 * Holds an int b and a nested cx_2 c, with a shared default instance a handed to bk_2.E when the
 * class loads. a(int, Object) returns a, new cy_2 or cv_2 objects, an ado.dm_2 or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class cy_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private cy_2() {}

  private int e;
  public static final cy_2 a = new cy_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public cx_2 c;
  public int b;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
      case 3:
        return new cy_2();
      case 4:
        return new cv_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      // The be_2 is cached after the first call. The lock and the recheck keep concurrent first
      // calls from each storing a different be_2.
      com.google.android.libraries.navigation.internal.ado.di_2 parser = cy_2.d;
      if (parser == null) {
        synchronized (cy_2.class) {
          parser = d;
          if (parser == null) {
            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            d = parser;
          }
        }
      }
      return parser;
    }
    if (i == 1) {
      return (byte) 1;
    }
    return null;
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(cy_2.class, a);
  }
}
