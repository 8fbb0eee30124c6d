/*
 * Span decorator around a SpanHandle: decorate attaches a future to the span and returns that
 * future unchanged, close closes the span, and toString reports the span's name.
 */
package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.futures.Handle;
import com.google.android.libraries.navigation.internal.tracing2.SpanHandle;
import com.google.android.libraries.navigation.internal.tracing2.TraceSpan;

final class SpanEndSignal implements SpanDecorator {
  private final SpanHandle span;

  public SpanEndSignal(SpanHandle spanHandle) {
    this.span = spanHandle;
  }

  @Override
  public final Handle decorate(Handle handle) {
    span.attach(handle);
    return handle;
  }

  @Override
  public final void close() {
    span.close();
  }

  @Override
  public final String toString() {
    TraceSpan traceSpan = span.span;
    String name;
    // Prefers span.span and falls back to span.fallback; when both are null, the handle itself is
    // printed after an already-closed label.
    if (traceSpan == null && (traceSpan = span.fallback) == null) {
      name = "Already closed: " + span;
    } else {
      name = traceSpan.getName();
    }
    return "GMM SpanEndSignal: " + name;
  }
}
