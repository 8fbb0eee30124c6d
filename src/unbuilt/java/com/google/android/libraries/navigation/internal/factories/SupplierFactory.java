/*
 * Provider2 that returns a new, empty RouteSettings on every get() call, never a shared one.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class SupplierFactory implements Provider2 {
    @Override
    public final Object get() {
        return new RouteSettings();
    }
}
