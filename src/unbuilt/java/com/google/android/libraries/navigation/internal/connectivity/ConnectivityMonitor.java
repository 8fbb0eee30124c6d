/*
 * Holds one connected flag that other code sets through onConnected and onDisconnected and reads
 * back through isEnabled. After every call to either setter it posts a DefaultEvent on the shared
 * EventBus, so listeners should re-read isEnabled. isOnWifi asks the system ConnectivityManager
 * whether the active network is Wi-Fi, and the factory and receiver in this package use that
 * answer to pick a setter.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.libraries.navigation.internal.state.StateSupplier;
import com.google.android.libraries.navigation.internal.connectivityevents.DefaultEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class ConnectivityMonitor implements StateSupplier {
    public final Application context;
    protected boolean registered;
    public final SettingsStore settings;

    public final EventBus eventBus;
    /**
     * Set and cleared under the monitor's own lock in the factory; null means no receiver is
     * registered.
     */
    public ConnectivityReceiver receiver = null;
    public boolean connected = false;

    public ConnectivityMonitor(Application application, SettingsStore settingsStore, EventBus eventBus) {
        this.registered = false;
        this.context = application;
        this.settings = settingsStore;
        this.eventBus = eventBus;
    }

    @Override // com.google.android.libraries.navigation.internal.state.StateSupplier
    public final boolean isEnabled() {
        return this.connected;
    }

    /**
     * Posts even when the flag was already true, and the event carries no state.
     */
    public final void onConnected() {
        this.connected = true;
        this.eventBus.post(new DefaultEvent());
    }

    public final void onDisconnected() {
        this.connected = false;
        this.eventBus.post(new DefaultEvent());
    }

    /**
     * Returns false when the service or the active network is missing.
     */
    public final boolean isOnWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Network type 1 is ConnectivityManager.TYPE_WIFI.
            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 1) {
                return false;
            }
            return true;
        }
        return false;
    }
}
