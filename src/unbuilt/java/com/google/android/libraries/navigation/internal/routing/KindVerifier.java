/*
 * A shared check, held in INSTANCE, that is true for an int only when KindType.fromValue returns a
 * non-null constant.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class KindVerifier implements bq_2 {
  static final bq_2 INSTANCE;

  private KindVerifier() {
  }

  static {
    INSTANCE = new KindVerifier();
  }

  @Override
  public final boolean a(int number) {
    return KindType.fromValue(number) != null;
  }
}
