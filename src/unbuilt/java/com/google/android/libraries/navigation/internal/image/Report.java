/*
 * Defines a message type with four private int fields, startIndex, endIndex, count and flags,
 * which nothing in this class assigns, so each instance made here holds 0 in them. Its dispatch
 * method answers numbered operation requests. The static block makes the single default instance
 * used by ReportBuilder and the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Report extends bk_2 implements db_2 {
  public static final Report DEFAULT_INSTANCE;
  private int startIndex;
  private int endIndex;
  private int count;
  private int flags;
  private byte memoizedIsInitialized;
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    // Handles codes 1 and 3 to 7 after subtracting one. For example, a(1, x) returns
    // memoizedIsInitialized, which the constructor sets to 2.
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
          Report defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Report();
        }
      case 4:
        {
          return new ReportBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Report.class) {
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
    // Reached for code 2 or any unmatched code: it stores 1 for a non-null arg0, else 0, and
    // returns null.
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  private Report() {
    memoizedIsInitialized = 2;
  }

  static {
    Report defaultInstance = new Report();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Report.class, defaultInstance);
  }
}
