/*
 * Event2 without fields; isAbortable and isHandled each return false, so a receiver learns nothing
 * from it but its type.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class StubCapabilities implements Event2 {

  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}
