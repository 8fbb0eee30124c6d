/*
 * Holds one shared default instance, a, and answers the numbered requests that bk_2 makes through
 * a: the cached e flag, a dm_2 built from the default instance, fresh hz or hy_2 objects, the
 * default instance itself, or a single be_2 built on first use.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class hz extends bk_2 implements db_2 {
  public static final hz a = new hz();

  private hz() {}

  private int c;

  private an_2 d;

  /**
   * Starts at 2. The fallback path in a sets it to 0 or 1, and operation 1 returns whatever it
   * holds, boxed as a Byte.
   */
  private byte e = 2;

  static {
    bk_2.E(hz.class, a);
  }

  // Answers the message runtime's requests by operation number.
  @Override
  protected final Object a(int i, Object arg) {
    switch (i - 1) {
      case 0:
        return e;
      case 2:
        return new dm_2(
            hz.a, "", new Object[] {"", ""});
      case 3:
        return new hz();
      case 4:
        return new hy_2();
      case 5:
        return hz.a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          // Re-reading b under the class lock means two threads racing past the first check cannot
          // both build a be_2.
          synchronized (hz.class) {
            parser = b;
            if (parser == null) {
              parser = new be_2(hz.a);
              b = parser;
            }
          }
        }
        return parser;
    }
    this.e = (arg == null) ? 0 : (byte) 1;
    return null;
  }

  private static volatile di_2 b;
}
