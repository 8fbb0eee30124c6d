/*
 * Provider that returns a new NavigationChannelRegistry, with its own unbuilt map, on every get
 * call.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class NavigationRegistryFactory implements Provider2 {
    @Override
    public final Object get() {
        return new NavigationChannelRegistry();
    }
}
