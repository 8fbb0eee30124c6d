/*
 * Carries an int, a long and three booleans next to the shared instance a; a(int, Object) returns
 * a, a fresh cj_2, a new ci_2, a dm_2 over a five-string table, or a be_2 created once under the
 * class lock and kept in g.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class cj_2 extends bk_2 implements db_2 {
  public static final cj_2 a;
  /**
   * Volatile so a be_2 written by one thread under the lock is seen whole by threads reading it
   * outside the lock.
   */
  private static volatile di_2 g;
  public int b;
  public long c;
  public boolean d;
  public boolean e;
  public boolean f;

  static {
    cj_2 instance = new cj_2();
    a = instance;
    bk_2.E(cj_2.class, instance);
  }

  private cj_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        cj_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        // A fresh cj_2 starts with b and c at zero and d, e and f false, the Java defaults, since
        // the private constructor sets nothing.
        return new cj_2();
      case 4:
        return new ci_2();
      case 5:
        return a;
      case 6:
        di_2 parser = g;
        if (parser == null) {
          synchronized (cj_2.class) {
            parser = g;
            if (parser == null) {
              parser = new be_2(a);
              g = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
