/*
 * Builder seeded with SummaryInfo.DEFAULT_INSTANCE; SummaryInfo.a returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SummaryInfoBuilder extends bd_2 implements db_2 {
  public SummaryInfoBuilder() {
    super(SummaryInfo.DEFAULT_INSTANCE);
  }
}
