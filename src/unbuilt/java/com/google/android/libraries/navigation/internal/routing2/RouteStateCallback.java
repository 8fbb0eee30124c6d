/*
 * Handles an event carrying a Boolean: the value is saved on the session and, if a controller is
 * attached, passed to its session's setEnabled.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;

/** Stores the latest enabled state and forwards it to the session controller. */
final class RouteStateCallback implements EventListener2 {

  final NavigationSession session;

  public RouteStateCallback(NavigationSession session) {
    this.session = session;
  }

  @Override
  public void onEvent(Event2 event) {
    if (event != null) {
      event.getValue();
    }
    Boolean value = (Boolean) event.getValue();
    Preconditions.checkNotNull(value);
    session.enabled = value;
    // The controller is read and called under session.lock, so code that swaps it under the same
    // lock cannot interleave with this call; the enabled write above happens outside the lock.
    synchronized (session.lock) {
      SessionController reference = session.controller;
      if (reference != null) {
        reference.session.setEnabled(session.enabled);
      }
    }
  }
}
