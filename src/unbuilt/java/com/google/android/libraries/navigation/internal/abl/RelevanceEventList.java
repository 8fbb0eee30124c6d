/*
 * Holds a list of events in the events field, and its dm_2 object array names
 * RelevanceEvent.class. a(int, Object) also hands out RelevanceEventListBuilder objects that start
 * from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RelevanceEventList extends bk_2 implements db_2 {
  /**
   * Set to the shared dl_2.a, so every new list record, the default included, starts with that
   * same object.
   */
  public cb_2 events = dl_2.a;

  private RelevanceEventList() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", RelevanceEvent.class
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RelevanceEventList();
      case 4:
        return new RelevanceEventListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The unlocked read lets calls after the first skip synchronization; volatile on PARSER
        // makes the stored be_2 visible to other threads once it is written.
        Object p = PARSER;
        if (p == null) {
          synchronized (RelevanceEventList.class) {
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

  public static final RelevanceEventList DEFAULT_INSTANCE;
  static {
    RelevanceEventList instance = new RelevanceEventList();
    DEFAULT_INSTANCE = instance;
    E(RelevanceEventList.class, instance);
  }

  private static volatile di_2 PARSER;

}
