/*
 * Defines a message type with priority, timestamp, title, payload and note fields and a bitField
 * word, and Cluster lists Point2.class in its own code 3 object array. Its dispatch method answers
 * numbered operation requests. The static block creates the single default instance that
 * PointBuilder and the lazily made parser build on.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class Point2 extends bk_2 implements db_2 {
  public static final Point2 DEFAULT_INSTANCE;
  public int bitField;
  public int priority;
  public long timestamp;
  public String title;
  public z_2 payload;
  private byte memoizedIsInitialized;
  public String note;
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
            "", "", "", "", "", "",
          };
          String info = "";
          Point2 defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Point2();
        }
      case 4:
        {
          return new PointBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Point2.class) {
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
    // Any code not matched above, including 2, lands here and records 1 when arg0 is non-null,
    // otherwise 0.
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  /**
   * Gives the reference fields non-null starting values: title and note are empty and payload is
   * the shared z_2.b. Priority and timestamp stay 0.
   */
  private Point2() {
    memoizedIsInitialized = 2;
    title = "";
    payload = z_2.b;
    note = "";
  }

  static {
    Point2 defaultInstance = new Point2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Point2.class, defaultInstance);
  }
}
