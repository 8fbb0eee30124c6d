/*
 * Builder passing EmptyState.DEFAULT_INSTANCE to bd_2; constructing one first initializes
 * EmptyState if it has not been.
 */
package com.google.android.libraries.navigation.internal.routestate;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class EmptyStateBuilder extends bd_2
    implements db_2 {
  public EmptyStateBuilder() {
    super(EmptyState.DEFAULT_INSTANCE);
  }
}
