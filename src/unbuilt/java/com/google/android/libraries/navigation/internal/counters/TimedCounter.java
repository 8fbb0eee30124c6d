package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.TimedDelegate;

/**
 * Setting and adding values have no effect here.
 */
public final class TimedCounter {

  private final TimedDelegate delegate = null;

  public final void setValue(long value) {}

  public final void add(long value, long n) {}

  @Override
  public final String toString() {
    return "";
  }
}
