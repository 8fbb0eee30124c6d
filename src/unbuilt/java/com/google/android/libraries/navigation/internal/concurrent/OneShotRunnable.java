package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.tracing2.RunnableWrapper;

import java.util.concurrent.atomic.AtomicReference;

/** Runs the wrapped task on the first call and the plain task on every later call. */
public final class OneShotRunnable implements Runnable {
  private final Runnable task;
  private final AtomicReference<Runnable> pending;

  public OneShotRunnable(Runnable runnable) {
    // The wrapped form is consumed at most once.
    this.pending = new AtomicReference<>(RunnableWrapper.wrap(runnable));
    this.task = runnable;
  }

  @Override
  public final void run() {
    // getAndSet is atomic, so even under concurrent calls only one caller gets the wrapped task.
    // Every later call runs the plain task.
    pending.getAndSet(task).run();
  }
}
