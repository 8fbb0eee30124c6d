/*
 * Provider that creates a new CounterRegistry on every get call, each with its own holder map.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.factories.Provider2;

public final class CounterRegistryFactory implements Provider2 {
  @Override
  public final Object get() {
    return new CounterRegistry();
  }
}
