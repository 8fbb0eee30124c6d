/*
 * Accepts an int only when cn_2.b returns non-null for it; one shared instance lives in a.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class cm_2 implements bq_2 {
  static final bq_2 a = new cm_2();

  private cm_2() {}

  @Override
  public final boolean a(int value) {
    return cn_2.b(value) != null;
  }
}
