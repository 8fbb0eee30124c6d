/*
 * Builds RelevanceUpdateList records; RelevanceUpdateList.a returns one for code 5, seeded with
 * RelevanceUpdateList.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link RelevanceUpdateList}.
 *
 */
public final class RelevanceUpdateListBuilder extends bd_2 implements db_2 {
  public RelevanceUpdateListBuilder() {
    super(RelevanceUpdateList.DEFAULT_INSTANCE);
  }
}
