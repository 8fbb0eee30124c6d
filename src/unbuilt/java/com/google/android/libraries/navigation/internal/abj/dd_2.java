/*
 * Holds one boolean b, with a default instance a handed to bk_2.E at load time. a(int, Object)
 * maps code 1 to a byte 1 and codes 3 to 7 to an ado.dm_2, new dd_2 or dc_2 objects, a, or a
 * shared be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dd_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private dd_2() {}

  private int d;
  public static final dd_2 a = new dd_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
  public boolean b;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[] {"", ""});
      case 3:
        return new dd_2();
      case 4:
        return new dc_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      // The volatile cache c is read once without locking. Only while it is null does the locked
      // recheck build and publish a single be_2.
      com.google.android.libraries.navigation.internal.ado.di_2 parser = dd_2.c;
      if (parser == null) {
        synchronized (dd_2.class) {
          parser = c;
          if (parser == null) {
            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            c = parser;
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
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dd_2.class, a);
  }
}
