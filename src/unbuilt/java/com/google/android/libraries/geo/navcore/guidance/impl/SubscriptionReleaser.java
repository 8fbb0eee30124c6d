/*
 * Releases a subscription handle given as a Long: it first sets navApi.subscription to ax_2.g(0L)
 * while holding navApi's monitor, then frees a nonzero id through navApi.nativeUnsubscribeAndFree;
 * it returns null either way.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.yg.aa_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;

public final class SubscriptionReleaser implements aa_2 {
    public final NavApiImpl navApi;

    public SubscriptionReleaser(NavApiImpl navApi) {
        this.navApi = navApi;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.aa_2
    public final Object a(Object newResource) {
        NavApiImpl navApi = this.navApi;
        Long id = (Long) newResource;
        // Locking navApi orders this write with other code synchronized on the same object; the
        // native call is made only after the lock is released.
        synchronized (navApi) {
            navApi.subscription = ax_2.g(0L);
        }
        // An id of 0 skips the native call.
        if (id.longValue() != 0) {
            navApi.nativeUnsubscribeAndFree(id);
            return null;
        }
        return null;
    }
}
