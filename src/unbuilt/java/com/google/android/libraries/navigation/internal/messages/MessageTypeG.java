/*
 * Message with a HeaderMessage and a RequestMessage field, created either as the class-load
 * DEFAULT_INSTANCE or through code 4 of the hook a, since the constructor is private. The hook
 * also returns MessageTypeGBuilder objects, the shared default, a dm_2 over it, and a parser that
 * is built once and then shared by all threads.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class MessageTypeG extends bk_2
    implements db_2 {

  /**
   * Null until the first code-7 call; written only inside the synchronized block.
   */
  private static volatile di_2 parser;
  public static final MessageTypeG DEFAULT_INSTANCE = new MessageTypeG();
  private int bitField0;
  private HeaderMessage config;
  private RequestMessage details;
  private byte memoizedIsInitialized = 2;

  static {
    bk_2.E(MessageTypeG.class, DEFAULT_INSTANCE);
  }

  private MessageTypeG() {
  }

  // Runtime hook: answers the operation code with message info, instances, a builder or the parser.
  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    di_2 parser;
    Object[] objects;
    int ordinal = methodToInvoke - 1;
    switch (ordinal) {
      default:
        // Example: a null arg stores 0, any non-null arg stores 1, and code 1 then returns that
        // byte.
        this.memoizedIsInitialized = (arg == null) ? (byte) 0 : (byte) 1;
        return null;
      case 0:
        return this.memoizedIsInitialized;
      case 2:
        // A fresh array is built on each code-3 call, so each dm_2 is handed its own array.
        objects = new Object[] {"", "", ""};
        MessageTypeG defaultInstance = MessageTypeG.DEFAULT_INSTANCE;
        return new dm_2(defaultInstance,
                "", objects);
      case 3:
        return new MessageTypeG();
      case 4:
        return new MessageTypeGBuilder();
      case 5:
        return MessageTypeG.DEFAULT_INSTANCE;
      case 6:
        parser = MessageTypeG.parser;
        if (parser == null) {
          synchronized (MessageTypeG.class) {
            parser = MessageTypeG.parser;
            if (parser == null) {
              parser = new be_2(MessageTypeG.DEFAULT_INSTANCE);
              MessageTypeG.parser = parser;
            }
          }
        }
        return parser;
    }
  }
}
