/*
 * Periodic flush task: each run walks the weak references in the shared m_2 queue and calls e() on
 * every tracker still reachable, skipping entries whose referent has been collected.
 */
package com.google.android.libraries.navigation.internal.impressions;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class l_2 implements Runnable {
    public final m_2 a;

    public l_2(m_2 state) {
        this.a = state;
    }

    @Override
    public final void run() {
        Iterator it = this.a.e.iterator();
        while (it.hasNext()) {
            com.google.android.libraries.navigation.internal.ju.g_2 tracker = (com.google.android.libraries.navigation.internal.ju.g_2) ((WeakReference) it.next()).get();
            if (tracker != null) {
                tracker.e();
            }
        }
    }
}
