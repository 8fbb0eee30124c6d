/*
 * Provider that builds a new LogHandlerImpl on every get call from two PriorityLoggers sources and
 * an executor. The first source's value goes into the constructor's first slot and the second's
 * into its second. Both logger values are fetched fresh on each call.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorProvider;

public final class LogHandlerFactory implements Provider2 {

  private final ConfigSource primaryLoggersProvider;
  private final ConfigSource secondaryLoggersProvider;
  private final ConfigSource executorProvider;
  private final ConfigSource extraProvider;

  public LogHandlerFactory(
      ConfigSource primaryLoggersProvider,
      ConfigSource secondaryLoggersProvider,
      ConfigSource executorProvider,
      ConfigSource extraProvider) {
    this.primaryLoggersProvider = primaryLoggersProvider;
    this.secondaryLoggersProvider = secondaryLoggersProvider;
    this.executorProvider = executorProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public final Object get() {
    Object primaryLogger = primaryLoggersProvider.get();
    Object secondaryLogger = secondaryLoggersProvider.get();
    // The executor source must be an ExecutorProvider; any other implementation fails the cast.
    Executor2 executor = ((ExecutorProvider) executorProvider).get();
    // Both logger values must be PriorityLoggers, or the casts throw ClassCastException.
    return new LogHandlerImpl(
        (PriorityLoggers) primaryLogger, (PriorityLoggers) secondaryLogger, executor);
  }
}
