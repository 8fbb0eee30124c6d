/*
 * Event2 with no fields that is neither abortable nor handled; because its sole constructor is
 * private, no code outside the class can create one.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class PrivateCapabilitiesM implements Event2 {

  private PrivateCapabilitiesM() {}

  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}
