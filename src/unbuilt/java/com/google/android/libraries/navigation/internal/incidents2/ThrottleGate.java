package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.messages2.ez_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.config.h_2;
import com.google.android.libraries.navigation.internal.settings4.aa_2;
import com.google.android.libraries.navigation.internal.settings4.f_2;
import com.google.android.libraries.navigation.internal.eventbus.e_2;
import com.google.android.libraries.navigation.internal.va.a_2;
import com.google.android.libraries.navigation.internal.va.b_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.PriorityQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
* The token gate for limiting the number of events.
*/
public class ThrottleGate {

  /**
   * Every event timer is scheduled on this executor, so it must outlive the gate.
   */
  private final bl_2 scheduler;
  public final com.google.android.libraries.navigation.internal.mg.b_2 clock;
  private final e_2 eventBus;
  private final f_2 rpcClient;

  private final long windowMs;
  private final long durationMs;
  private final long maxEvents;

  // The timestamps when previous events have happened.
  // These are not necessarily ascending.
  private final PriorityQueue<Long> timestamps = new PriorityQueue<>();
  public ScheduledFuture<?> pendingTimer = null;

  /**
  * Returns true if events should be throttled.
  */
  public boolean throttled = false;

  /** Throttle gate constructor. */
  public ThrottleGate(
      f_2 rpcClient,
      e_2 eventBus,
      com.google.android.libraries.navigation.internal.mg.b_2 clock,
      h_2 settings,
      bl_2 scheduler) {

    ez_2 config = settings.u().e();
    this.clock = clock;
    this.eventBus = eventBus;
    this.rpcClient = rpcClient;

    // Window time in milliseconds that counts the last batch of user events.
    windowMs = config.c;

    // Maximum number of user events allowed in the timed window.
    maxEvents = config.d;

    this.scheduler = scheduler;

    // Cooloff duration. At least one WINDOW long.
    durationMs = config.b >= windowMs ? config.b : windowMs;

    // Restore past history from persistence.
    bk_2 historyDefault = b_2.a;
    b_2 registryHistory =
        (b_2)
            rpcClient.f(aa_2.bJ, (di_2) historyDefault.H(7), historyDefault);
    timestamps.clear();
    timestamps.addAll(registryHistory.b);
    while (timestamps.size() > maxEvents) timestamps.poll();

    // Check to prevent cooldown from clock skew.
    long now = this.clock.c();
    // A priority queue iterator does not promise order beyond its head, so this reads the oldest
    // timestamp, not the latest.
    var it = timestamps.iterator();
    if (it.hasNext()) {
      long last = it.next();
      // A stored time later than now means the clock moved back; keeping it could hold the gate
      // throttled far too long, so history is dropped and refresh is skipped.
      if (now < last) {
        timestamps.clear();  // Invalid timestamps. Reset.
        return;
      }
    }

    refresh(now);
  }

  /** @return The remaining cooloff delay in milliseconds from the moment. 0 if unthrottled. */
  private final synchronized long remainingDelay(long now) {
    var it = timestamps.iterator();  // It is sorted from oldest, to latest, typically.
    // Removal through the iterator shrinks the queue, so the loop ends once fewer than maxEvents
    // remain. With maxEvents 0 and an empty queue, it.next() would throw.
    while (timestamps.size() >= maxEvents) {
      // E.g. oldest 1000, duration 60000, now 30000 gives 31000 ms still to wait.
      long due = it.next() + durationMs - now;
      if (due > 0) {
        return due;
      } else {
        it.remove();
      }
    }
    return 0;
  }

  /**
  * Refresh throttle state at the moment.
  */
  public final synchronized void refresh(long now) {
    // This also drops timestamps whose cooloff has passed before the state is compared.
    long delay = remainingDelay(now);
    boolean t = delay > 0;
    if (t != throttled) {
      throttled = t;
      eventBus.a(new com.google.android.libraries.navigation.internal.ux.c_2(t));  // Throttle state change event.
      if (t) {
        // Keeps a single refresh timer alive so an older one cannot fire against newer state.
        if (pendingTimer != null) pendingTimer.cancel(false);
        pendingTimer = scheduler.schedule(new ThrottleRefreshTask(this), delay, TimeUnit.MILLISECONDS);
        return;
      }
    } else {
      if (t) return;  // Do not clear the expired timestamps until the unthrottle point.
    }
    // Clear expired timestamps if they should not count toward throttling.
    var it = timestamps.iterator();
    while (it.hasNext()) {
      // Stops at the first entry still inside the window; later ones are assumed newer.
      if (now < it.next() + windowMs) break;
      it.remove();
    }
  }

  /**
  * Acquire the permit to create an event.
  *
  * @return True if token is granted, false if denied.
  */
  public final synchronized boolean tryAcquire() {
    long now = clock.c();
    // Denied calls record nothing and persist nothing, so repeated denials never extend the
    // cooloff.
    if (remainingDelay(now) > 0) return false;
    // Granted.
    timestamps.add(now);
    // Called after the add so that reaching the limit flips the state and posts the event at once.
    refresh(now);
    // Persist the current timestamps.
    bd_2 historyBuilder = (a_2) b_2.a.q();
    // The builder's message must be mutable before its list field is replaced.
    if (!historyBuilder.b.G()) {
      historyBuilder.x();
    }
    b_2 history = (b_2) historyBuilder.b;
    bv_2 storedTimestamps = history.b;
    // A list that cannot be changed is copied before the timestamps are appended.
    if (!storedTimestamps.c()) {
      history.b = bk_2.x(storedTimestamps);
    }
    com.google.android.libraries.navigation.internal.ado.b_2.n(timestamps, history.b);
    // Writes under the same key the constructor reads, so history survives a restart.
    rpcClient.r(aa_2.bJ, historyBuilder.v());
    return true;
  }
}
