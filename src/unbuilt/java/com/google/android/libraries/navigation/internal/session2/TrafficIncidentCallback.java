/*
 * Listener that posts a TouchEvent on the MapEventBus given at construction for each result it
 * receives. The posted event holds a new StubMapDelegate and null; the result must be a NavEvent,
 * or the call throws before posting.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.pathing.LabelAnchor;
import com.google.android.libraries.navigation.internal.pathing.StubMapDelegate;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.ov.TouchEvent;
import com.google.android.libraries.navigation.internal.mapinput.NavEvent;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;
import com.google.android.libraries.navigation.internal.picking.Event;

/** Posts a touch event with a stub delegate when the incident label is picked. */
final class TrafficIncidentCallback extends NoOpListener {

  final MapEventBus listener;
  final IncidentEntry owner;

  public TrafficIncidentCallback(IncidentEntry owner, MapEventBus listener) {
    this.listener = listener;
    this.owner = owner;
  }

  @Override
  public void onResult(Object x) {
    // This read comes before the cast, so a null owner label fails even before the result type is
    // checked.
    LabelAnchor anchor = owner.label.anchor;
    Event e = (NavEvent) x;
    StubMapDelegate delegate = new StubMapDelegate();
    e.getPoint();
    TouchEvent event = new TouchEvent(delegate, null);
    listener.postTouch(event);
  }
}
