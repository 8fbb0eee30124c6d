/*
 * Describes one event with a RouteEvent source, an Interval, an int count and a long timestamp.
 * RelevanceEventList's object array names this class, and RelevanceUpdate declares the same four
 * fields with the same types.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.abm.RouteEvent;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RelevanceEvent extends bk_2 implements db_2 {
  /**
   * source and interval stay null until assigned, including on DEFAULT_INSTANCE, so code reading
   * them must handle null; count and timestamp start at 0.
   */
  public RouteEvent source;

  public Interval interval;

  public int count;

  public long timestamp;

  private RelevanceEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", "", "", ""
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RelevanceEvent();
      case 4:
        return new RelevanceEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Object p = PARSER;
        if (p == null) {
          synchronized (RelevanceEvent.class) {
            p = PARSER;
            if (p == null) {
              p = PARSER = new be_2(DEFAULT_INSTANCE);
            }
          }
        }
        return p;
    }
    return null;
  }

  public static final RelevanceEvent DEFAULT_INSTANCE;
  static {
    RelevanceEvent instance = new RelevanceEvent();
    DEFAULT_INSTANCE = instance;
    // E receives the same object that was just stored as DEFAULT_INSTANCE.
    E(RelevanceEvent.class, instance);
  }

  private static volatile di_2 PARSER;

}
