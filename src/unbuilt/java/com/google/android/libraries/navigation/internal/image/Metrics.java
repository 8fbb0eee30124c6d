/*
 * Defines a message type with a timestamp, a title and a description (both starting empty) and a
 * bitField word, answering numbered operation requests through its dispatch method. The static
 * block makes the only default instance, and MetricsBuilder and the lazily made parser start from
 * it.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Metrics extends bk_2 implements db_2 {
  public static final Metrics DEFAULT_INSTANCE;
  public int bitField;
  public long timestamp;
  /**
   * Set to 2 by the constructor. A call with an unhandled operation code overwrites it with 1 for
   * a non-null argument or 0 for null, and code 1 returns it.
   */
  private byte memoizedIsInitialized;
  public String title = "";
  public String description = "";
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        {
          return memoizedIsInitialized;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "", "", "", "",
          };
          String info = "";
          Metrics defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Metrics();
        }
      case 4:
        {
          return new MetricsBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // The volatile field is read once outside the lock and again inside it, so only the
          // first thread to take the lock while it is null creates the parser.
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Metrics.class) {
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
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  private Metrics() {
    memoizedIsInitialized = 2;
  }

  static {
    Metrics defaultInstance = new Metrics();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Metrics.class, defaultInstance);
  }
}
