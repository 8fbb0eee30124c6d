/*
 * Accepts exactly the numbers RelevanceState knows, 0 through 3; its shared INSTANCE is listed in
 * DecorationRelevance's dm_2 object array.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bq_2;

/**
 * Validates values for {@link RelevanceState}.
 *
 */
final class RelevanceStateValidator implements bq_2 {
  static final bq_2 INSTANCE = new RelevanceStateValidator();

  private RelevanceStateValidator() {
  }

  @Override
  public final boolean a(int number) {
    // For example, 2 maps to IN_RANGE, so the result is true, while 7 maps to null, so the result
    // is false.
    return RelevanceState.fromNumber(number) != null;
  }
}
