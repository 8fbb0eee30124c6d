/*
 * Holds one decoration relevance record: an int value, a cu field and a private bit field. All
 * requests go through a(int, Object), which returns the byte 1, a dm_2, a fresh instance, a
 * DecorationRelevanceBuilder, the default instance or a PARSER built once. The dm_2 object array
 * ties in RelevanceFieldDescriptors.DESCRIPTOR and RelevanceStateValidator.INSTANCE, both of which
 * depend on RelevanceState.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bw_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class DecorationRelevance extends bk_2 implements db_2 {
  /**
   * Bit field for optional fields.
   */
  private int bits;

  public int value;

  public cu data = cu.a;

  /**
   * Built on RelevanceState.converter, which turns numbers into states through fromNumber and
   * gives null for anything outside 0 to 3.
   */
  public static final bw_2 DESCRIPTOR =
      new bw_2(RelevanceState.converter, RelevanceState.DECORATION_RELEVANCE_STATE_UNSPECIFIED);

  private DecorationRelevance() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Each code is reduced by one before matching, so code 1 hits case 0 and code 7 hits case 6; a
    // code with no case, such as 2, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            "", "", "", RelevanceFieldDescriptors.DESCRIPTOR, RelevanceStateValidator.INSTANCE 
          };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DecorationRelevance();
      case 4:
        return new DecorationRelevanceBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Object p = PARSER;
        if (p == null) {
          synchronized (DecorationRelevance.class) {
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

  public static final DecorationRelevance DEFAULT_INSTANCE;
  static {
    DecorationRelevance instance = new DecorationRelevance();
    DEFAULT_INSTANCE = instance;
    E(DecorationRelevance.class, instance);
  }

  private static volatile di_2 PARSER;

}
