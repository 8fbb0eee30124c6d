/*
 * Records whether startup was already seen, using a flag in the app's preferences. It acts only
 * while MarkerMetrics.state is 1: it copies cachedStart into timestamp, then sets state to 2 if
 * the flag is already set, or sets the flag and moves to 3.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.content.SharedPreferences;

public final class StartupStateChecker implements Runnable {
    public final MarkerMetrics manager;

        public StartupStateChecker(MarkerMetrics manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {

            MarkerMetrics manager = this.manager;
            // Holds the same NetworkTracker lock as TimestampUpdater, so whichever runnable finds
            // state at 1 first wins, and the other then does nothing.
            synchronized (manager.lock) {
                if (manager.state == 1) {
                    manager.timestamp = manager.cachedStart;
                    SharedPreferences sharedPreferences = manager.appContext.getSharedPreferences("com.google.maps.api.android.lib6.ul.PREFERENCES_FILE", 0);
                    if (sharedPreferences.getBoolean("isCachedStartupMarker", false)) {
                        manager.state = 2;
                    } else {
                        manager.state = 3;
                        // commit writes synchronously, so the flag is stored before the lock is
                        // released and any later check reads it and takes state 2.
                        sharedPreferences.edit().putBoolean("isCachedStartupMarker", true).commit();
                    }
                }
            }
        }
}
