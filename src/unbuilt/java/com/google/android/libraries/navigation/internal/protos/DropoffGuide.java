/*
 * Defines a bk_2 subclass with a shared default instance and a static extension descriptor built
 * from Route.DEFAULT_INSTANCE and this class. Its dispatch method a takes a 1-based code. It
 * reports 1 for the initialization query, builds a dm_2 with a null object array, creates a
 * DropoffGuide, or returns a ClientConfig (whose constructor hands this class's default back to
 * bd_2). It can also return the default instance or a lazily created be_2 shared across threads.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class DropoffGuide extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
  private DropoffGuide() {}

  public static final DropoffGuide DEFAULT_INSTANCE;
  static {
    DropoffGuide defaultInstance = new DropoffGuide();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.ado.bk_2.E(DropoffGuide.class, defaultInstance);
  }

  public static final com.google.android.libraries.navigation.internal.ado.bj_2 extensionDescriptor;
  static {
    // Receives Route.DEFAULT_INSTANCE first, then this class's default instance twice, then null,
    // the number 312, eu_2.MESSAGE and the class literal.
    extensionDescriptor = com.google.android.libraries.navigation.internal.ado.bk_2.t(Route.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 312, eu_2.MESSAGE, DropoffGuide.class);
  }

  private static volatile di_2 PARSER;

  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        // Holds no memoized byte, so code 1 always answers 1 and code 2 has nothing to store.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", null);
      case 3:
        return new DropoffGuide();
      case 4:
        // The object for code 5 is a ClientConfig, not a class named after this one.
        return new ClientConfig();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field plus the re-check under the class lock ensures at most one be_2 is
        // ever published to PARSER.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (DropoffGuide.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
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
