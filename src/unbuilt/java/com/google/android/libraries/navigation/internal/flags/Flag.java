/*
 * Declares a message type with no data fields, whose operations are all served by the dispatch
 * method a through an integer code. Class loading creates one shared default instance, which backs
 * the builder, the descriptor and a parser made lazily on first request.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Flag extends bg_2 implements
    bh_2 {

  public static final Flag DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  private byte memoizedIsInitialized = 2;

  private Flag() {
  }

  // Serves the generated-message operations selected by index.
  @Override
  protected final Object a(int method, Object arg) {
    // Codes 1 to 7 become cases 0 to 6; code 2 and any unlisted code fall through to the tail
    // below.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", null);
      case 3:
        return new Flag();
      case 4:
        return new FlagBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (Flag.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // A null arg stores 0 and any other arg stores 1, replacing the starting value 2 that code 1
    // returns.
    memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
    return null;
  }

  static {
    final Flag defaultInstance = new Flag();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Flag.class, defaultInstance);
  }
}
