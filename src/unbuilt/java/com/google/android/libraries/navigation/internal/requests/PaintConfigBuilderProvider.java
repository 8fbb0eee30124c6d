/*
 * Builds a new PaintConfigBuilder on each get(). The dispatcher comes from the first ConfigSource
 * through Providers.provide, and the task executor comes from the second.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class PaintConfigBuilderProvider implements com.google.android.libraries.navigation.internal.inject.Provider2 {
  private final com.google.android.libraries.navigation.internal.provider.ConfigSource dispatcherProvider;
  private final com.google.android.libraries.navigation.internal.provider.ConfigSource contextProvider;

  public PaintConfigBuilderProvider(com.google.android.libraries.navigation.internal.provider.ConfigSource main, com.google.android.libraries.navigation.internal.provider.ConfigSource contextSource) {
    this.dispatcherProvider = main;
    this.contextProvider = contextSource;
  }

  @Override
  public final PaintConfigBuilder get() {
    com.google.android.libraries.navigation.internal.lazy.ContextProvider dispatcher =
        com.google.android.libraries.navigation.internal.inject.Providers.provide(dispatcherProvider);
    // Any value that is not a TaskExecutor fails this cast with ClassCastException.
    com.google.android.libraries.navigation.internal.tasks.TaskExecutor context = (com.google.android.libraries.navigation.internal.tasks.TaskExecutor) contextProvider.get();
    // Nothing is cached, so every call runs the full config construction again.
    return new PaintConfigBuilder(dispatcher, context);
  }
}
