/*
 * Singleton bq_2 check used in ConfigMessage's description: a accepts a number exactly when
 * EnumValues.forNumber returns nonzero for it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EnumVerifier implements bq_2 {
  static final bq_2 INSTANCE = new EnumVerifier();

  private EnumVerifier() {}

  @Override
  public final boolean a(int number) {
    return EnumValues.forNumber(number) != 0;
  }
}
