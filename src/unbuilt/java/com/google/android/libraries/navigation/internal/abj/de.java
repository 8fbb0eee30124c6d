/*
 * Wraps one nested dd_2 in field b, with a default instance a handed to bk_2.E at load time.
 * a(int, Object) returns a, new de or db_2 objects, an ado.dm_2 over a two-entry array, or a
 * shared be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class de extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private de() {}

  private int d;
  public static final de a = new de();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
  public dd_2 b;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[] {"", ""});
      case 3:
        return new de();
      case 4:
        return new db_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      com.google.android.libraries.navigation.internal.ado.di_2 parser = de.c;
      if (parser == null) {
        synchronized (de.class) {
          parser = c;
          if (parser == null) {
            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            c = parser;
          }
        }
      }
      return parser;
    }
    // Code 1 is checked last. Codes 0 and 2, and anything above 7, reach the final null.
    if (i == 1) {
      return (byte) 1;
    }
    return null;
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(de.class, a);
  }
}
