/*
 * Holds six public numeric fields (three doubles, two longs and one int) plus a private int i. A
 * shared instance a is made once statically and handed to bk_2.E. The private constructor gives
 * the six public fields nonzero starting values, so a and every go_2 returned for method 4 begin
 * with them. All other requests go through a(int, Object), which returns gn_2 for method 5.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class go_2 extends bk_2 implements db_2 {

  public static final go_2 a;

  private static volatile di_2 h;

  private int i;
  public double d;
  public double c;
  public long g;
  public int f;
  public long b;
  public double e;

  static {
    go_2 defaultInstance = new go_2();
    a = defaultInstance;
    bk_2.E(go_2.class, defaultInstance);
  }

  /**
   * Only the six public fields get nonzero starting values here; i stays zero on every new
   * instance, including a.
   */
  private go_2() {
    this.b = 33554432;
    this.c = 0.25;
    this.d = 0.8;
    this.e = 0.9;
    this.f = 604800000;
    this.g = 3145728;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // With k = method - 1: k 0 returns the byte 1, k 2 returns a dm_2 over a with a seven-entry
    // array, k 3 returns a new go_2, k 4 returns a new gn_2, k 5 returns a, and k 6 returns the
    // lazily made be_2. Anything else, including k 1, returns null.
    int methodToInvoke = method - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke != 3) {
          if (methodToInvoke != 4) {
            if (methodToInvoke != 5) {
              if (methodToInvoke != 6) {
                return null;
              }
              di_2 parser = h;
              if (parser == null) {
                // Locking on the class and re-reading h means racing threads end up storing a
                // single be_2.
                synchronized (go_2.class) {
                  parser = h;
                  if (parser == null) {
                    parser = new be_2(a);
                    h = parser;
                  }
                }
              }
              return parser;
            }
            return a;
          }
          return new gn_2();
        }
        return new go_2();
      }
      Object[] objects = {"", "", "", "", "", "", ""};
      go_2 defaultInstance = a;
      return new dm_2(defaultInstance, "", objects);
    }
    return (byte) 1;
  }
}
