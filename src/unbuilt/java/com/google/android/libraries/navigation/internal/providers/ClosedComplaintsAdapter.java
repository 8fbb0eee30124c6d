/*
 * Provider that wraps a constant null through Lookup.fromNullable.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Provider2;

public final class ClosedComplaintsAdapter implements Provider2 {
  private final ProviderComponent component;
  public ClosedComplaintsAdapter(ProviderComponent component) {
     this.component = component;
  }
  /**
   * The answer is built from the null literal alone, so nothing passed at construction changes it
   * from one call to the next.
   */
  public final Object get() {
    return Lookup.fromNullable(null);
  }
}
