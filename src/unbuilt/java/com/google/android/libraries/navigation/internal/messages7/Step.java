/*
 * Message type with an int kind and an Object payload. A single default instance is registered
 * through bk_2.E in the static block. The a method dispatches operations by number. Method 3
 * passes Options.class and Point2.class in its objects array, and method 7 lazily builds and
 * caches a be_2 parser.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Step extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Step() {}
  public static final Step DEFAULT_INSTANCE;
  static {
    Step defaultInstance = new Step();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Step.class, defaultInstance);
  }

  // Fields
  public int kind = 0;
  /**
   * Typed as Object, so nothing in this class limits what payload may refer to.
   */
  public Object payload;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Method 4 gives index 3 and returns a new Step; method 2 gives index 1, matches nothing, and
    // returns null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // Created on first request with a second null check under the class lock, then
              // reused.
              di_2 parser = Step.parser;
              if (parser == null) {
                synchronized (Step.class) {
                  parser = Step.parser;
                  if (parser == null) {
                    parser = new be_2(Step.DEFAULT_INSTANCE);
                    Step.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Step.DEFAULT_INSTANCE;
          }
          return new StepBuilder();
        }
        return new Step();
      }
      // Options.class comes before Point2.class; swapping them changes what dm_2 receives at those
      // positions.
      Object[] objects = {"", "", Options.class, Point2.class};
      Step defaultInstance = Step.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Step keeps no memoized flag, so method 1 returns byte 1 every time.
    return (byte) 1;
  }
}
