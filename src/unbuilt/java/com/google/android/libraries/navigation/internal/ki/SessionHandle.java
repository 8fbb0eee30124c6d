package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.ge.Memoizer;
import com.google.android.libraries.navigation.internal.counters.CounterHolder;
import com.google.android.libraries.navigation.internal.counters.ScopedCounter;

/**
 * Controls a lazily created counter that is held back while the session is active.
 */
public final class SessionHandle {
  /**
   * Must be set before the first lazyBackend.get(), because ResolverAdapter reads it then.
   */
  public final CounterHolder backend;
  private final Memoizer lazyBackend;
  private boolean active;

  public SessionHandle(CounterHolder backend) {
    // This runs before backend is assigned. That works only because the adapter reads backend
    // later, on get.
    lazyBackend = Memoizer.of(new ResolverAdapter(this));
    this.backend = backend;
  }

  // Restarts the counter unless the session is active.
  public synchronized void pulse() {
    if (!active) {
      ((ScopedCounter) lazyBackend.get()).discard();
      ((ScopedCounter) lazyBackend.get()).start();
    }
  }

  /**
   * Discards the counter and holds it back until deactivate. Calling it again discards again.
   */
  public synchronized void activate() {
    ((ScopedCounter) lazyBackend.get()).discard();
    active = true;
  }

  /**
   * Starts the counter only if the handle was active, so repeated calls after the first do
   * nothing.
   */
  public synchronized void deactivate() {
    if (active) {
      ((ScopedCounter) lazyBackend.get()).start();
      active = false;
    }
  }

  public synchronized boolean isActive() {
    return active;
  }
}
