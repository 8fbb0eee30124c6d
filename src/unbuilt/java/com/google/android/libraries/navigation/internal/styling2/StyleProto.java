/*
 * Message type with six public int fields whose behaviour comes from the bk_2 superclass, which
 * calls a(int, Object) with a method number. The static block creates the single default instance
 * and registers it through bk_2.E before anything else can ask for it. a() then hands back, by
 * method number, a constant byte, a dm_2 built from the default instance and an object table, a
 * fresh instance, a StyleProtoBuilder, the default instance, or a parser shared by all callers.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routeproto2.TripModeVerifier;

public final class StyleProto extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements db_2 {
  private StyleProto() {
  }

  public static final StyleProto DEFAULT_INSTANCE;
  /**
   * Volatile so that a thread reading PARSER outside the lock sees a fully built parser once
   * another thread has stored it.
   */
  private static volatile di_2 PARSER;
  public int b;
  public int c;
  public int d;
  public int e;
  public int f;
  public int g;

  static {
    StyleProto defaultInstance = new StyleProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.ado.bk_2.E(StyleProto.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg0) {
    // The dispatch is offset by one: method 1 hits case 0 and returns 1, method 7 hits case 6.
    // Methods 2, 8 and higher, and anything below 1, fall to default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Object table handed to dm_2 together with the default instance;
        // TripModeVerifier.INSTANCE sits at index 5.
        Object[] objects = {"", "", "", "", "", TripModeVerifier.INSTANCE, ""};
        StyleProto defaultInstance = DEFAULT_INSTANCE;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new StyleProto();
      case 4:
        return new StyleProtoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = PARSER;
        // Double-checked creation: the unlocked read skips locking once PARSER is set, and the
        // second read under the class lock stops two threads from each building a parser.
        if (parser == null) {
          synchronized (StyleProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
