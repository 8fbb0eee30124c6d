/*
 * Holds a private int c and a private nx_2 d, with a shared instance a made once statically and
 * handed to bk_2.E. a(int, Object) takes k = method - 1. It returns the byte 1 for k 0, a dm_2
 * over a for k 2, a new h_2 for k 3, a new g_2 for k 4, a for k 5 and the cached be_2 for k 6. Any
 * other k, including 1, gives null.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class h_2 extends bk_2 implements db_2 {

  public static final h_2 a;

  private static volatile di_2 b;

  static {
    h_2 defaultInstance = new h_2();
    a = defaultInstance;
    bk_2.E(h_2.class, defaultInstance);
  }

  private h_2() {
  }

  private int c;

  private nx_2 d;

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
              di_2 parser = b;
              if (parser == null) {
                // Re-reading b under the class lock means two threads that both saw null store
                // only one be_2.
                synchronized (h_2.class) {
                  parser = b;
                  if (parser == null) {
                    parser = new be_2(a);
                    b = parser;
                  }
                }
              }
              return parser;
            }
            return a;
          }
          return new g_2();
        }
        return new h_2();
      }
      Object[] objects = {"", ""};
      h_2 defaultInstance = a;
      return new dm_2(defaultInstance, "", objects);
    }
    return (byte) 1;
  }
}
