/*
 * Stores a given start time on MarkerMetrics and moves state from 1 to 5, under the same
 * NetworkTracker lock that StartupStateChecker uses; once state has left 1, a run has no effect.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.vi.NetworkTracker;

public final class TimestampUpdater implements Runnable {
    public final MarkerMetrics manager;
    public final long startTime;

        public TimestampUpdater(MarkerMetrics manager, long startTime) {
            this.manager = manager;
            this.startTime = startTime;
        }

        @Override
        public final void run() {

            MarkerMetrics manager = this.manager;
            NetworkTracker lock = manager.lock;
            long timestamp = this.startTime;
            synchronized (lock) {
                // For example, if StartupStateChecker ran first and set state 2, this start time
                // is dropped and timestamp keeps cachedStart.
                if (manager.state == 1) {
                    manager.timestamp = timestamp;
                    manager.state = 5;
                }
            }
        }
}
