/*
 * Builds a ConnectivityMonitor from three providers and, when the restrictCellUsage setting is on,
 * connects it to system connectivity broadcasts before handing it out. a() reads the Application,
 * SettingsStore and EventBus and constructs the monitor. It then either registers a
 * ConnectivityReceiver and seeds the connected flag from the current network, or runs the path
 * that unregisters one. Each call builds a new monitor.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.app.Application;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.connectivityevents.FallbackEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class ConnectivityMonitorFactory implements f_2 {
    private final a_2 applicationProvider;
    private final a_2 eventBusProvider;
    private final a_2 settingsProvider;

    public ConnectivityMonitorFactory(a_2 applicationProvider, a_2 settingsProvider, a_2 eventBusProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final Object a() {
        Application application = (Application) ((g_2) this.applicationProvider).a;
        SettingsStore settingsStore = (SettingsStore) this.settingsProvider.a();
        EventBus eventBus = (EventBus) this.eventBusProvider.a();
        ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor(application, settingsStore, eventBus);
        // The setting defaults to false when absent; with it off and registered false, as on a
        // fresh monitor, nothing is registered or posted and isEnabled stays false.
        if (connectivityMonitor.settings.getBooleanOrDefault(SettingKey.restrictCellUsage, false)) {
            if (!connectivityMonitor.registered) {
                synchronized (connectivityMonitor) {
                    // Checked again under the lock so two threads cannot both register a receiver.
                    if (connectivityMonitor.receiver == null) {
                        connectivityMonitor.receiver = new ConnectivityReceiver(connectivityMonitor);
                        connectivityMonitor.context.registerReceiver(connectivityMonitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    }
                }
                // Posted before the seeding call below, so listeners get a FallbackEvent and then
                // a DefaultEvent.
                connectivityMonitor.eventBus.post(new FallbackEvent());
                connectivityMonitor.registered = true;
                // Seeds the flag opposite to Wi-Fi: an active Wi-Fi network gives onDisconnected
                // and isEnabled false, while a mobile or other network, or none at all, gives
                // onConnected and true.
                if (connectivityMonitor.isOnWifi()) {
                    connectivityMonitor.onDisconnected();
                } else {
                    connectivityMonitor.onConnected();
                }
            }
        } else if (connectivityMonitor.registered) {
            synchronized (connectivityMonitor) {
                ConnectivityReceiver connectivityReceiver = connectivityMonitor.receiver;
                if (connectivityReceiver != null) {
                    connectivityMonitor.context.unregisterReceiver(connectivityReceiver);
                    connectivityMonitor.receiver = null;
                }
            }
            connectivityMonitor.eventBus.post(new FallbackEvent());
            connectivityMonitor.registered = false;
            if (connectivityMonitor.connected) {
                connectivityMonitor.onDisconnected();
            }
        }
        return connectivityMonitor;
    }
}
