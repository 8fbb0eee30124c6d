/*
 * Immutable holder for one TraceState, set once by the constructor and read through a public
 * field.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.futures.TraceState;

/** Holds a captured trace state. */
public final class ContextHolder {
  public final TraceState context;

  public ContextHolder(TraceState context) {
    this.context = context;
  }
}
