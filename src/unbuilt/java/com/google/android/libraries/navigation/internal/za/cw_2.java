/*
 * True for an int exactly when cx_2.a maps it to non-zero; the only instance is the static a.
 */
package com.google.android.libraries.navigation.internal.za;

final class cw_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new cw_2();

  private cw_2() {
  }

  @Override
  public final boolean a(int number) {
    return cx_2.a(number) != 0;
  }
}
