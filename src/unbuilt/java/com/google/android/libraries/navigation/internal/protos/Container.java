/*
 * Defines a bk_2 subclass with one shared default instance, which is created and registered
 * through bk_2.E when the class initializes. Every other behaviour is reached through the dispatch
 * method a, which turns a numeric code into one action: read or set a memoized byte, build a dm_2,
 * create a Container or ContainerBuilder, return the default, or return one di_2 shared by all
 * threads.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Container extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
  private Container() {}

  public static final Container DEFAULT_INSTANCE;
  static {
    Container defaultInstance = new Container();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.ado.bk_2.E(Container.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

  /**
   * Starts at 2, a value the setter branches never write because they store only 0 or 1. So a(1,
   * x) returns 2 until a(2, ...) runs, then 0 if that call got null, or 1 for any other argument.
   */
  private byte memoizedIsInitialized = 2;
  private int count = 0;
  private com.google.android.libraries.navigation.internal.adw.Settings2 nested;

  @Override
  protected final Object a(int method, Object arg0) {
    // Codes start at 1, so method 1 lands in case 0 and method 7 in case 6.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = arg0 == null ? (byte)0 : (byte)1;
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Container();
      case 4:
        return new ContainerBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Uses double-checked locking. The volatile read skips the lock once PARSER is set, and
        // the second read inside the lock stops two threads that both saw null from each creating
        // a be_2.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (Container.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        memoizedIsInitialized = arg0 == null ? (byte)0 : (byte)1;
        return null;
    }
  }
}
