/*
 * Holds a boolean delegate field; setEnabled records nothing here and toString returns an empty
 * string.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.BooleanDelegate;

public final class BooleanCounter {

  private final BooleanDelegate delegate = null;

  public final void setEnabled(boolean value) {}

  @Override
  public final String toString() {
    return "";
  }
}
