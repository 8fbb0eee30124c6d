/*
 * Shared flush state: the executor that runs the flush, the config source the period is read from,
 * the queue of weak tracker references and the scheduled handle.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class m_2 {
    public static final com.google.android.libraries.navigation.internal.yk.j_2 a = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.kb.m");
    public final ConcurrentLinkedQueue e = new ConcurrentLinkedQueue();
    public final ScheduledExecutorService c;
    public final com.google.android.libraries.navigation.internal.afp.a_2 b;
    /**
     * Null until q_2 first schedules the flush; volatile so q_2's unlocked null check sees a
     * handle set under the lock.
     */
    public volatile ScheduledFuture d;

    public m_2(bl_2 executorService, com.google.android.libraries.navigation.internal.afp.a_2 configSource) {
        this.c = executorService;
        this.b = configSource;
    }
}
