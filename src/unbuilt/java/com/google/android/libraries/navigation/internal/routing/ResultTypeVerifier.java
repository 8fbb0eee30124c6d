/*
 * A shared check, held in INSTANCE, that accepts an int only when ToggleSkillAdapter.resolve gives
 * a non-zero result for it; a result of zero means false.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ResultTypeVerifier implements bq_2 {
  static final bq_2 INSTANCE;

  private ResultTypeVerifier() {
  }

  static {
    INSTANCE = new ResultTypeVerifier();
  }

  @Override
  public final boolean a(int number) {
    return ToggleSkillAdapter.resolve(number) != 0;
  }
}
