/*
 * Message with a RequestMessage and a HeaderMessage field, driven through the hook a, which
 * subtracts one from the operation code before switching. Codes 4, 5 and 6 give a new empty
 * message, a new MessageTypeABuilder and DEFAULT_INSTANCE; code 7 gives a parser made once and
 * reused; code 3 builds a dm_2 from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class MessageTypeA extends bk_2
    implements db_2 {

  private static volatile di_2 parser;
  /**
   * Assigned before the static block below because Java runs static initializers in textual order,
   * so E receives this instance rather than null.
   */
  public static final MessageTypeA DEFAULT_INSTANCE = new MessageTypeA();
  private int bitField0;
  private RequestMessage details;
  private HeaderMessage config;
  /**
   * Starts at 2; code 1 returns it until a call reaching the default branch stores 0 for a null
   * arg or 1 for any other.
   */
  private byte memoizedIsInitialized = 2;

  static {
    bk_2.E(MessageTypeA.class, DEFAULT_INSTANCE);
  }

  private MessageTypeA() {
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
        MessageTypeA defaultInstance = MessageTypeA.DEFAULT_INSTANCE;
        return new dm_2(defaultInstance,
                "", objects);
      case 3:
        return new MessageTypeA();
      case 4:
        return new MessageTypeABuilder();
      case 5:
        return MessageTypeA.DEFAULT_INSTANCE;
      case 6:
        parser = MessageTypeA.parser;
        if (parser == null) {
          synchronized (MessageTypeA.class) {
            parser = MessageTypeA.parser;
            if (parser == null) {
              parser = new be_2(MessageTypeA.DEFAULT_INSTANCE);
              MessageTypeA.parser = parser;
            }
          }
        }
        return parser;
    }
  }
}
