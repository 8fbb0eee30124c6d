/*
 * Holds the updates list, whose dm_2 object array names RelevanceUpdate.class. Through a(int,
 * Object) it serves fresh instances, RelevanceUpdateListBuilder objects, the default instance and
 * a PARSER built on first use.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RelevanceUpdateList extends bk_2 implements db_2 {
  /**
   * Every new record, the default included, starts with updates pointing at the shared dl_2.a
   * object.
   */
  public cb_2 updates = dl_2.a;

  private RelevanceUpdateList() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Codes 1, 3, 4, 5, 6 and 7 map to cases 0 and 2 through 6, and any other code, 2 included,
    // returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", RelevanceUpdate.class
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RelevanceUpdateList();
      case 4:
        return new RelevanceUpdateListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Object p = PARSER;
        if (p == null) {
          synchronized (RelevanceUpdateList.class) {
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

  public static final RelevanceUpdateList DEFAULT_INSTANCE;
  static {
    RelevanceUpdateList instance = new RelevanceUpdateList();
    DEFAULT_INSTANCE = instance;
    E(RelevanceUpdateList.class, instance);
  }

  private static volatile di_2 PARSER;

}
