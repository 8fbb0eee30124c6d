/*
 * Puts a ConditionChecker in front of a Launcher. Each launch call checks readiness at that
 * moment: if ready, all three arguments go unchanged to the delegate. If not, a ResponseNotifier
 * is posted to the callback executor and a NoOpSubscription is returned.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.conditions.ConditionChecker;
import com.google.android.libraries.navigation.internal.requests3.Completable;
import com.google.android.libraries.navigation.internal.requests3.Launcher;
import com.google.android.libraries.navigation.internal.requests3.Listener;

import java.util.concurrent.Executor;

/**
 * A Launcher that delegates only while the checker is ready; otherwise it
 * reports the request as rejected on the callback executor.
 */
final class ConditionalExecutor implements Launcher {
  private final ConditionChecker checker;
  private final Launcher delegate;

  public ConditionalExecutor(ConditionChecker checker, Launcher delegate) {
    this.checker = checker;
    this.delegate = delegate;
  }

  @Override
  public final Completable launch(
      Object payload, final Listener listener, Executor callbackExecutor) {
    if (checker.isReady()) {
      return delegate.launch(payload, listener, callbackExecutor);
    }
    // The rejection reaches the listener through callbackExecutor, not on the calling thread.
    callbackExecutor.execute(new ResponseNotifier(listener, payload));
    // This Completable never reports done, because nothing was launched.
    return new NoOpSubscription();
  }
}
