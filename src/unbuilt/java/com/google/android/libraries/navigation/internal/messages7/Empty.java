/*
 * Defines a message type with no fields of its own. The static block builds one shared
 * DEFAULT_INSTANCE and hands it to bk_2.E. The a method maps operation numbers to results: that
 * instance, a fresh instance, an EmptyBuilder, a lazily created parser, or a constant byte.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Empty extends bk_2 implements db_2 {
  /**
   * Assigned at most once, under the class lock in a. It is volatile so that a thread reading it
   * as non-null also sees the be_2 it refers to fully constructed.
   */
  private static volatile di_2 parser;
  private Empty() {
    com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }
  public static final Empty DEFAULT_INSTANCE;
  static {
    Empty defaultInstance = new Empty();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Empty.class, defaultInstance);
  }

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Numbers are shifted down by one. Method 7 gives index 6 and returns the parser. Method 2,
    // zero, negatives and anything above 7 fail every test and return null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              di_2 parser = Empty.parser;
              if (parser == null) {
                // The field is read again under the lock, so two threads racing past the first
                // null check still create only one be_2.
                synchronized (Empty.class) {
                  parser = Empty.parser;
                  if (parser == null) {
                    parser = new be_2(Empty.DEFAULT_INSTANCE);
                    Empty.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Empty.DEFAULT_INSTANCE;
          }
          return new EmptyBuilder();
        }
        return new Empty();
      }
      Empty defaultInstance = Empty.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", null);
    }
    // Method 1 returns the byte 1 on every call, because this type keeps no memoized flag.
    return (byte) 1;
  }
}
