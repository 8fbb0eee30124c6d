package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.counters.EmptyConfig;

/** A MetricListener that can also be ticked. */
public interface FullListener extends MetricListener, TickListener {
  /**
   * Returns the backing store of this listener.
   */
  EmptyConfig getStore();

  void clearState();
}
