/*
 * Holds an int b and a field c typed as ado.cb_2, which starts as the shared ado.dl_2.a. Its
 * default instance a is handed to bk_2.E at load time. a(int, Object) returns a, new d_2 or c_2
 * objects, an ado.dm_2 or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class d_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private d_2() {}

  private int e;
  public static final d_2 a = new d_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public int b;

  public com.google.android.libraries.navigation.internal.ado.cb_2 c = com.google.android.libraries.navigation.internal.ado.dl_2.a;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        // The argument array ends with s_2.class after three strings; it is the only array in
        // these classes that names another message class.
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[] {"", "", "", s_2.class});
      case 3:
        return new d_2();
      case 4:
        return new c_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      com.google.android.libraries.navigation.internal.ado.di_2 parser = d_2.d;
      if (parser == null) {
        synchronized (d_2.class) {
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
    com.google.android.libraries.navigation.internal.ado.bk_2.E(d_2.class, a);
  }
}
