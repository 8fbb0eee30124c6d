/*
 * Builds RelevanceSnapshot records; RelevanceSnapshot.a returns one for code 5, seeded with
 * RelevanceSnapshot.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link RelevanceSnapshot}.
 *
 */
public final class RelevanceSnapshotBuilder extends bd_2 implements db_2 {
  public RelevanceSnapshotBuilder() {
    super(RelevanceSnapshot.DEFAULT_INSTANCE);
  }
}
