/*
 * Carries a private code and a private HeaderMessage message, laid out like StatusInfo and
 * DetailInfo. Method a maps each code minus one to a result: 1 for the init check, null for code 2
 * and unknown codes, a dm_2 description, a new SummaryInfo or SummaryInfoBuilder, the default
 * instance, or the shared parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages.HeaderMessage;

public final class SummaryInfo extends bk_2 implements db_2 {
  public static final SummaryInfo DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  private int code;
  private HeaderMessage message;

  private SummaryInfo() {
    dl_2 protobufList;
    protobufList = dl_2.a;
  }

  static {
    SummaryInfo defaultInstance = new SummaryInfo();
    // Assigned before bk_2.E is called, so DEFAULT_INSTANCE is already set when E receives the
    // object.
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(SummaryInfo.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new SummaryInfo();
      case 4:
        return new SummaryInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = PARSER;
        // Example: the first a(7, x) finds PARSER null, locks, builds a be_2 and stores it; every
        // later call returns that same object.
        if (parser == null) {
          synchronized (SummaryInfo.class) {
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
    return null;
  }
}
