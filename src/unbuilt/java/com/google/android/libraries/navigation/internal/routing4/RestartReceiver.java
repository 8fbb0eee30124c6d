/*
 * Reacts to a broadcast by recomputing the controller's version and, if the controller has a
 * location, refreshing its route. This happens only while the feature flag reports enabled.
 */
package com.google.android.libraries.navigation.internal.routing4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.android.libraries.navigation.internal.features.FeatureFlags;
import com.google.android.libraries.navigation.internal.logging.NavLogger;

/**
 * Recomputes the controller's version and refreshes its route when the feature flag is enabled.
 */
final class RestartReceiver extends BroadcastReceiver {
    final Settings2 controller;

    public RestartReceiver(Settings2 controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NavLogger logger = Settings2.LOG;
        // The flag is checked on the delivering thread, and when it is disabled the broadcast is
        // ignored.
        if (((FeatureFlags) this.controller.flags.get()).isEnabled()) {
            Settings2 controller = this.controller;
            Runnable runnable = () -> {
                controller.version = Settings2.computeVersion(controller.settingsSnapshot, controller.appConfig);
                if (controller.location != null) {
                    controller.refreshRoute();
                }
            };
            // The work runs on the controller's executor, so version and location are read and
            // written there and not on the receiver's thread.
            controller.executor.execute(runnable);
        }
    }
}
