/*
 * Removes the system network callback once NetworkCallbackManager's deadline has passed. If the
 * deadline has moved forward since this task was scheduled, it reschedules itself instead, so the
 * registration lasts until the latest deadline.
 */
package com.google.android.libraries.navigation.internal.network;

import android.net.ConnectivityManager;

import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.Logger;

/** A network unregistrar. */
public final class NetworkUnregistrar implements Runnable {
  public final NetworkCallbackManager networkCallbackManager;

  public NetworkUnregistrar(NetworkCallbackManager networkCallbackManager) {
    this.networkCallbackManager = networkCallbackManager;
  }

  @Override
  public void run() {
    NetworkCallbackManager networkCallbackManager = this.networkCallbackManager;
    long now = networkCallbackManager.clock.now();

    // A positive remaining time means another request extended the deadline. For example, with the
    // deadline at 40000 and now at 30000, the task is queued again for 10000 ms.
    if (networkCallbackManager.deadline - now > 0) {
      networkCallbackManager.scheduleUnregister();
      return;
    }

    networkCallbackManager.clock.now();

    try {
      ConnectivityManager.NetworkCallback mobileCallback = networkCallbackManager.callback;
      if (mobileCallback != null) {
        networkCallbackManager.connectivityManager.unregisterNetworkCallback(mobileCallback);
      }

      // Cleared only after a successful unregister. If unregisterNetworkCallback throws, the
      // stored callback keeps its value, and later requester runs only extend the deadline.
      networkCallbackManager.callback = null;
    } catch (RuntimeException e) {
      ((LogEntry) Logger.DEFAULT.withSite(560))
          .log(
              "Failed to unregister network. The exception is ignored: %s",
              e.getMessage());
    }
  }
}
