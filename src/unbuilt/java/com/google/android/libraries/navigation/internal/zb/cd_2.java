/*
 * Mirrors cb_2 with three int fields and one shared instance a; a(int, Object) returns a, a fresh
 * cd_2 or cc_2, a dm_2 over a five-entry table holding x_2.a and v_2.a, or a be_2 cached lazily in
 * e.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.acx.v_2;
import com.google.android.libraries.navigation.internal.acx.x_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class cd_2 extends bk_2 implements db_2 {
  public static final cd_2 a;
  private static volatile di_2 e;
  public int b;
  public int c;
  public int d;

  static {
    cd_2 instance = new cd_2();
    a = instance;
    // a is assigned before this call, so the instance handed to bk_2.E is the same one later
    // returned by case 5.
    bk_2.E(cd_2.class, instance);
  }

  /**
   * Private, so new cd_2 objects come only from the static block and case 3.
   */
  private cd_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", x_2.a, "", v_2.a};
        cd_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new cd_2();
      case 4:
        return new cc_2();
      case 5:
        return a;
      case 6:
        di_2 parser = e;
        if (parser == null) {
          synchronized (cd_2.class) {
            parser = e;
            if (parser == null) {
              parser = new be_2(a);
              e = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
