/*
 * Builds DecorationRelevance records; DecorationRelevance.a returns one for code 5, and the
 * constructor seeds bd_2 with DecorationRelevance.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link DecorationRelevance}.
 *
 */
public final class DecorationRelevanceBuilder extends bd_2 implements db_2 {
  public DecorationRelevanceBuilder() {
    super(DecorationRelevance.DEFAULT_INSTANCE);
  }
}
