package com.google.android.libraries.navigation.internal.executorlookup;

import com.google.android.libraries.navigation.internal.executor.Executor2;

/** A functional interface for {@link Executor2 Executors}. */
public interface ExecutorProvider {
  Executor2 get();
}
