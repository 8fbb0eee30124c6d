/*
 * Stateless singleton bq_2 check that accepts a number exactly when EnumLookup.forNumber returns a
 * nonzero value for it.
 */
package com.google.android.libraries.navigation.internal.messages7;

final class EnumValidator2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  static final com.google.android.libraries.navigation.internal.ado.bq_2 INSTANCE = new EnumValidator2();

  private EnumValidator2() {
  }

  @Override
  public final boolean a(int number) {
    return EnumLookup.forNumber(number) != 0;
  }
}
