/*
 * Do-nothing span decorator: decorate returns its handle unchanged and close has no effect;
 * SpanFactory shares one instance as NO_OP.
 */
package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.futures.Handle;

final class NoOpSpanDecorator implements SpanDecorator {

  public NoOpSpanDecorator() {}

  @Override
  public final Handle decorate(Handle handle) {
    return handle;
  }

  @Override
  public final void close() {}

  @Override
  public final String toString() {
    return "NO_OP";
  }
}
