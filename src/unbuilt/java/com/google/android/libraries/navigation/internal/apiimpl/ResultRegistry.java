/*
 * Tracks outstanding PendingResults and TaskSources, each mapped to a Boolean, and fails them
 * together on request. Both maps wrap WeakHashMaps, so entries whose keys are no longer referenced
 * elsewhere drop out. PendingRemoval and ResultRemovalCallback remove entries once they complete.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import com.google.android.libraries.navigation.internal.api.Status;
import com.google.android.libraries.navigation.internal.api.StatusException;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/*
 * A registry of pending results and task sources that can all be failed with one status.
 */
public final class ResultRegistry {

    public final Map resultsByCallback;

    public final Map clientsByCallback;

    public ResultRegistry() {
        // The key is the tracked object. The Boolean value says whether the entry fails even when
        // the failure is not a client disconnection.
        this.resultsByCallback = Collections.synchronizedMap(new WeakHashMap());
        this.clientsByCallback = Collections.synchronizedMap(new WeakHashMap());
    }

    public final void dispatchFailure(boolean forApiClientDisconnection, Status status) {
        Map map;
        Map map2;
        synchronized (this.resultsByCallback) {
            // Iterating a synchronized map needs its own lock. Copying first also matters because
            // setFailedResult reaches PendingRemoval.unregister, which removes from this same map
            // during the loop.
            map = new HashMap(this.resultsByCallback);
        }
        synchronized (this.clientsByCallback) {
            map2 = new HashMap(this.clientsByCallback);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // With forApiClientDisconnection false, only entries whose value is TRUE fail. For
            // example, an entry mapped to FALSE is skipped.
            if (forApiClientDisconnection || ((Boolean) entry.getValue()).booleanValue()) {
                ((PendingResult) entry.getKey()).setFailedResult(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (forApiClientDisconnection || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskSource) entry2.getKey()).setException(new StatusException(status));
            }
        }
    }
}
