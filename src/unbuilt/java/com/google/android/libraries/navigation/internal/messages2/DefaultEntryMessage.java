/*
 * Defines a message type whose only instance state is an unknownFields holder, with a shared
 * DEFAULT_INSTANCE and a parser made on first request. Its a override builds its object
 * description from SegmentDefaults.descriptor and returns a SegmentBuilder as its builder;
 * EntryDefaults uses DEFAULT_INSTANCE as its default map value.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class DefaultEntryMessage extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final DefaultEntryMessage DEFAULT_INSTANCE = new DefaultEntryMessage();
  private cu unknownFields;

  static {
    E(DefaultEntryMessage.class, DEFAULT_INSTANCE);
  }

  private DefaultEntryMessage() {
    // unknownFields starts as the shared cu.a value instead of null.
    this.unknownFields = cu.a;
  }

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    // The switch subtracts 1, so method 1 reaches case 0 and method 7 reaches case 6; method 2
    // hits the absent case 1 and, like any number outside 1 to 7, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", SegmentDefaults.descriptor});
      case 3:
        return new DefaultEntryMessage();
      case 4:
        return new SegmentBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = DefaultEntryMessage.parser;
        if (parser == null) {
          synchronized (DefaultEntryMessage.class) {
            parser = DefaultEntryMessage.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              DefaultEntryMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
