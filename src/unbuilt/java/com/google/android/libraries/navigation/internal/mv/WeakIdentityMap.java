/*
 * Looks up values by key identity. get probes map with the shared lookupKey, which equals any
 * IdentityWeakReference key whose referent is the same live object. The static referenceQueue is
 * drained by one cleanup thread, started when the class loads.
 */
package com.google.android.libraries.navigation.internal.mv;

import androidx.collection.ArrayMap;

import java.lang.ref.ReferenceQueue;
import java.util.Map;

public final class WeakIdentityMap {
    public final Map map = new ArrayMap();
    private final LookupKey lookupKey = new LookupKey();
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    static {
        Thread thread = new Thread(new CleanupRunnable(), "weak-identity-map-cleanup-thread");
        cleanupThread = thread;
        thread.start();
    }


    public WeakIdentityMap() {
    }

    private static final Thread cleanupThread;

    public static boolean referentsEqual(Referent ref1, Referent ref2) {
        Object referent1 = ref1.get();
        Object referent2 = ref2.get();
        // A null referent never matches, so a cleared key equals only itself.
        return referent1 != null && referent1 == referent2;
    }

    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        synchronized (map) {
            Object value;
            try {
                LookupKey k = lookupKey;
                // The single lookupKey is shared, so it is set and cleared only while holding the
                // map lock.
                k.referent = key;
                value = map.get(k);
            } finally {
                // Clearing in finally stops the probe from keeping the caller's key reachable
                // after the lookup, even if get throws.
                lookupKey.clear();
            }
            return value;
        }
    }

}
