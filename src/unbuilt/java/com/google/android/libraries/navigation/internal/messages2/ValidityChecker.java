/*
 * Singleton bq_2 check placed in OptionsMessage's description: a accepts a number exactly when
 * FlagValues.forNumber gives a nonzero result.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ValidityChecker implements bq_2 {
  static final bq_2 INSTANCE = new ValidityChecker();

  private ValidityChecker() {}

  @Override
  public final boolean a(int number) {
    return FlagValues.forNumber(number) != 0;
  }
}
