package com.google.android.libraries.navigation.internal.audioevent;

import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zg.h_2;

import java.util.Arrays;

/** Event built from an array of long values. */
public final class LongArrayEvent implements Event {

  /**
   * A null array throws NullPointerException when its length is read; the event itself keeps no
   * values.
   */
  public LongArrayEvent(long[] values) {
    // The copied values are wrapped but the wrapper is not retained.
    new h_2(Arrays.copyOf(values, values.length));
  }

  @Override
  public final boolean isSticky() {
    return false;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }
}
