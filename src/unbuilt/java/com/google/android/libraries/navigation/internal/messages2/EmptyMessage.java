/*
 * Defines a message type that declares no instance fields, only a shared DEFAULT_INSTANCE and a
 * parser built on first request. Its a override follows the same numbering as its siblings and
 * returns EmptyMessageBuilder for method 5.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

  static {
    E(EmptyMessage.class, DEFAULT_INSTANCE);
  }

  private EmptyMessage() {
    dl_2 defaults = dl_2.a;
  }

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Passes null in place of the object array the sibling types supply; this type declares no
        // fields.
        return new dm_2(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new EmptyMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // A null local means no parser yet; the second read inside synchronized stops two first
        // callers from each storing a different be_2.
        di_2 parser = EmptyMessage.parser;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = EmptyMessage.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              EmptyMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
