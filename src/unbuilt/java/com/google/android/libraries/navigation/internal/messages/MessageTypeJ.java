/*
 * Message with a HeaderMessage and a RequestMessage field, built like its siblings but with a
 * constructor that also reads dl_2.a. The hook a subtracts one from the operation code and returns
 * a dm_2 over DEFAULT_INSTANCE, a new message, a new MessageTypeJBuilder, DEFAULT_INSTANCE itself
 * or the shared be_2 parser, or records the flag.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class MessageTypeJ extends bk_2
    implements db_2 {

  private static volatile di_2 parser;
  public static final MessageTypeJ DEFAULT_INSTANCE = new MessageTypeJ();
  private int bitField0;
  private HeaderMessage config;
  private RequestMessage details;
  private byte memoizedIsInitialized = 2;

  static {
    // Follows the DEFAULT_INSTANCE initializer, so the constructor, and with it the dl_2 read, has
    // already run when E is called.
    bk_2.E(MessageTypeJ.class, DEFAULT_INSTANCE);
  }

  private MessageTypeJ() {
    // Reading this static field makes the JVM initialize dl_2, if it has not been already, so this
    // happens while DEFAULT_INSTANCE is being built during MessageTypeJ's class load.
    dl_2 extensionRegistryLite = dl_2.a;
  }

  // Runtime hook: answers the operation code with message info, instances, a builder or the parser.
  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    di_2 parser;
    Object[] objects;
    int ordinal = methodToInvoke - 1;
    switch (ordinal) {
      default:
        this.memoizedIsInitialized = (arg == null) ? (byte) 0 : (byte) 1;
        return null;
      case 0:
        return this.memoizedIsInitialized;
      case 2:
        objects = new Object[] {"", "", ""};
        MessageTypeJ defaultInstance = MessageTypeJ.DEFAULT_INSTANCE;
        return new dm_2(defaultInstance,
                "", objects);
      case 3:
        return new MessageTypeJ();
      case 4:
        return new MessageTypeJBuilder();
      case 5:
        return MessageTypeJ.DEFAULT_INSTANCE;
      case 6:
        parser = MessageTypeJ.parser;
        if (parser == null) {
          synchronized (MessageTypeJ.class) {
            parser = MessageTypeJ.parser;
            if (parser == null) {
              parser = new be_2(MessageTypeJ.DEFAULT_INSTANCE);
              MessageTypeJ.parser = parser;
            }
          }
        }
        return parser;
    }
  }
}
