/*
 * Provider2 that returns a new, independent SnapshotProvider on every get call.
 */
package com.google.android.libraries.navigation.internal.snapshots;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class SnapshotProviderFactory implements Provider2 {
    @Override
    public final Object get() {
        SnapshotProvider provider = new SnapshotProvider();
        return provider;
    }
}
