/*
 * Wraps one private dm_2 field d, with a default instance a handed to bk_2.E at load time. a(int,
 * Object) returns a, new dn_2 or dj_2 objects, an ado.dm_2 over a two-entry array, or a be_2
 * cached in b.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dn_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private dn_2() {}

  private int c;
  public static final dn_2 a = new dn_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
  private dm_2 d;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[] {"", ""});
      case 3:
        return new dn_2();
      case 4:
        return new dj_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      // Locks only while b is still null, and rechecks under the lock so that racing first calls
      // share one be_2.
      com.google.android.libraries.navigation.internal.ado.di_2 parser = dn_2.b;
      if (parser == null) {
        synchronized (dn_2.class) {
          parser = b;
          if (parser == null) {
            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            b = parser;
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
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dn_2.class, a);
  }
}
