/*
 * Wraps a single list field, groups, and its dm_2 object array names
 * DecorationRelevanceGroup.class, which links it to the keyed groups defined alongside. The
 * constructor is private, so instances come only from a(int, Object) and the static initializer.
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
 * A list of decoration relevance groups.
 *
 */
public final class DecorationRelevanceGroupList extends bk_2 implements db_2 {
  /**
   * Starts as the shared dl_2.a, so the default instance and every fresh one begin with the same
   * list object.
   */
  public cb_2 groups = dl_2.a;

  private DecorationRelevanceGroupList() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", DecorationRelevanceGroup.class
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DecorationRelevanceGroupList();
      case 4:
        return new DecorationRelevanceGroupListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Object p = PARSER;
        if (p == null) {
          synchronized (DecorationRelevanceGroupList.class) {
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

  public static final DecorationRelevanceGroupList DEFAULT_INSTANCE;
  static {
    // The default is stored in DEFAULT_INSTANCE before it is passed to E, so that field is already
    // set while E runs; the builder constructor and case 5 both read it.
    DecorationRelevanceGroupList instance = new DecorationRelevanceGroupList();
    DEFAULT_INSTANCE = instance;
    E(DecorationRelevanceGroupList.class, instance);
  }

  private static volatile di_2 PARSER;

}
