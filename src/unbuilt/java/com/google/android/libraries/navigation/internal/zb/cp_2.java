/*
 * Stores an int and a bc_2 next to the shared instance a; a(int, Object) answers operation indexes
 * with a, a fresh cp_2, a new co_2, a dm_2 over a two-string table, or a be_2 built once and
 * cached in d.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.proto2.bc_2;

public final class cp_2 extends bk_2 implements db_2 {
  public static final cp_2 a;
  private static volatile di_2 d;
  public int b;
  /**
   * A fresh cp_2 leaves c null, since the private constructor sets nothing.
   */
  public bc_2 c;

  static {
    cp_2 instance = new cp_2();
    a = instance;
    bk_2.E(cp_2.class, instance);
  }

  private cp_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        cp_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new cp_2();
      case 4:
        return new co_2();
      case 5:
        return a;
      case 6:
        // Copying into a local means the volatile field is read only once on the fast path.
        di_2 parser = d;
        if (parser == null) {
          synchronized (cp_2.class) {
            parser = d;
            if (parser == null) {
              parser = new be_2(a);
              d = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
