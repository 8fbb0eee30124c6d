/*
 * Contract that NetworkMonitor implements: opening sessions per b_2 key, dropping them by key,
 * sending one-off status reports, resuming and stopping.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.validation.b_2;

public interface NetworkTracker {
    NetworkSampleSink createSession(b_2 key);

    NetworkSampleSink createSessionWithTag(b_2 key, String str);

    void removeSessions(b_2 key);

    void reportStatus(b_2 key, int i);

    void resume();

    void stop();
}
