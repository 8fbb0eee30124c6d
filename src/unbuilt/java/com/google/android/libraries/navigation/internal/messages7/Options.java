/*
 * Message type with two fields, names and settings, each starting at a shared static value. The
 * static block builds and registers a single default instance. The a method dispatches by
 * operation number. Method 1 gives byte 1, method 3 gives a dm_2 carrying a two-entry objects
 * array, and methods 4 to 6 give a new Options, an OptionsBuilder or the default instance. Method
 * 7 gives a parser created once under the Options class lock.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Options extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Options() {}
  public static final Options DEFAULT_INSTANCE;
  static {
    Options defaultInstance = new Options();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Options.class, defaultInstance);
  }

  // Fields
  public bv_2 names = com.google.android.libraries.navigation.internal.ado.co_2.a;
  /**
   * Starts as the static bl_2.a, just as names starts as co_2.a, so every new Options refers to
   * those same objects until a field is reassigned.
   */
  public bs_2 settings = com.google.android.libraries.navigation.internal.ado.bl_2.a;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Example: method 3 gives index 2 and builds the dm_2 below; method 7 gives index 6 and
    // returns the parser.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // The local copy means the volatile field is read once on the fast path and once
              // more under the lock.
              di_2 parser = Options.parser;
              if (parser == null) {
                synchronized (Options.class) {
                  parser = Options.parser;
                  if (parser == null) {
                    parser = new be_2(Options.DEFAULT_INSTANCE);
                    Options.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Options.DEFAULT_INSTANCE;
          }
          return new OptionsBuilder();
        }
        return new Options();
      }
      // Two string entries and no class references.
      Object[] objects = {"", ""};
      Options defaultInstance = Options.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Method 1 returns byte 1 unconditionally.
    return (byte) 1;
  }
}
