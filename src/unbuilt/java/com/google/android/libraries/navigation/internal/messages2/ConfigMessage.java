/*
 * Defines a message type holding a count, a ToggleMessageLite, a PointMessage, a private bit field
 * and a cb_2 list, with a shared DEFAULT_INSTANCE and a parser made on first request. Its a
 * override answers numbered requests: 1 gives a byte, 3 an object description that includes
 * EnumVerifier and ConfigItem, 4 a fresh instance, 5 a ConfigBuilder, 6 the default and 7 the
 * parser; any other number gives null.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.config.ConfigItem;

public final class ConfigMessage extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
  public int count;
  public ToggleMessageLite toggle;
  public PointMessage point;
  private int bitsG;
  public cb_2 names;

  static {
    // DEFAULT_INSTANCE is declared above this block, and static initializers run in text order, so
    // E receives a fully built instance.
    E(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  private ConfigMessage() {
    // names starts as dl_2.a rather than null.
    this.names = dl_2.a;
  }

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{
            "", "", EnumVerifier.INSTANCE, "", ConfigItem.class, "", ""
        });
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked under the class lock so that racing first calls create only one be_2.
        di_2 parser = ConfigMessage.parser;
        if (parser == null) {
          synchronized (ConfigMessage.class) {
            parser = ConfigMessage.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              ConfigMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
