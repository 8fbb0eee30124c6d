/*
 * Message type holding a Session and a count, making it the outermost of the session types here.
 * Operations are chosen by integer code in the dispatch method a. The default instance built at
 * class load serves the builder, the descriptor and the parser.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Tracker extends bk_2 implements
    db_2 {

  private Session state;

  private int count;
  public static final Tracker DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  private byte memoizedIsInitialized = 2;

  private Tracker() {
  }

  // Serves the generated-message operations selected by index.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new Tracker();
      case 4:
        return new TrackerBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (Tracker.class) {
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
    // Tail for code 2 and unlisted codes: it stores 0 for a null arg and 1 otherwise, and code 1
    // then returns that value.
    memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
    return null;
  }

  static {
    // Runs once at class load, so DEFAULT_INSTANCE is set before any builder, descriptor or parser
    // request can use it.
    final Tracker defaultInstance = new Tracker();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Tracker.class, defaultInstance);
  }
}
