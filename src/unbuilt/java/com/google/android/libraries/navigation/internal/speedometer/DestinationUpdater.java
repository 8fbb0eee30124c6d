/*
 * Delivers one TravelMode to each listener's onRegionChanged; RouteUpdateHandler dispatches it
 * when the route summary's region differs from the last one seen.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public final class DestinationUpdater implements EventSink<SpeedAlertListener> {
  public final TravelMode destination;

  public DestinationUpdater(TravelMode destination) {
    this.destination = destination;
  }

  @Override
  public final void accept(SpeedAlertListener listener) {
    listener.onRegionChanged(destination);
  }
}
