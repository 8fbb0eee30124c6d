package com.google.android.libraries.navigation.internal.geometry2;

/**
 * Scheduled task that checks whether the heartbeat of the provider has expired and otherwise
 * reschedules itself.
 */
public final class HeartbeatTask implements Runnable {
  public final HeartbeatProvider owner;

  public HeartbeatTask(HeartbeatProvider owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    // Cleared first so that scheduleHeartbeat below can queue a new check.
    owner.heartbeatScheduled = false;
    // Mark the provider as inactive once the heartbeat has expired.
    if (owner.clock.now() - owner.lastHeartbeat >= HeartbeatProvider.EXPIRATION_TIME_MS) {
      owner.setActive(false);
    } else {
      // Otherwise schedule the check again for the remaining time.
      owner.scheduleHeartbeat();
    }
  }
}
