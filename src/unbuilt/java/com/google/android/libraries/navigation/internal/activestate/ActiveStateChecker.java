/*
 * Answers a readiness check from the object the supplied DatabaseProvider returns, read as
 * CameraSettings: ready only when both its showRoute and showTrafficLayer flags are true.
 */
package com.google.android.libraries.navigation.internal.activestate;

import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.routing.CameraSettings;

public final class ActiveStateChecker {
    private final DatabaseProvider stateSupplier;

    public ActiveStateChecker(DatabaseProvider stateSupplier) {
        this.stateSupplier = stateSupplier;
    }

    public boolean isReady() {
        return ((CameraSettings) this.stateSupplier.getDatabase()).showRoute && ((CameraSettings) this.stateSupplier.getDatabase()).showTrafficLayer;
    }
}
