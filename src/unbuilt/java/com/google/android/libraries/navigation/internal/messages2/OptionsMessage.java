/*
 * Defines a message type carrying fourteen public booleans and one int, level, plus two private
 * bit fields, with a shared DEFAULT_INSTANCE and a parser made on first request. Its a override
 * describes the type with an eighteen-entry array and returns OptionsBuilder for method 5.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class OptionsMessage extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
  public boolean flagB;
  public boolean flagC;
  public boolean flagD;
  public boolean flagE;
  public boolean flagF;
  public boolean flagG;
  public boolean flagH;
  public int level;
  public boolean flagJ;
  public boolean flagK;
  public boolean flagL;
  public boolean flagM;
  public boolean flagN;
  public boolean flagO;
  public boolean flagP;
  private int bitsR;
  private int bitsS;

  static {
    E(OptionsMessage.class, DEFAULT_INSTANCE);
  }

  private OptionsMessage() {}

  // Operation codes: message info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int method, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // ValidityChecker.INSTANCE is the tenth of eighteen entries and the only one that is not a
        // string; adding or removing an entry before it moves it to another position.
        return new dm_2(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              ValidityChecker.INSTANCE,
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              ""
            });
      case 3:
        return new OptionsMessage();
      case 4:
        return new OptionsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field is read once into a local; only when it is null does the code take
        // the class lock and check again, so racing first callers share a single be_2.
        di_2 parser = OptionsMessage.parser;
        if (parser == null) {
          synchronized (OptionsMessage.class) {
            parser = OptionsMessage.parser;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              OptionsMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
