/*
 * Provides headings taken from HeadingEvents on the event bus rather than from sensors. Its
 * HeadingEventHandler writes the volatile heading, accuracy and zoom fields and notifies listeners
 * while running. Each event refreshes lastHeartbeat and schedules a HeartbeatTask. If 2000 ms pass
 * with no new event, setActive(false) clears the fields and posts NavigationStatusEvent(false),
 * which stops HeadingManager from preferring this provider. start and stop only toggle whether
 * listeners are notified; session state is ignored.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.assertions.ThreadAssertions;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.heading.IntentExtras;
import com.google.android.libraries.navigation.internal.heading.SessionState;
import com.google.android.libraries.navigation.internal.headingevents.HeadingEvent;
import com.google.android.libraries.navigation.internal.headingevents.NavigationStatusEvent;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.threading.NoOpFutureCallback;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.xz.c_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.zk.bj_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/** Heading provider that takes advantage of heading events from navigation. */
public final class HeartbeatProvider implements IntentExtras {
  // Fields that will be sent to the listeners.
  public final Object lock = new Object();
  /**
   * Used as a set of notifiers; reads and writes happen under lock.
   */
  public final WeakHashMap listeners =
      new WeakHashMap<ListenerNotifier, Void>();
  /**
   * -1, NaN and -1 mean no data; setActive(false) restores these values.
   */
  public volatile float heading = -1f;
  public volatile float accuracy = Float.NaN;
  public volatile int zoomLevel = -1;
  private final EventBus eventBus;
  private boolean active = false;
  // Is heading provider listening/providing updates
  public volatile boolean running = false;

  private final bl_2 scheduler;
  private final java.util.concurrent.Executor executor;
  /**
   * A heartbeat is expired once this many ms have passed since the last heading event.
   */
  static final long EXPIRATION_TIME_MS = 2000;
  /**
   * At or under this accuracy, the zoom level is pinned to ZOOM_LEVEL.
   */
  static final int ACCURACY_THRESHOLD_DEGREES = 25;
  static final int ZOOM_LEVEL = 4;

  public long lastHeartbeat = 0;
  /**
   * Keeps only one pending HeartbeatTask; the task clears it when it runs.
   */
  public boolean heartbeatScheduled = false;

  public final Clock clock;
  final HeadingEventHandler eventHandler;

  public HeartbeatProvider(
      EventBus eventBus,
      bl_2 scheduler,
      java.util.concurrent.Executor executor,
      Clock clock) {
    super();
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.executor = executor;
    this.clock = clock;

    eventHandler = new HeadingEventHandler(this);
    fv_2 subscribers =
        new fv_2();
    subscribers.b(
        HeadingEvent.class,
        new HeadingEventSubscriber(HeadingEvent.class, eventHandler, ThreadChecker.DEFAULT));
    eventBus.register(eventHandler, subscribers.a());
  }

  @Override
  public void start() {
    running = true;
  }
  @Override
  public void stop() {
    running = false;
  }
  @Override
  public void addListener(ListenerNotifier listener) {
    synchronized (lock) {
      listeners.put(listener, null);
    }
  }
  @Override
  public void removeListener(ListenerNotifier listener) {
    synchronized (lock) {
      listeners.remove(listener);
    }
  }
  @Override
  public void setSessionState(SessionState a) {
    // Session state has no effect on this provider.
    return;
  }

  public void setActive(boolean active) {
    ThreadAssertions.checkThread();
    // The status event is posted only on a transition, so a stream of heading events posts
    // NavigationStatusEvent(true) once.
    if (active != this.active) {
      this.active = active;
      if (!active) {
        heading = -1f;
        accuracy = Float.NaN;
        zoomLevel = -1;
      }

      eventBus.post(new NavigationStatusEvent(active));
    }
  }

  /**
   * Will mark the provider as inactive after the following heartbeat is expired. This heartbeat is
   * reset for every heading event.
   *
   * <p>Method should be run on same thread as eventHandler.
   */
  public void scheduleHeartbeat() {
    ThreadAssertions.checkThread();
    if (!heartbeatScheduled) {
      // Waits until the last heartbeat would expire: lastHeartbeat 10,000 and now 10,500 give a
      // delay of 1500 ms; an already expired heartbeat gives 0.
      final long delay = Math.max(0L, lastHeartbeat + EXPIRATION_TIME_MS - clock.now());

      // Schedule the heartbeat task.
      try {
        bj_2 heartbeat =
            scheduler.schedule(new HeartbeatTask(this), delay, TimeUnit.MILLISECONDS);
        c_2.c(
            heartbeat,
            new NoOpFutureCallback(),
            executor);
      } catch (RejectedExecutionException ex) {
        LogUtil.log(
            "Failed to schedule hearbeat runnable; will force mark provider as inactive.",
            '\u0134');
        // If the task cannot be scheduled, the provider goes inactive at once rather than waiting
        // for an expiry that would never be checked.
        setActive(false);
      }
      heartbeatScheduled = true;
    }
  }
}
