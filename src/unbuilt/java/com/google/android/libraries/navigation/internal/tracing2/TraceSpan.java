/*
 * Trace2 extension for a named span exposing its trace id, own and parent contexts, and parent.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import java.util.UUID;

public interface TraceSpan extends Trace2 {
  UUID getTraceId();

  SpanContext getContext();

  SpanContext getParentContext();

  TraceSpan getParent();

  String getName();

  TraceSpan withChild(String tag, SpanContext parentContext);

  void flush();

  void end();
}
