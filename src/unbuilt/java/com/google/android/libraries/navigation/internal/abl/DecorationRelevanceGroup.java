/*
 * Groups DecorationRelevance entries under a long key, with a private bit field beside them. The
 * entries list starts as the shared dl_2.a. a(int, Object) supplies fresh instances,
 * DecorationRelevanceGroupBuilder objects, the shared default, a PARSER created once, and a dm_2
 * whose object array names DecorationRelevance.class.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/**
 * Represents a group of decoration relevance entries.
 *
 */
public final class DecorationRelevanceGroup extends bk_2 implements db_2 {
  /**
   * Bit field for optional fields.
   */
  private int bits;

  public long key;

  /**
   * Every new group starts out pointing at the same dl_2.a object, so all fresh groups share it
   * until this field is reassigned.
   */
  public cb_2 entries = dl_2.a;

  private DecorationRelevanceGroup() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", "", "", DecorationRelevance.class
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DecorationRelevanceGroup();
      case 4:
        return new DecorationRelevanceGroupBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The unlocked read lets later calls skip the lock once PARSER is set. The second read
        // under the class lock stops two racing threads from each storing a be_2, and volatile
        // makes the stored reference visible to other threads.
        Object p = PARSER;
        if (p == null) {
          synchronized (DecorationRelevanceGroup.class) {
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

  public static final DecorationRelevanceGroup DEFAULT_INSTANCE;
  static {
    DecorationRelevanceGroup instance = new DecorationRelevanceGroup();
    DEFAULT_INSTANCE = instance;
    E(DecorationRelevanceGroup.class, instance);
  }

  private static volatile di_2 PARSER;

}
