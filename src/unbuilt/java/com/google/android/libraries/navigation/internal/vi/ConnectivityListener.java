/*
 * Keeps NetworkMonitor's networks list and availableSince in step with system callbacks, under the
 * monitor's own lock.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

final class ConnectivityListener extends ConnectivityManager.NetworkCallback {
    final NetworkMonitor owner;

    public ConnectivityListener(NetworkMonitor networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (this.owner) {
            this.owner.networks.add(network);
            // Every newly available network restarts this clock, even if other networks were
            // already up.
            this.owner.availableSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (this.owner) {
            this.owner.networks.remove(network);
            // availableSince returns to 0 only when the last network is lost.
            if (this.owner.networks.isEmpty()) {
                this.owner.availableSince = 0L;
            }
        }
    }
}
