/*
 * Like ConfigFalseSupplier, but each get() forwards to resolve(true) on the stored NavigationInfo,
 * evaluated at call time.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.base.Supplier2;

final class ConfigTrueSupplier implements Supplier2 {
    final NavigationInfo config;

    public ConfigTrueSupplier(NavigationInfo config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return this.config.resolve(true);
    }
}
