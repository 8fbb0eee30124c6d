/*
 * Wraps one NavPointMessage, and NavLegMessage keeps one of these as its option, so a leg reaches
 * a timestamped point through it. The static block creates the shared default instance and
 * registers it with bk_2.E. The a method dispatches on a 1-based operation number to return that
 * instance, a new message, a NavOptionBuilder, a lazily cached parser or the stored flag byte.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavOptionMessage extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements db_2 {
  public static final NavOptionMessage defaultInstance;
  private int bitField;
  private NavPointMessage point;

  static {
    defaultInstance = new NavOptionMessage();
    // Needs defaultInstance already set, since E receives it.
    com.google.android.libraries.navigation.internal.ado.bk_2.E(NavOptionMessage.class, defaultInstance);
  }

  private NavOptionMessage() {
  }

  /**
   * Stays 2 until the default branch writes 0 or 1.
   */
  private byte memoizedInitialized = 2;

  // Generated message operations: initialization flag, message info, new instance, builder,
  // default instance and parser; any other operation stores the initialization flag.
  @Override
  protected final Object a(int method, Object arg) {
    // a(1, x) reads the flag through case 0; a(3, x) builds the dm_2 in case 2.
    switch (method - 1) {
      case 0:
        return memoizedInitialized;
      case 2:
        // Two entries, for bitField and point.
        Object[] objects = {"", ""};
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new NavOptionMessage();
      case 4:
        return new NavOptionBuilder();
      case 5:
        return defaultInstance;
      case 6:
        // Later calls return the cached parser without locking. The recheck inside the lock stops
        // a second be_2 when two threads arrive together.
        di_2 parser = defaultParser;
        if (parser == null) {
          synchronized (NavOptionMessage.class) {
            parser = defaultParser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(defaultInstance);
              defaultParser = parser;
            }
          }
        }
        return parser;
      default:
        // A null arg stores 0, anything else 1; returns null.
        memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  private static volatile di_2 defaultParser;
}
