/*
 * Caches FullConfig results keyed by the ServiceStatus of each TileRequest. ServiceStatus.DEFAULT
 * is never stored and always reads as FullConfig.DEFAULT.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.FullConfig;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TileResultCache {
    /**
     * Wrapped as a synchronized map, so single gets, puts and removes from different threads need
     * no outside lock.
     */
    private final Map resultsByKey =
            Collections.synchronizedMap(new HashMap());

    public final Map syncedByKey =
            Collections.synchronizedMap(new HashMap());

    public final Map byIdentifier = new HashMap();

    public final Map lookupByTile = new HashMap();

    public final FullConfig getResult(final ServiceStatus key) {
        // Any other key that has no stored result returns null.
        return key != ServiceStatus.DEFAULT ? (FullConfig) resultsByKey.get(key) : FullConfig.DEFAULT;
    }

    /**
     * A later result for the same status replaces the earlier one.
     */
    final void putResult(final TileRequest request, final FullConfig result) {
        ServiceStatus key = request.getServiceStatus();
        if (key != ServiceStatus.DEFAULT) {
            resultsByKey.put(key, result);
        }
    }

    /**
     * Removing a DEFAULT request does nothing, matching putResult, which never stores it.
     */
    public final void removeResult(final TileRequest request) {
        ServiceStatus key = request.getServiceStatus();
        if (key != ServiceStatus.DEFAULT) {
            resultsByKey.remove(key);
        }
    }
}
