/*
 * Factory for the network status provider; both get() and the static createService() return a new
 * NoOpStatus on every call, null-checked as a provides result.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Preconditions;

public final class ServiceProvider implements Factory {
    private final Provider contextProvider;
    private final Provider dataProvider;

    public ServiceProvider(Provider configSource, Provider notifyDataSource) {
        this.contextProvider = configSource;
        this.dataProvider = notifyDataSource;
    }

    /**
     * ClientConfig calls this statically, so the two providers stored by the constructor play no
     * part in its result.
     */
    public static final NetworkStatusProvider createService() {
        NoOpStatus noOp = new NoOpStatus();
        Preconditions.checkNotNullFromProvides(noOp);
        return noOp;
    }

    @Override
    public final Object get() {
        return createService();
    }
}
