/*
 * Defines a message type with a count, a label starting empty and a bitField word, answering
 * numbered operation requests through its dispatch method. It keeps no initialization byte, so
 * code 1 always returns 1 and unmatched codes return null without changing state. The static block
 * makes the one default instance used by SummaryBuilder and the parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Summary extends bk_2 implements db_2 {
  public static final Summary DEFAULT_INSTANCE;
  public int bitField;
  public int count;
  public String label = "";
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        {
          return (byte) 1;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "", "", "",
          };
          String info = "";
          Summary defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Summary();
        }
      case 4:
        {
          return new SummaryBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // The volatile PARSER is read outside and again inside the lock, so callers after the
          // first skip synchronization and racing threads create only one parser.
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Summary.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new be_2(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    return null;
  }

  private Summary() {}

  static {
    Summary defaultInstance = new Summary();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Summary.class, defaultInstance);
  }
}
