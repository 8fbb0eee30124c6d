/*
 * Picks one of three heading providers and tracks which HeadingUpdater subscribers want FAST or
 * SLOW updates. The provider used is a no-op one while navigating by drive or two-wheeler, the
 * heartbeat one when slow updates are preferred, and the sensor one otherwise. While any
 * subscriber exists, the active provider stays started, and FAST takes precedence over SLOW for
 * its session state. Navigation state, route progress, route holder and navigation-status events
 * all call updateProvider, which moves the single ListenerNotifier to the newly chosen provider.
 * Public mutators are synchronized on this instance, and in the shown code currentMode and
 * removeSubscriber are called only from those methods.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import com.google.android.libraries.navigation.internal.appevents.UnreachableEvent;
import com.google.android.libraries.navigation.internal.util2.DeviceQuirks;
import com.google.android.libraries.navigation.internal.display.DisplayFlags;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.heading.GetCurrentLocationComparedToBookmarks;
import com.google.android.libraries.navigation.internal.heading.IntentExtras;
import com.google.android.libraries.navigation.internal.heading.SessionListener;
import com.google.android.libraries.navigation.internal.heading.SubscriptionManager;
import com.google.android.libraries.navigation.internal.headingevents.GammaProvider;
import com.google.android.libraries.navigation.internal.headingevents.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.headingevents.NavigationStatusEvent;
import com.google.android.libraries.navigation.internal.mylocation.HeadingUpdater;
import com.google.android.libraries.navigation.internal.mylocation.LabelAdapter2;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatus;
import com.google.android.libraries.navigation.internal.navstatus.RouteStore;
import com.google.android.libraries.navigation.internal.orientation.OrientationHelper;
import com.google.android.libraries.navigation.internal.routeinfo.RouteHolder;
import com.google.android.libraries.navigation.internal.routing.GuidanceSettings;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.jy_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** Helper class for subscribing to and switching between different heading providers. */
public final class HeadingManager implements SubscriptionManager {
  // Subscriber to heading and zoom updates
  private final Map modeSubscribers = new HashMap();
  /**
   * Maps each mode to its set of subscribers; subscribersFor creates the sets lazily.
   */
  private final Map subscribersByMode =
      jy_2.h(GetCurrentLocationComparedToBookmarks.class);
  private final NavigationStatus navigationStatus;

  // Declaration of all heading providers.
  public final IntentExtras sensorProvider;
  private final IntentExtras idleProvider;
  private final IntentExtras heartbeatProvider;

  /**
   * Null until the first updateProvider call in the constructor; afterwards, this is the one
   * provider holding handler as a listener.
   */
  private IntentExtras activeProvider;
  public final EventBus eventBus;
  /**
   * Updated by ModeHandler and LocationChangeListener; with WALK and no navigation, the sensor
   * provider is chosen first.
   */
  public TravelMode travelMode = TravelMode.WALK;
  /**
   * Set from NavigationStatusEvent.active, which HeartbeatProvider.setActive posts, so heading
   * events from navigation switch the manager to the heartbeat provider.
   */
  public boolean preferSlowUpdates = false;
  /**
   * True only while activeProvider has been started for at least one subscriber; unsubscribe
   * clears it once no mode has subscribers.
   */
  private boolean registered = false;
  final ModeHandler modeHandler;
  private final LocationChangeListener locationListener;
  final ListenerNotifier handler;

  /** Creates a new instance. */
  public HeadingManager(
      EventBus eventBus,
      RouteStore routeStore,
      NavigationStatus navigationStatus,
      Executor handlerExecutor,
      Context context,
      Clock clock,
      SessionListener locationProvider,
      GuidanceSettings guidanceSettings,
      bl_2 scheduleExecutor,
      Looper mainLooper,
      bl_2 executor) {
    // Created first because updateProvider attaches it to the chosen provider.
    handler = new ListenerNotifier(this);

    LocationSource locSource = new LocationSource(locationProvider);
    // Construct and initialize the sensor provider.
    SensorController controller =
        new SensorController(
            locSource,
            clock,
            executor,
            guidanceSettings);
    // Rebinding a context clears the cached display, fetches the window manager by the "window"
    // service name and invalidates orientation; an orientation helper is built only when
    // orientation is supported.
    if (controller.context != context) {
      controller.context = context;
      controller.display = null;
      controller.windowManager = (WindowManager) context.getSystemService("window");
      int flags = DisplayFlags.flags;
      controller.orientationValid = false;
      if (controller.isOrientationSupported()) {
        controller.orientationHelper = new OrientationHelper(context);
      } else {
        controller.orientationHelper = null;
      }
    }

    // Assign the external and internal providers.
    this.eventBus = eventBus;
    this.navigationStatus = navigationStatus;
    sensorProvider = controller;
    idleProvider =
        new NoOpProvider();
    heartbeatProvider =
        new HeartbeatProvider(
            eventBus,
            scheduleExecutor,
            executor,
            clock);
    // navigationStatus must already be assigned here. registered is still false, so this call only
    // attaches handler and starts nothing.
    updateProvider();

    // Check for any situations where the heading provider needs to switch in the future.

    // Create a handler for travel mode changes.
    modeHandler = new ModeHandler(this);
    locationListener = new LocationChangeListener(this);

    // Each event class gets a DispatchSubscriber whose kind (0 to 3) selects its branch in
    // DispatchSubscriber.handle; all four are checked against the background thread.
    fv_2 subscribers = new fv_2();
    subscribers.b(
        UnreachableEvent.class,
        new DispatchSubscriber(
            0, UnreachableEvent.class, modeHandler, ThreadChecker.BACKGROUND));
    subscribers.b(
        RouteHolder.class,
        new DispatchSubscriber(1, RouteHolder.class, modeHandler, ThreadChecker.BACKGROUND));
    subscribers.b(
        ImageSetEntryBuilder.class,
        new DispatchSubscriber(
            2, ImageSetEntryBuilder.class, modeHandler, ThreadChecker.BACKGROUND));
    subscribers.b(
        NavigationStatusEvent.class,
        new DispatchSubscriber(
            3, NavigationStatusEvent.class, modeHandler, ThreadChecker.BACKGROUND));
    eventBus.register(modeHandler, subscribers.a());

    // Route progress on the route and navigation-state changes both re-run updateProvider on
    // handlerExecutor.
    routeStore.addListener(locationListener, handlerExecutor);

    navigationStatus.addListener(new StateChangeListener(this), handlerExecutor);
  }

  /**
   * Never returns null; an empty set is stored on first lookup, so currentMode calls can add empty
   * entries.
   */
  private Set subscribersFor(GetCurrentLocationComparedToBookmarks mode) {
    Set modeSet = (Set) subscribersByMode.get(mode);
    if (modeSet == null) {
      modeSet = new HashSet();
      subscribersByMode.put(mode, modeSet);
    }
    return modeSet;
  }

  /**
   * Adds a subscriber for a particular {@code HeadingUpdateMode}. The subscriber corresponding to
   * the smallest mode will be notified of updates. If a subscriber is already listening for events,
   * switches the subscriber to listen to the new mode.
   */
  @Override
  public synchronized void subscribe(
      HeadingUpdater subscriber, GetCurrentLocationComparedToBookmarks mode) {

    // Fall back to slow updates where the device flag requires it.
    if (mode == GetCurrentLocationComparedToBookmarks.FAST && DeviceQuirks.FLAG_32) {
            // FAST is downgraded to SLOW whenever DeviceQuirks.FLAG_32 is set.
            mode = GetCurrentLocationComparedToBookmarks.SLOW;
    }

    EventBus eventBus = this.eventBus;
    fv_2 subscribers =
        new fv_2();
    // Subscribes the updater to GammaProvider events, which ListenerNotifier.sendHeading posts.
    subscribers.b(
        GammaProvider.class,
        new LabelAdapter2(
            GammaProvider.class, subscriber, ThreadChecker.DEFAULT));
    eventBus.register(subscriber, subscribers.a());

    // Removing first turns a repeat subscribe into a move between modes, not an entry in both
    // sets.
    removeSubscriber(subscriber);

    Set set = subscribersFor(mode);
    set.add(subscriber);

    modeSubscribers.put(subscriber, mode);

    // Cannot be null here because the subscriber was just added to a set.
    final GetCurrentLocationComparedToBookmarks activeMode = currentMode();
    as_2.q(activeMode);
    // The provider starts only for the first subscriber; later calls only refresh the session
    // state.
    if (!registered) {
      activeProvider.start();
      registered = true;
    }
    activeProvider.setSessionState(activeMode.sessionState);
  }

  /**
   * Unregister the HeadingUpdater's subscription for updates. If the provider is active and no
   * heading providers are registered, the provider will be disabled.
   */
  @Override
  public synchronized void unsubscribe(HeadingUpdater subscriber) {
    // Event-bus unregistration happens even when no provider is started.
    eventBus.unregister(subscriber);

    if (!registered) {
      return;
    }

    removeSubscriber(subscriber);

    final GetCurrentLocationComparedToBookmarks activeMode = currentMode();
    // After the last subscriber leaves, the provider is stopped and registered is cleared, so the
    // next subscribe starts it again.
    if (activeMode == null) {
      activeProvider.stop();
      registered = false;
    } else {
      activeProvider.setSessionState(activeMode.sessionState);
    }
  }

  /**
   * Any FAST subscriber wins: one FAST and three SLOW give FAST; with no subscribers, the result
   * is null.
   */
  GetCurrentLocationComparedToBookmarks currentMode() {
    if (!subscribersFor(GetCurrentLocationComparedToBookmarks.FAST).isEmpty()) {
      return GetCurrentLocationComparedToBookmarks.FAST;
    }
    if (!subscribersFor(GetCurrentLocationComparedToBookmarks.SLOW).isEmpty()) {
      return GetCurrentLocationComparedToBookmarks.SLOW;
    }

    // Return null when there are no remaining listeners.
    return null;
  }

  /**
   * An unknown subscriber has no recorded mode, so this is a no-op for it.
   */
  void removeSubscriber(Object subscriber) {
    // Remove an existing subscriber.
    GetCurrentLocationComparedToBookmarks existingMode =
        (GetCurrentLocationComparedToBookmarks) modeSubscribers.remove(subscriber);
    if (existingMode != null) {
      Set set = subscribersFor(existingMode);
      set.remove(subscriber);
    }
  }

  /** Updates the active {@code HeadingProvider} and subscribe to the heading update mode. */
  public synchronized void updateProvider() {
    NavigationStatus preSup = this.navigationStatus;
    as_2.q(preSup);
    final IntentExtras desiredProvider;

    // The no-op provider is used while navigating in drive or two-wheeler mode.
    if (preSup.isNavigating()
        && (this.travelMode == TravelMode.DRIVE
            || this.travelMode == TravelMode.TWO_WHEELER)) {
      // Drive or two-wheeler navigation outranks preferSlowUpdates: navigating by DRIVE while
      // heartbeats arrive still picks the no-op provider.
      desiredProvider = idleProvider;
    } else if (this.preferSlowUpdates) {
      // Return HeartbeatProvider if preferred in favor of sensor provider.
      desiredProvider = heartbeatProvider;
    } else {
      desiredProvider = sensorProvider;
    }
    as_2.q(desiredProvider);

    // Providers are swapped only on a change. The old one is stopped only if it was started, and
    // handler is moved to the new one.
    if (desiredProvider != this.activeProvider) {
      if (this.activeProvider != null) {
        if (this.registered) {
          this.activeProvider.stop();
        }
        this.activeProvider.removeListener(handler);
      }

      desiredProvider.addListener(handler);

      // registered implies a subscriber exists, so activeMode is non-null and the new provider
      // starts with the current session state.
      if (this.registered) {
        GetCurrentLocationComparedToBookmarks activeMode = currentMode();
        as_2.q(activeMode);
        desiredProvider.start();
        desiredProvider.setSessionState(activeMode.sessionState);
      }

      this.activeProvider = desiredProvider;
    }
  }
}
