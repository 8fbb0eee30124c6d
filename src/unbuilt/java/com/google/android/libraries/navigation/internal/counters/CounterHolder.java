/*
 * Holds a counter tracker and a current-session reference; newSession hands back a ScopedCounter
 * with no session, so its record and discard do nothing.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.CounterTracker;

import java.util.concurrent.atomic.AtomicReference;

public final class CounterHolder {

  private final CounterTracker tracker = null;

  private final AtomicReference currentSession = null;

  public final ScopedCounter newSession() {
    return new ScopedCounter(null);
  }

  @Override
  public final String toString() {
    return "";
  }
}
