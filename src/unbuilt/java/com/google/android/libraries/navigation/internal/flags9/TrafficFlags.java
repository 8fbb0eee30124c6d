/*
 * Holds one public, mutable enabled flag as an Event2 implementation; callers read and write the
 * field directly.
 */
package com.google.android.libraries.navigation.internal.flags9;

import com.google.android.libraries.navigation.internal.events2.Event2;

/** Holds an enabled flag. */
public final class TrafficFlags implements Event2 {

  public boolean enabled;

  @Override
  public boolean isEnabled() {
    throw null;
  }

  @Override
  public boolean isAvailable() {
    throw null;
  }
}
