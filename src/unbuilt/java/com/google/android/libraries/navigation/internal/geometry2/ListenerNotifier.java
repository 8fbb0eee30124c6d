package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.headingevents.AlphaProvider;
import com.google.android.libraries.navigation.internal.headingevents.GammaProvider;

/** Posts heading and zoom level changes to the event bus. */
public final class ListenerNotifier {

  /**
   * Events are posted on the owner's event bus.
   */
  final HeadingManager owner;

  /** Creates a new instance for the given manager. */
  public ListenerNotifier(HeadingManager owner) {
    super();
    this.owner = owner;
  }

  /** Dispatch the zoomLevel change event to listeners. */
  public void sendZoomLevel(int zoomLevel) {
    owner.eventBus.post(new AlphaProvider(zoomLevel));
  }

  /** Dispatch the heading change event to listeners. */
  public void sendHeading(
      float heading,
      float tilt,
      Float headingOverride,
      int startIndex,
      int endIndex,
      float estimatedHeading,
      float estimatedAccuracy) {
    // Only the heading and estimated heading reach the event; the other arguments are ignored.
    owner.eventBus.post(new GammaProvider(heading, estimatedHeading));
  }
}
