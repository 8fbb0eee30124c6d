/*
 * Wraps a PaintConfigFactoryProvider. Each get() builds a new PaintConfigFactory through it,
 * passes the result through Checks.checkNonNull and returns it as Object.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class PaintConfigSingletonProvider implements com.google.android.libraries.navigation.internal.inject.Provider2 {
  private final com.google.android.libraries.navigation.internal.provider.ConfigSource factoryProvider;

  public PaintConfigSingletonProvider(com.google.android.libraries.navigation.internal.provider.ConfigSource factorySource) {
    this.factoryProvider = factorySource;
  }

  @Override
  public final Object get() {
    // The injected source must be a PaintConfigFactoryProvider, or this cast throws
    // ClassCastException.
    PaintConfigFactoryProvider component = (PaintConfigFactoryProvider) this.factoryProvider;
    PaintConfigFactory option = component.get();
    com.google.android.libraries.navigation.internal.inject.Checks.checkNonNull(option);
    return option;
  }
}
