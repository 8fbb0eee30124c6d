/*
 * Listener that records the latest TimedEvent payload in its ValueCache as a TimestampedValue
 * built from the event's value and timestamp. Payloads of other NavEvent types are ignored.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.eventstream.Event2;
import com.google.android.libraries.navigation.internal.eventstream.EventListener2;
import com.google.android.libraries.navigation.internal.sy.NavEvent;
import com.google.android.libraries.navigation.internal.navstate.TimedEvent;

final class ResultListener implements EventListener2 {

  final ValueCache owner;

  public ResultListener(final ValueCache owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(final Event2 event) {
    final NavEvent payload = (NavEvent) event.getPayload();
    if (payload instanceof TimedEvent) {
      final TimedEvent timedEvent = (TimedEvent) payload;
      // Each TimedEvent replaces the previous cached value without comparing timestamps, so the
      // last event delivered wins.
      owner.cachedValue =
          new TimestampedValue(
              timedEvent.payload.value, timedEvent.timestamp);
    }
  }
}
