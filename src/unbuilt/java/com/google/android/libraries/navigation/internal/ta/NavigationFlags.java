/*
 * Immutable event with exactly two shared instances, one with both flags true and one with both
 * false. It always reports itself as neither abortable nor handled.
 */
package com.google.android.libraries.navigation.internal.ta;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.events2.Event2;

@Subscribe
public final class NavigationFlags implements Event2 {
    public static final NavigationFlags ENABLED = new NavigationFlags(true, true);
    public static final NavigationFlags DISABLED = new NavigationFlags(false, false);
    public final boolean enabled;
    public final boolean persistent;

    /**
     * Private, so ENABLED and DISABLED are the only instances and a mixed enabled/persistent pair
     * can never exist.
     */
    private NavigationFlags(boolean enabled, boolean persistent) {
        this.enabled = enabled;
        this.persistent = persistent;
    }

    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isAbortable() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isHandled() {
        return false;
    }
}
