/*
 * Counter for event metrics; CounterRegistry calls increment with 1 per timer event, and reset and
 * increment change nothing here.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.EventDelegate;

public final class EventCounter {

  private final EventDelegate delegate = null;

  public final void reset() {}

  public final void increment(long value) {}

  @Override
  public final String toString() {
    return "";
  }
}
