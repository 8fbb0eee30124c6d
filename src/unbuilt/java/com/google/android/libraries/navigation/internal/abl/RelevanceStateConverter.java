/*
 * Adapts RelevanceState.fromNumber to bp_2. RelevanceState.converter holds one instance, and
 * DecorationRelevance.DESCRIPTOR is built on it.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bo_2;
import com.google.android.libraries.navigation.internal.ado.bp_2;

/**
 * Wraps {@link RelevanceState#fromNumber(int)} as an {@link bp_2}.
 *
 */
final class RelevanceStateConverter implements bp_2 {
  public RelevanceStateConverter() {
  }

  @Override
  public final bo_2 a(int number) {
    // Numbers outside 0 to 3, such as 4, give null.
    return RelevanceState.fromNumber(number);
  }
}
