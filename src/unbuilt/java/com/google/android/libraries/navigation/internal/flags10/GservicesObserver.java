/*
 * Bumps Flag's generation on every Gservices change. It is built with a null Handler, so onChange
 * runs on the thread that delivers the notification.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.database.ContentObserver;

final class GservicesObserver extends ContentObserver {
    public GservicesObserver() {
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        Flag.incrementGeneration();
    }
}
