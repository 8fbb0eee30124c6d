/*
 * Stateless Event2 reporting itself as neither abortable nor handled; its only constructor is
 * private, so instances can be created only inside this class.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class PrivateCapabilitiesK implements Event2 {

  private PrivateCapabilitiesK() {}

  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}
