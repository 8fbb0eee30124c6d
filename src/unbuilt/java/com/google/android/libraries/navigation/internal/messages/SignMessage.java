/*
 * Declares a message type whose single default instance is created once when the class loads and
 * then registered via E. All requests go through the dispatch method a, which maps an operation
 * code to the cached flag, a dm_2, a new SignMessage, a SignMessageBuilder, the default instance
 * or a lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

@SuppressWarnings("all")
public final class SignMessage extends bk_2
    implements db_2 {
  private SignMessage() {}

  public static final SignMessage DEFAULT_INSTANCE;

  static {
    SignMessage defaultInstance = new SignMessage();
    DEFAULT_INSTANCE = defaultInstance;
    E(SignMessage.class, defaultInstance);
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    // For instance methodToInvoke 3 lands on case 2 and builds a dm_2, while 8 lands on 7 and
    // falls through.
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
      {
        Object[] info = new Object[] {
          "",
          "",
          "",
        };
        return new dm_2(
          DEFAULT_INSTANCE,
          "",
          info);
      }
      case 3:
        return new SignMessage();
      case 4:
        return new SignMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
      {
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (SignMessage.class) {
            parser = PARSER;
            // Checked again inside the lock, so at most one be_2 is ever assigned to PARSER.
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Stores 0 when arg is null and 1 otherwise; case 0 later returns this value.
    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
    return null;
  }

    /**
     * Stays 2 until the fallthrough branch writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

  private int bitField0;
  private HeaderMessage settings;
  private RequestMessage options;

  private static volatile di_2 PARSER;

}
