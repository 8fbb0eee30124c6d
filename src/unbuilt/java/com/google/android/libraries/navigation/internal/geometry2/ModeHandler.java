package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.headingevents.NavigationStatusEvent;
import com.google.android.libraries.navigation.internal.routeinfo.RouteHolder;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

/**
 * Monitors changes to the travel mode and navigation status that determine which heading
 * provider is used.
 */
final class ModeHandler {

  final HeadingManager owner;

  /** Creates a new instance for the given manager. */
  public ModeHandler(HeadingManager owner) {
    super();
    this.owner = owner;
  }

  /** Handles {@code UnreachableEvent}; this is never expected to be called. */
  public static void onUnreachable() {
    // Throws NullPointerException when called.
    throw null;
  }

  /** Updates the travel mode when the {@code RouteHolder} changes. */
  public void onRouteHolder(RouteHolder routeHolder) {
    // Sets the travel mode from the new route, then chooses a provider again.
    final TravelMode mode = routeHolder.route.getTravelMode();
    owner.travelMode = mode;

    owner.updateProvider();
  }

  /** Get the preferred updates flag when {@code NavigationStatusEvent} changes. */
  public void onNavigationStatus(NavigationStatusEvent event) {
    // An active navigation status selects the heartbeat provider when not driving.
    owner.preferSlowUpdates = event.active;
    owner.updateProvider();
  }
}
