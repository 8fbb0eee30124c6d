/*
 * Message with a RequestMessage and a HeaderMessage field whose lifecycle runs through static
 * state and the hook a. Class load builds DEFAULT_INSTANCE and registers it with bk_2.E;
 * afterwards the hook, keyed by operation code minus one, returns that instance, new messages,
 * MessageTypeHBuilder objects, dm_2 info or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class MessageTypeH extends bk_2
    implements db_2 {

  private static volatile di_2 parser;
  /**
   * Seeds the dm_2 of code 3, every MessageTypeHBuilder and the parser of code 7, and is returned
   * as is by code 6.
   */
  public static final MessageTypeH DEFAULT_INSTANCE = new MessageTypeH();
  private int bitField0;
  private RequestMessage details;
  private HeaderMessage config;
  private byte memoizedIsInitialized = 2;

  static {
    bk_2.E(MessageTypeH.class, DEFAULT_INSTANCE);
  }

  private MessageTypeH() {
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
        MessageTypeH defaultInstance = MessageTypeH.DEFAULT_INSTANCE;
        return new dm_2(defaultInstance,
                "", objects);
      case 3:
        return new MessageTypeH();
      case 4:
        // Constructing the builder reads DEFAULT_INSTANCE, which is already set because this class
        // has finished loading.
        return new MessageTypeHBuilder();
      case 5:
        return MessageTypeH.DEFAULT_INSTANCE;
      case 6:
        parser = MessageTypeH.parser;
        if (parser == null) {
          synchronized (MessageTypeH.class) {
            parser = MessageTypeH.parser;
            if (parser == null) {
              parser = new be_2(MessageTypeH.DEFAULT_INSTANCE);
              MessageTypeH.parser = parser;
            }
          }
        }
        return parser;
    }
  }
}
