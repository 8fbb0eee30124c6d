/*
 * Registers a network request with the system for a limited time window and keeps extending that
 * window on repeat calls. Each run pushes NetworkCallbackManager's deadline 30000 ms past now.
 * Only the first run while no callback is stored registers a callback; the unregister it schedules
 * then waits until the latest deadline has passed.
 */
package com.google.android.libraries.navigation.internal.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.google.android.libraries.navigation.internal.debug.LogUtil;

/** A network requester. */
public final class MobileNetworkRequester implements Runnable {
  public final NetworkCallbackManager networkCallbackManager;

  public MobileNetworkRequester(NetworkCallbackManager networkCallbackManager) {
    this.networkCallbackManager = networkCallbackManager;
  }

  @Override
  public void run() {
    NetworkCallbackManager networkCallbackManager = this.networkCallbackManager;
    // Extending the deadline before the early return means a repeat call keeps the registration
    // alive. For example, a call at t=0 sets 30000, a call at t=10000 sets 40000, and the
    // unregistrar that fires at 30000 reschedules itself for 10000 ms later.
    networkCallbackManager.deadline = networkCallbackManager.clock.now() + 30000;

    if (networkCallbackManager.callback != null) {
      return;
    }

    networkCallbackManager.clock.now();

    ConnectivityManager.NetworkCallback mobileNetworkCallback =
        new ConnectivityManager.NetworkCallback();
    // The callback is stored before the request is made, so it stays set even if requestNetwork
    // throws, and later runs return early until NetworkUnregistrar clears it.
    networkCallbackManager.callback = mobileNetworkCallback;

    Network activeNetwork = networkCallbackManager.connectivityManager.getActiveNetwork();
    boolean isCellular;

    if (activeNetwork != null) {
      NetworkCapabilities currentNetwork =
          networkCallbackManager.connectivityManager.getNetworkCapabilities(activeNetwork);

      // Transport 0 is checked as returned by getNetworkCapabilities; null capabilities count as
      // not matching.
      isCellular = currentNetwork != null && currentNetwork.hasTransport(0);

      // An active network that lacks transport 0 is reported to the system as having no
      // connectivity.
      if (!isCellular) {
        networkCallbackManager.connectivityManager.reportNetworkConnectivity(activeNetwork, false);
      }
    }
    try {
      NetworkRequest request =
          new NetworkRequest.Builder().addCapability(12).addTransportType(0).build();

      networkCallbackManager.connectivityManager.requestNetwork(request, mobileNetworkCallback);

    } catch (RuntimeException e) {
      LogUtil.logWarning("Cannot request mobile network, keeping on wifi", '\u022e');
    }

    // Scheduled whether or not the request succeeded, so the stored callback is always eventually
    // handed to NetworkUnregistrar.
    networkCallbackManager.scheduleUnregister();
  }
}
