/*
 * Holds priority, kind, a Page and a Token, plus a private initialized byte that a reports for
 * code 1 and overwrites for codes without a case. The object array given to dm_2 includes
 * OptionVerifier.instance, which accepts a number only when AlphaProvider.forNumber returns
 * non-null. Other codes yield a new Option or OptionBuilder, DEFAULT_INSTANCE, or a be_2 created
 * at most once.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.pagestate.Page;
import com.google.android.libraries.navigation.internal.token.Token;

public final class Option extends bg_2
    implements bh_2 {
  private Option() {
  }
  public int priority;
  public Page point;
  public int kind;
  public Token token;
  /**
   * The initial 2 differs from the 0 or 1 that the default branch stores, so a(1, x) on a fresh
   * Option returns 2.
   */
  private byte initialized = 2;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf(initialized);
      default:
        initialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
        // A new array is built on every a(3, x) call, so each call returns a distinct dm_2, all
        // wrapping the same DEFAULT_INSTANCE.
        Object[] objects = new Object[] {
          "",
          "",
          "",
          OptionVerifier.instance,
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Option();
      case 4:
        return new OptionBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Option.class) {
            p = PARSER;
            if (p == null) {
              p =
                  new be_2(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      }
    }
  }
  public static final Option DEFAULT_INSTANCE;
  static {
    Option defaultInstance = new Option();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Option.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
