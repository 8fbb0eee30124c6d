/*
 * Owns the speed alert listener set and the state RouteUpdateHandler keeps between updates. Its
 * upstream subscriptions, the event bus for DetailsEvent through SpeedCameraCallback and the
 * navigation update source through RouteUpdateHandler, exist only while at least one listener is
 * registered. setShowing, setUnits and clearAlert wrap their values in EventSink objects and
 * dispatch them to every listener.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.collections.MapBuilder;
import com.google.android.libraries.navigation.internal.common.EventSink;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.location.DetailsEvent;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navupdates.NavUpdateSource;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.concurrent.Executor;

/** Maintains the visibility state for speed alerts. */
public class SpeedAlertController {

  private static final Logger logger =
      Logger.create("com.google.android.libraries.navigation.internal.un.l");

  /** Converts a metric value to miles unless kilometers are requested; non-positive values pass through. */
  public static int toDisplayDistance(int distance, DistanceUnit unit) {
    if (distance <= 0) return distance;
    if (unit == DistanceUnit.KILOMETERS) return distance;
    // Example: 100 with MILES gives round(62.137) = 62; any unit other than KILOMETERS, null
    // included, is converted.
    return Math.round(distance * 0.62137f);
  }

  public boolean reachedEnd = false;
  public boolean hasSpeedCamera = false;
  public final ListenerRegistry<SpeedAlertListener> listeners = new ListenerRegistry<>();

  /**
   * route is the following leg whose offsets are being consumed and routeIndex the leg position
   * consumed up to; removeListener resets both, routeIndex to -1.
   */
  public RouteLeg2 route;
  public int routeIndex;
  /**
   * lastLimit is -1 when no limit from an offset is current; setUnits and removeListener reset it.
   */
  public int lastLimit;
  public TravelMode lastRegion;
  private final EventBus eventBus;
  private final NavUpdateSource registry;
  private final Executor executor;
  private final RouteUpdateHandler handler;

  public SpeedAlertController(EventBus eventBus, NavUpdateSource registry, Executor executor) {
    Preconditions.checkNotNull(eventBus);
    this.eventBus = eventBus;
    this.registry = registry;
    this.executor = executor;
    this.handler = new RouteUpdateHandler(this);
  }

  /**
   * The size is read before registering, so the upstream subscriptions are made only when the
   * first listener arrives; synchronized keeps two concurrent first additions from subscribing
   * twice.
   */
  public final synchronized void addListener(SpeedAlertListener listener) {
    int size = listeners.size();
    listeners.register(listener, MainThreadExecutor.INSTANCE);
    if (size <= 0) {
      MapBuilder handlers = new MapBuilder();
      handlers.put(
          DetailsEvent.class,
          new SpeedCameraCallback(DetailsEvent.class, this, ThreadChecker.DEFAULT));
      eventBus.register(this, handlers.build());
      registry.addListener(handler, executor);
    }
  }

  public final synchronized void removeListener(SpeedAlertListener listener) {
    int size = listeners.size();
    listeners.unregister(listener);
    int newSize = listeners.size();
    // Only the change from some listeners to none unsubscribes; when the set was already empty
    // nothing is unregistered. hasSpeedCamera, reachedEnd and lastRegion are left as they are.
    if (size > 0 && newSize == 0) {
      eventBus.unregister(this);
      registry.removeListener(handler);
      lastLimit = -1;
      this.route = null;
      this.routeIndex = -1;
    }
  }

  public final void setShowing(boolean showing) {
    listeners.dispatch(new VisibilityUpdate(showing));
  }

  public final void setUnits(DistanceUnit unit) {
    // A unit change drops the last limit; listeners receive display value -1 through UnitUpdate.
    lastLimit = -1;
    listeners.dispatch(new UnitUpdate(unit));
  }

  public final void clearAlert() {
    listeners.dispatch(
        new EventSink<SpeedAlertListener>() {
          @Override
          public void accept(SpeedAlertListener listener) {
            listener.onAlertHidden();
          }
        });
  }
}
