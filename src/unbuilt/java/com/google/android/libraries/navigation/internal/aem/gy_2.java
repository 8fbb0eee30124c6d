/*
 * Holds two public ints b and d and two public Strings c and e. A shared instance a is made once
 * statically and handed to bk_2.E. a(int, Object) maps method minus one to a fixed byte, a dm_2, a
 * new gy_2, a new gx_2, a, or a lazily made be_2, and returns null otherwise.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gy_2 extends bk_2 implements db_2 {

  public static final gy_2 a;

  private static volatile di_2 f;

  static {
    gy_2 defaultInstance = new gy_2();
    a = defaultInstance;
    bk_2.E(gy_2.class, defaultInstance);
  }

  private gy_2() {
    // c and e start as string literals, so they are non-null on a and on every new gy_2, while b
    // and d start at zero.
    this.c = "";
    this.e = "";
  }

  public int b;
  public int d;
  public String c;
  public String e;

  @Override
  protected final Object a(int method, Object arg) {
    int methodToInvoke = method - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke != 3) {
          if (methodToInvoke != 4) {
            if (methodToInvoke != 5) {
              if (methodToInvoke != 6) {
                return null;
              }
              di_2 parser = f;
              if (parser == null) {
                synchronized (gy_2.class) {
                  parser = f;
                  if (parser == null) {
                    parser = new be_2(a);
                    f = parser;
                  }
                }
              }
              return parser;
            }
            return a;
          }
          return new gx_2();
        }
        return new gy_2();
      }
      // The fourth entry is gv_2.a, whose check accepts a number only when gw_2.b gives non-null
      // for it. The array is rebuilt on every call with k 2.
      Object[] objects = {"", "", "", gv_2.a, ""};
      gy_2 defaultInstance = a;
      return new dm_2(defaultInstance, "", objects);
    }
    return (byte) 1;
  }
}
