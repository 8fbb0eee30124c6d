/*
 * Holds one ct_2 built from eu_2.STRING and eu_2.ENUM with the number 0 of
 * DECORATION_RELEVANCE_STATE_UNSPECIFIED; DecorationRelevance's object array refers to it.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class RelevanceFieldDescriptors {
  static final ct_2 DESCRIPTOR = new ct_2(eu_2.STRING, "", eu_2.ENUM, RelevanceState.DECORATION_RELEVANCE_STATE_UNSPECIFIED.number);
}
