/*
 * Picks a span implementation on each call: a Tracer-backed SpanEndSignal when Tracer reports
 * enabled, else a NonTikTokSpan when TraceCloser is enabled, else the shared NO_OP. The start
 * methods differ only in the suffix they append to opName.
 */
package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.tag.Logger;
import com.google.android.libraries.navigation.internal.tracing2.TraceFlags;
import com.google.android.libraries.navigation.internal.tracing2.Tracer;

import systrace.TraceCloser;

public final class SpanFactory {

  public static final SpanDecorator NO_OP = new NoOpSpanDecorator();

  public static final SpanDecorator startSpan(String opName) {
    if (Tracer.isEnabled(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      return startTracedSpan(opName);
    } else if (TraceCloser.isEnabled()) {
      return NonTikTokSpan.create(opName);
    }
    return NO_OP;
  }

  /**
   * No separator is added: opName "load" with a tag printing as "Map" gives "loadMap", and a null
   * tag appends "null".
   */
  public static SpanDecorator startSpanNamed(String opName, Logger tag) {
    if (Tracer.isEnabled(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      return startTracedSpan(opName + String.valueOf(tag));
    } else if (TraceCloser.isEnabled()) {
      return NonTikTokSpan.create(opName + String.valueOf(tag));
    }
    return NO_OP;
  }

  public static SpanDecorator startSpanForEnum(String opName, Enum<?> e) {
    if (Tracer.isEnabled(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      return startTracedSpan(opName + e.name());
    } else if (TraceCloser.isEnabled()) {
      return NonTikTokSpan.create(opName + e.name());
    }
    return NO_OP;
  }

  /**
   * Objects that implement HeaderStepListener go through startSpanNamed with their tag. Any other
   * object checks only TraceCloser and appends its class's simple name.
   */
  public static SpanDecorator startSpanForObject(String opName, Object o) {
    if (o instanceof HeaderStepListener) {
      return startSpanNamed(opName, ((HeaderStepListener) o).getTag());
    } else if (TraceCloser.isEnabled()) {
      return NonTikTokSpan.create(opName + o.getClass().getSimpleName());
    }
    return NO_OP;
  }

  public static SpanDecorator startTracedSpan(String opName) {
    return new SpanEndSignal(Tracer.begin(opName, TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS));
  }
}
