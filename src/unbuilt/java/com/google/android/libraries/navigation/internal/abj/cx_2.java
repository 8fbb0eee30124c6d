/*
 * Holds a float b and an int c, both starting at 6, with a shared default instance a handed to
 * bk_2.E at load time. a(int, Object) answers codes 1 and 3 through 7 and returns null for
 * anything else.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class cx_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private cx_2() {}

  private int e;
  /**
   * Every instance, including the default a and those from a(4, ...), starts with b at 6.0f and c
   * at 6.
   */
  public float b = 6.0f;
  public static final cx_2 a = new cx_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public int c = 6;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
      case 3:
        return new cx_2();
      case 4:
        return new cw_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      // Lazily builds one shared be_2. The volatile read skips the lock once d is set, and the
      // recheck under the lock prevents a second instance.
      com.google.android.libraries.navigation.internal.ado.di_2 parser = cx_2.d;
      if (parser == null) {
        synchronized (cx_2.class) {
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
    com.google.android.libraries.navigation.internal.ado.bk_2.E(cx_2.class, a);
  }
}
