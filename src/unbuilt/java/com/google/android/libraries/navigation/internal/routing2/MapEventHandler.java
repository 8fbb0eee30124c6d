/*
 * Dispatches bus events to a navigation session, with the behavior fixed by the mode given at
 * construction. Mode 0 treats each event as a route update: it caches the update on the session
 * and forwards it. Any other mode treats events as position fixes. Each fix goes to every
 * registered position listener. Once the device has moved more than 20 distance units since the
 * previous fix, a relevance update list is built and published, pairing each current route with
 * its snapshot entry. The session's locks guard the forwarder and the listener list, and
 * lastPositionEvent carries state from one call to the next.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.positioning.Position;
import com.google.android.libraries.navigation.internal.positioning.PositionEvent;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.abl.Interval;
import com.google.android.libraries.navigation.internal.abl.IntervalBuilder;
import com.google.android.libraries.navigation.internal.abl.RelevanceUpdate;
import com.google.android.libraries.navigation.internal.abl.RelevanceUpdateBuilder;
import com.google.android.libraries.navigation.internal.abl.RelevanceUpdateList;
import com.google.android.libraries.navigation.internal.abl.RelevanceUpdateListBuilder;
import com.google.android.libraries.navigation.internal.render.PositionListener;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteUpdateEvent;
import com.google.android.libraries.navigation.internal.abm.RouteEvent;
import com.google.android.libraries.navigation.internal.routing3.BasicRouteReference;
import com.google.android.libraries.navigation.internal.routing3.RouteReference;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.List;

public final class MapEventHandler extends EventHandler {
  /**
   * Selects the branch in handleEvent; only 0 is special, and every other value takes the position
   * path.
   */
  private final int mode;

  public MapEventHandler(
      int mode,
      Class clazz,
      NavigationSession navigationSession,
      ThreadChecker checker) {
    super(clazz, navigationSession, checker);
    this.mode = mode;
  }

  @Override
  protected final void handleEvent(Event2 event) {
    switch (mode) {
      case 0:
        // The target must be a NavigationSession and the event a RouteUpdateEvent, or the casts
        // throw ClassCastException. The update is cached before the lock is taken, so it is stored
        // even when no forwarder is set.
        NavigationSession session = (NavigationSession) target;
        RouteUpdateEvent routeUpdate = session.lastRouteUpdate = (RouteUpdateEvent) event;
        // The forwarder is read under routeUpdateLock so it cannot be swapped mid-forward; with no
        // forwarder, the update is only cached.
        synchronized (session.routeUpdateLock) {
          RouteUpdateForwarder forwarder = session.routeUpdateForwarder;
          if (forwarder != null) {
            forwarder.session.onRouteUpdate(routeUpdate);
          }
        }
        break;
      default:
        session = (NavigationSession) target;
        PositionEvent location = (PositionEvent) event;
        Position position = location.getPosition();
        // A fix without a position is dropped whole: no listener is called and lastPositionEvent
        // keeps the older event.
        if (position != null) {
          synchronized (session.positionListenersLock) {
            // Listeners run while positionListenersLock is held, so a listener that blocks also
            // delays this handler.
            for (PositionListener observer : (List<PositionListener>) session.positionListeners) {
              observer.onPositionUpdate(position);
            }
          }

          // Abort early if there's not enough movement.
          PositionEvent lastLocation = session.lastPositionEvent;
          if (lastLocation != null) {
            Position lastPosition =
                Preconditions.checkNotNull(Preconditions.checkNotNull(lastLocation).getPosition());
            // The negated test also stops on a NaN distance. Because lastPositionEvent still
            // advances on a short move, the distance is measured from the previous fix, not from
            // the fix of the last publish. Two moves of 15 units each therefore never publish.
            if (!(position.distanceTo(lastPosition) > 20.0F)) {
              session.lastPositionEvent = location;
              break;
            }
          }
          // With no snapshot or no route reference nothing is published, but the fix is still
          // stored below.
          if (session.relevanceSnapshot != null) {
            RouteReference routeReference = session.getRouteReference();
            if (routeReference != null) {
              RelevanceUpdateListBuilder updateList =
                  (RelevanceUpdateListBuilder) RelevanceUpdateList.DEFAULT_INSTANCE.createBuilder();
              // Pairs each route with the snapshot entry at the same index.
              for (int i = 0;
                  i < ((BasicRouteReference) routeReference).routes.size()
                      && i < Preconditions.checkNotNull(session.relevanceSnapshot).entries.size();
                  i++) {
                Route routeSource = ((BasicRouteReference) routeReference).routes.get(i);
                RelevanceUpdateBuilder update =
                    (RelevanceUpdateBuilder) RelevanceUpdate.DEFAULT_INSTANCE.createBuilder();
                long timestamp = routeSource.timestamp;
                // Each builder edit first calls copyOnWrite when the instance is no longer
                // mutable, so an already built message is never altered. Each bitField0_ bit marks
                // one field as set.
                if (!update.instance.isMutable()) {
                  update.copyOnWrite();
                }
                RelevanceUpdate updateMessage = (RelevanceUpdate) update.instance;
                updateMessage.bitField0_ |= 1;
                updateMessage.timestamp = timestamp;

                IntervalBuilder interval = (IntervalBuilder) Interval.DEFAULT_INSTANCE.createBuilder();
                if (!interval.instance.isMutable()) {
                  interval.copyOnWrite();
                }
                Interval intervalMessage = (Interval) interval.instance;
                intervalMessage.bitField0_ |= 1;
                // The interval runs from end 0 to the step the session computes for this route.
                intervalMessage.end = 0;
                int step = session.relevanceStep(routeSource);
                if (!interval.instance.isMutable()) {
                  interval.copyOnWrite();
                }
                intervalMessage = (Interval) interval.instance;
                intervalMessage.bitField0_ |= 2;
                intervalMessage.step = step;

                if (!update.instance.isMutable()) {
                  update.copyOnWrite();
                }
                updateMessage = (RelevanceUpdate) update.instance;
                // The interval is built only after both of its fields are set, so the update holds
                // the finished interval.
                updateMessage.interval = (Interval) interval.build();
                updateMessage.bitField0_ |= 2;

                RouteEvent routeStatus =
                    (RouteEvent) Preconditions.checkNotNull(session.relevanceSnapshot).entries.get(i);
                if (!update.instance.isMutable()) {
                  update.copyOnWrite();
                }
                updateMessage = (RelevanceUpdate) update.instance;
                updateMessage.source = routeStatus;
                updateMessage.bitField0_ |= 4;

                if (!updateList.instance.isMutable()) {
                  updateList.copyOnWrite();
                }
                RelevanceUpdateList listMessage = (RelevanceUpdateList) updateList.instance;
                RelevanceUpdate builtUpdate = (RelevanceUpdate) update.build();
                ProtobufList updates = listMessage.updates;
                // A list taken from a default instance is not modifiable, so it is replaced by a
                // mutable copy before the first add.
                if (!updates.isModifiable()) {
                  listMessage.updates = GeneratedMessageLite.mutableCopy(updates);
                }
                listMessage.updates.add(builtUpdate);
              }
              // One list is published per qualifying fix; if either list is empty the published
              // list has no updates.
              session.relevanceUpdater.publish((RelevanceUpdateList) updateList.build());
            }
          }
          // Stored after publishing, so the next fix is compared against this one.
          session.lastPositionEvent = location;
        }
        break;
    }
  }
}
