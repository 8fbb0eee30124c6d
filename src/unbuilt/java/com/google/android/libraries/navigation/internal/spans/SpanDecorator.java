package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.futures.Handle;
import com.google.android.libraries.navigation.internal.tracing2.Scope;

/**
 * Closing a decorator ends whatever span it stands for.
 */
public interface SpanDecorator extends Scope {
  /**
   * Decorates the given future and returns it.
   */
  Handle decorate(Handle handle);
}
