/*
 * Exposes a shared default instance, a, to the bk_2 runtime through the dispatcher a. Each call
 * maps an operation number to a result: the f byte, a freshly built dm_2, new id_2 or ic_2
 * objects, the default instance, or one be_2 shared by all callers.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class id_2 extends bk_2 implements db_2 {
  public static final id_2 a = new id_2();

  private id_2() {
    dl_2 defaults = dl_2.a;
    z_2 sentinels = z_2.b;
  }

  private int c;

  private an_2 d;

  private nx_2 e;

  /**
   * Three states: 2 until first set, then 0 or 1 depending on whether the fallback call got a null
   * arg.
   */
  private byte f = 2;

  static {
    bk_2.E(id_2.class, a);
  }

  // Answers the message runtime's requests by operation number.
  @Override
  protected final Object a(int i, Object arg) {
    switch (i - 1) {
      case 0:
        return f;
      case 2:
        return new dm_2(
            id_2.a, "", new Object[] {"", "", ""});
      case 3:
        return new id_2();
      case 4:
        return new ic_2();
      case 5:
        return id_2.a;
      case 6:
        // Copying volatile b into a local means the usual case, where b is already built, costs
        // one volatile read and no lock.
        di_2 parser = b;
        if (parser == null) {
          synchronized (id_2.class) {
            parser = b;
            if (parser == null) {
              parser = new be_2(id_2.a);
              b = parser;
            }
          }
        }
        return parser;
    }
    // Reached for operation 2 and for any number not listed, for example a(2, x) with x non-null
    // stores 1 and returns null.
    this.f = (arg == null) ? 0 : (byte) 1;
    return null;
  }

  private static volatile di_2 b;
}
