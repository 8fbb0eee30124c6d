/*
 * Assembles a DelayedExecutor from four configuration sources. The executor source is itself cast
 * to ExecutorProvider and asked for its Executor2, while the deadlines, clock and watcher come
 * from each source's get. Every call builds a new DelayedExecutor with its own empty queue.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** Creates {@code DelayedExecutor} instances. */
public final class DelayedExecutorFactory implements Provider {
  private final ConfigSource executorSource;
  private final ConfigSource deadlinesSource;
  private final ConfigSource clockSource;
  private final ConfigSource watcherSource;

  public DelayedExecutorFactory(
      ConfigSource executorSource,
      ConfigSource deadlinesSource,
      ConfigSource clockSource,
      ConfigSource watcherSource) {
    this.executorSource = executorSource;
    this.deadlinesSource = deadlinesSource;
    this.clockSource = clockSource;
    this.watcherSource = watcherSource;
  }

  @Override
  public DelayedExecutor get() {
    // The source object itself must be an ExecutorProvider; this cast fails otherwise, unlike the
    // other sources, whose values are cast instead.
    ExecutorProvider executorProvider = (ExecutorProvider) this.executorSource;

    Executor2 executor = executorProvider.get();
    RequestDeadlines deadlines =
        (RequestDeadlines) this.deadlinesSource.get();
    Clock clock = (Clock) this.clockSource.get();
    NetworkWatcher watcher = (NetworkWatcher) this.watcherSource.get();

    final DelayedExecutor impl = new DelayedExecutor(executor, deadlines, clock, watcher);
    return impl;
  }
}
