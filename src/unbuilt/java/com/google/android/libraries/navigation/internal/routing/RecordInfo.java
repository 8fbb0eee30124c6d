/*
 * Holds a private count, a limit, a GuidanceState, a HeaderMessage status and a RequestMessage.
 * Like ConfigInfo, it keeps an init byte that method a both reads and writes. The other codes of a
 * give a dm_2 over five entries, a new RecordInfo, a new ItemListBuilder, the shared default, or a
 * parser built once.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class RecordInfo extends bk_2 implements db_2 {
  public static final RecordInfo DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  private int count;
  private GuidanceState header;
  private int limit;
  private HeaderMessage status;
  private RequestMessage details;
  /**
   * Stays 2 until the first write; method a only ever writes 0 or 1 here.
   */
  private byte memoizedIsInitialized = 2;

  private RecordInfo() {
    dl_2 protobufList;
    protobufList = dl_2.a;
  }

  static {
    RecordInfo defaultInstance = new RecordInfo();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(RecordInfo.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
      default:
        // Runs for code 2 and for every code without a case, such as 0 or 8: a null arg stores 0,
        // any other arg stores 1, and null is returned.
        memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
        return new RecordInfo();
      case 4:
        return new ItemListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (RecordInfo.class) {
            parser = PARSER;
            if (parser == null) {
              // Built from DEFAULT_INSTANCE, which the static block has already set by the time
              // any method of RecordInfo runs.
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
  }
}
