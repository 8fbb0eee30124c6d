/*
 * Holds a shared default ip_2 and answers numbered requests from bk_2 through a. Operation 3 wraps
 * the default instance, a string and a two-entry array in a new dm_2 on every call. Operation 6
 * returns the default itself. Operation 7 returns a be_2 built once.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ip_2 extends bk_2 implements db_2 {
  public static final ip_2 a = new ip_2();

  private ip_2() {
    dl_2 defaults = dl_2.a;
  }

  private int c;

  private an_2 d;

  /**
   * Operation 1 boxes and returns this byte. It is 2 before the fallback path first runs.
   */
  private byte e = 2;

  static {
    bk_2.E(ip_2.class, a);
  }

  // Answers the message runtime's requests by operation number.
  @Override
  protected final Object a(int i, Object arg) {
    switch (i - 1) {
      case 0:
        return e;
      case 2:
        return new dm_2(
            ip_2.a, "", new Object[] {"", ""});
      case 3:
        return new ip_2();
      case 4:
        return new io_2();
      case 5:
        return ip_2.a;
      case 6:
        di_2 parser = b;
        // Skips the lock once b is set, so only the first callers ever synchronize.
        if (parser == null) {
          synchronized (ip_2.class) {
            parser = b;
            if (parser == null) {
              parser = new be_2(ip_2.a);
              b = parser;
            }
          }
        }
        return parser;
    }
    // Operation 2 and unlisted numbers come here, for example a(2, new Object()) stores 1.
    this.e = (arg == null) ? 0 : (byte) 1;
    return null;
  }

  private static volatile di_2 b;
}
