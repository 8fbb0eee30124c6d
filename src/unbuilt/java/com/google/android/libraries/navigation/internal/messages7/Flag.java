/*
 * Message type with no data fields besides a memoized byte. Its a method works as Envelope's does:
 * method 1 reads the byte, the fall-through branch stores 0 or 1 depending on whether arg is null,
 * and methods 3 to 7 return descriptor data, instances, a FlagBuilder and a lazily built parser.
 * Method 3 passes null to dm_2 in place of an objects array.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Flag extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Flag() {}
  public static final Flag DEFAULT_INSTANCE;
  static {
    Flag defaultInstance = new Flag();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Flag.class, defaultInstance);
  }

  /**
   * Holds 2 until a fall-through call of a stores 0 for a null arg or 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                // Method 2 lands here too, because index 1 matches none of the tests above.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
              }
              di_2 parser = Flag.parser;
              if (parser == null) {
                synchronized (Flag.class) {
                  parser = Flag.parser;
                  if (parser == null) {
                    parser = new be_2(Flag.DEFAULT_INSTANCE);
                    Flag.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Flag.DEFAULT_INSTANCE;
          }
          return new FlagBuilder();
        }
        return new Flag();
      }
      Flag defaultInstance = Flag.DEFAULT_INSTANCE;
      // No objects array is passed, unlike Envelope; dm_2 gets null there.
      return new dm_2(defaultInstance, "", null);
    }
    return memoizedIsInitialized;
  }
}
