/*
 * Supplies DarkModeFlags from a private static instance that wraps a new DarkModeFlagsImpl in a
 * SingletonSupplier. A static helper lets callers read the flag without touching the instance.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class DarkModeFlagsProvider implements Supplier2 {
    private static final DarkModeFlagsProvider instance = new DarkModeFlagsProvider();
    private final Supplier2 holder;

    public DarkModeFlagsProvider() {
        DarkModeFlagsImpl darkModeFlagsImpl = new DarkModeFlagsImpl();
        SingletonSupplier singletonSupplier = new SingletonSupplier(darkModeFlagsImpl);
        this.holder = singletonSupplier;
    }

    /**
     * Goes through the shared instance and get() on every call, so each call fetches the flag
     * again rather than caching a boolean here.
     */
    public static boolean isDarkModeEnabled() {
        DarkModeFlagsProvider darkModeFlagsProvider = instance;
        return darkModeFlagsProvider.get().isDarkModeEnabled();
    }

    @Override
    public final DarkModeFlags get() {
        // The cast holds because holder is only ever set to a SingletonSupplier.
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        return (DarkModeFlags) singletonSupplier.value;
    }
}
