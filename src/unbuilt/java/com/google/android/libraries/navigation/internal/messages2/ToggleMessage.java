/*
 * Defines a message type with one public boolean, enabled, and a private bit field, with a shared
 * DEFAULT_INSTANCE and a parser made on first request. It matches ToggleMessageLite field for
 * field, but method 5 returns FlagsBuilder, the builder seeded with
 * ToggleMessage.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ToggleMessage extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final ToggleMessage DEFAULT_INSTANCE = new ToggleMessage();
  public boolean enabled;
  private int bitsD;

  static {
    E(ToggleMessage.class, DEFAULT_INSTANCE);
  }

  private ToggleMessage() {}

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new ToggleMessage();
      case 4:
        return new FlagsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The lock is taken only while the parser is still null, and the field is checked again
        // inside it so concurrent first calls end up with the same be_2.
        di_2 parser = ToggleMessage.parser;
        if (parser == null) {
          synchronized (ToggleMessage.class) {
            parser = ToggleMessage.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              ToggleMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
