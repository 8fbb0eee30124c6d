/*
 * Holds one boolean b, with a default instance a handed to bk_2.E at load time. a(int, Object)
 * returns a, new dg_2 or df_2 objects, an ado.dm_2, or a lazily shared be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dg_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private dg_2() {}

  private int d;
  public static final dg_2 a = new dg_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
  public boolean b;

  @Override
  protected final Object a(int i, Object obj) {
    // Cases 0 to 6 stand for codes 1 to 7. Codes 3 to 7 are handled inside the switch and code 1
    // after it, so code 2 and any other value return null.
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[] {"", ""});
      case 3:
        return new dg_2();
      case 4:
        return new df_2();
      case 5:
        return a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 parser = dg_2.c;
        if (parser == null) {
          synchronized (dg_2.class) {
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
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dg_2.class, a);
  }
}
