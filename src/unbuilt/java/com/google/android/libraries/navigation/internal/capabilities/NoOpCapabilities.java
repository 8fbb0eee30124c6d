/*
 * Event2 with no state whose isAbortable and isHandled return false; constructing one needs no
 * arguments.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class NoOpCapabilities implements Event2 {
  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}
