/*
 * Serves a single default instance to bk_2, which queries it by operation number through a.
 * Results come back as plain Objects: the f byte, a new dm_2, fresh if__2 or ie_2 objects, the
 * default itself, or a be_2 created lazily under a lock.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class if__2 extends bk_2 implements db_2 {
  public static final if__2 a = new if__2();

  private if__2() {
    dl_2 defaults = dl_2.a;
  }

  private int c;

  private an_2 d;

  private nx_2 e;

  /**
   * Read by operation 1 and written by the fallback path, so its value is 2 only until that path
   * has run once.
   */
  private byte f = 2;

  static {
    bk_2.E(if__2.class, a);
  }

  // Answers the message runtime's requests by operation number.
  @Override
  protected final Object a(int i, Object arg) {
    switch (i - 1) {
      case 0:
        return f;
      case 2:
        return new dm_2(
            if__2.a, "", new Object[] {"", "", ""});
      case 3:
        return new if__2();
      case 4:
        return new ie_2();
      case 5:
        return if__2.a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          // Locking on the class object serializes the first creation of b across all threads.
          synchronized (if__2.class) {
            parser = b;
            if (parser == null) {
              parser = new be_2(if__2.a);
              b = parser;
            }
          }
        }
        return parser;
    }
    // Maps a null arg to 0 and any other arg to 1, then returns null, for operation 2 or any
    // number the switch does not list.
    this.f = (arg == null) ? 0 : (byte) 1;
    return null;
  }

  private static volatile di_2 b;
}
