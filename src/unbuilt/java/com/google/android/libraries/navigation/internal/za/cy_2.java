/*
 * True for an int exactly when cz_2.a maps it to non-zero; the only instance is the static a.
 */
package com.google.android.libraries.navigation.internal.za;

final class cy_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new cy_2();

  private cy_2() {
  }

  @Override
  public final boolean a(int number) {
    return cz_2.a(number) != 0;
  }
}
