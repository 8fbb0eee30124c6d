/*
 * Has no instance fields; its shared instance a is built and passed to bk_2.E in the static block,
 * and a(int, Object) returns a, a fresh cr_2, a new cq_2, a dm_2 with a null table, or a lazily
 * cached be_2 in b.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class cr_2 extends bk_2 implements db_2 {
  public static final cr_2 a;
  private static volatile di_2 b;

  static {
    cr_2 instance = new cr_2();
    a = instance;
    bk_2.E(cr_2.class, instance);
  }

  private cr_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        cr_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", null);
      case 3:
        return new cr_2();
      case 4:
        // Pairs with cq_2, whose constructor passes this class's a to bd_2.
        return new cq_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (cr_2.class) {
            parser = b;
            if (parser == null) {
              parser = new be_2(a);
              b = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
