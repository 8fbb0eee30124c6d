/*
 * On each connectivity broadcast, re-checks Wi-Fi on its monitor and flips the connected flag only
 * when it disagrees, so repeated broadcasts with no change post no events.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {
    final ConnectivityMonitor monitor;

    public ConnectivityReceiver(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Wi-Fi maps to disconnected, and anything else maps to connected.
        if (this.monitor.isOnWifi()) {
            if (this.monitor.connected) {
                this.monitor.onDisconnected();
            }
        } else if (!this.monitor.connected) {
            this.monitor.onConnected();
        }
    }
}
