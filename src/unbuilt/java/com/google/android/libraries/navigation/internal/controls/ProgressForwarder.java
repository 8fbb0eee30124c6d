/*
 * Relays each progress update to every non-null progress listener in the owning builder's set.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.route.BadgeConfig;

import java.util.Set;

public final class ProgressForwarder implements ProgressListener {
    public final NavigatorBuilderImpl owner;

    @Override
    public final void onProgress(BadgeConfig edgeInfo) {
        NavigatorBuilderImpl navigatorBuilderImpl = this.owner;
        // Read on each update, so the current registrations receive it.
        Set<ProgressListener> listeners = navigatorBuilderImpl.progressListeners;

        java.util.Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ProgressListener listener = (ProgressListener) it.next();
            // Null entries are skipped so that one empty slot does not stop the rest of the
            // dispatch.
            if (listener != null) {
                listener.onProgress(edgeInfo);
            }
        }
    }

    public ProgressForwarder(NavigatorBuilderImpl navigatorBuilderImpl) {
        this.owner = navigatorBuilderImpl;
    }
}
