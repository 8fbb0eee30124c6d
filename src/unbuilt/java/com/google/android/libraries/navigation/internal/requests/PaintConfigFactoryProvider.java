/*
 * Supplies a newly constructed PaintConfigFactory on every get(). The dispatcher is resolved from
 * the first ConfigSource through Providers.provide, and the task executor from the second.
 * PaintConfigSingletonProvider calls it to obtain its factory.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class PaintConfigFactoryProvider implements com.google.android.libraries.navigation.internal.inject.Provider2 {
  private final com.google.android.libraries.navigation.internal.provider.ConfigSource dispatcherProvider;
  private final com.google.android.libraries.navigation.internal.provider.ConfigSource contextProvider;

  public PaintConfigFactoryProvider(com.google.android.libraries.navigation.internal.provider.ConfigSource main, com.google.android.libraries.navigation.internal.provider.ConfigSource contextSource) {
    this.dispatcherProvider = main;
    this.contextProvider = contextSource;
  }

  @Override
  public final PaintConfigFactory get() {
    com.google.android.libraries.navigation.internal.provider.ConfigSource source = this.dispatcherProvider;
    com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher = com.google.android.libraries.navigation.internal.inject.Providers.provide(source);
    com.google.android.libraries.navigation.internal.provider.ConfigSource context = this.contextProvider;
    // A value that is not a TaskExecutor throws ClassCastException before any factory is built.
    com.google.android.libraries.navigation.internal.tasks.TaskExecutor taskExecutor = (com.google.android.libraries.navigation.internal.tasks.TaskExecutor) context.get();
    // The factory constructor builds the whole SessionConfig, so each call repeats that work.
    return new PaintConfigFactory(dispatcher, taskExecutor);
  }
}
