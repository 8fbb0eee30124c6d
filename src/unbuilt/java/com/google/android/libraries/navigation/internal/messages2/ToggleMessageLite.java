/*
 * Defines a message type with one public boolean, enabled, and a private bit field, with a shared
 * DEFAULT_INSTANCE and a parser made on first request; ConfigMessage's toggle field has this type.
 * It has the same fields as ToggleMessage and differs in returning ToggleBuilder for method 5.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ToggleMessageLite extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final ToggleMessageLite DEFAULT_INSTANCE = new ToggleMessageLite();
  public boolean enabled;
  private int bitsD;

  static {
    E(ToggleMessageLite.class, DEFAULT_INSTANCE);
  }

  private ToggleMessageLite() {}

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new ToggleMessageLite();
      case 4:
        return new ToggleBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Only a thread that still finds the field null after taking the class lock creates the
        // be_2, so every caller gets the single stored parser.
        di_2 parser = ToggleMessageLite.parser;
        if (parser == null) {
          synchronized (ToggleMessageLite.class) {
            parser = ToggleMessageLite.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              ToggleMessageLite.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
