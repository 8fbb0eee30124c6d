/*
 * Scope that, when closed, ends the Trace2 given to its constructor by passing it to Tracer.end
 * with the restricted-API flag; the trace stays readable through a public final field.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.tracing2.Scope;
import com.google.android.libraries.navigation.internal.tracing2.TraceFlags;
import com.google.android.libraries.navigation.internal.tracing2.Trace2;
import com.google.android.libraries.navigation.internal.tracing2.Tracer;

public final class TraceScope implements Scope {
  public final Trace2 trace;

  public TraceScope(Trace2 trace) {
    this.trace = trace;
  }

  @Override
  public final void close() {
    Tracer.end(trace, TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
  }
}
