/*
 * Provider2 that builds a new LoggerFactory on every get call. Each factory shares the one
 * ConfigSource given at construction.
 */
package com.google.android.libraries.navigation.internal.loggerfactory;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class LoggerFactoryProvider implements Provider2 {
  private final ConfigSource supplier;

  public LoggerFactoryProvider(ConfigSource supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    return new LoggerFactory(supplier);
  }
}
