/*
 * Per-index counter used by CounterRegistry.recordCount, which passes the recorded value as the
 * index; getValue returns zero for every index, and add and reset keep no state.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.IndexedDelegate;

public final class IndexedCounter {

  private final IndexedDelegate delegate = null;

  public final long getValue(int index) {
    return 0L;
  }

  public final void reset(int index) {}

  public final void add(int index, long value) {}

  @Override
  public final String toString() {
    return "";
  }
}
