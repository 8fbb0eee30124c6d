/*
 * Event2 whose isAbortable and isHandled both execute throw null, so querying either one raises
 * NullPointerException.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class UnsupportedCapabilities implements Event2 {

  @Override
  public final boolean isAbortable() {
    throw null;
  }

  @Override
  public final boolean isHandled() {
    throw null;
  }
}
