/*
 * Builds RelevanceEventList records. The constructor seeds bd_2 with
 * RelevanceEventList.DEFAULT_INSTANCE, which runs that class's static initializer if needed.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link RelevanceEventList}.
 *
 */
public final class RelevanceEventListBuilder extends bd_2 implements db_2 {
  public RelevanceEventListBuilder() {
    super(RelevanceEventList.DEFAULT_INSTANCE);
  }
}
