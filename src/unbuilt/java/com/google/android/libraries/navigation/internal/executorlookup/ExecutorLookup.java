package com.google.android.libraries.navigation.internal.executorlookup;

import com.google.android.libraries.navigation.internal.executor.Executor2;
import com.google.android.libraries.navigation.internal.lookup.Lookup;

/** Holds an optional {@link ExecutorProvider} and falls back to a default executor. */
public final class ExecutorLookup {
  private final ExecutorProvider provider;

  public ExecutorLookup(Lookup lookup) {
    // A null result means no provider was supplied, and orDefault falls back to the caller's
    // executor.
    provider = (ExecutorProvider) lookup.orNull();
  }

  /**
   * Gets the internal {@link Executor2} or the provided fallback.
   */
  public Executor2 orDefault(Executor2 internalDefault) {
    // A fresh provider.get() call happens on every lookup, and nothing is cached.
    return provider == null ? internalDefault : provider.get();
  }
}
