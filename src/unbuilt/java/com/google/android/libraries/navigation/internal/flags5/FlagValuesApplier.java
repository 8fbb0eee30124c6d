/*
 * Logging transformer that adds the int values captured by FlagInitializer.initialize to each
 * event passed through it.
 */
package com.google.android.libraries.navigation.internal.flags5;

import com.google.android.libraries.navigation.internal.logging.EventBuilder;
import com.google.android.libraries.navigation.internal.logging.EventTransformer;

public final class FlagValuesApplier implements EventTransformer {
  public final int[] values;
  public FlagValuesApplier(int[] values) {
    this.values = values;
  }
  @Override 
  public final EventBuilder apply(EventBuilder event) {
    // Reading this field loads FlagInitializer.
    int initializerState = FlagInitializer.UNSET_VALUE;
    int[] values = this.values;
    try {
      // An IllegalArgumentException from addValues is swallowed, and the event is still returned
      // so the transform chain continues.
      event.addValues(values);
    } catch (IllegalArgumentException e) {
    }
    return event;
  }
}
