/*
 * Adapts a NavigationInfo to Supplier2 so that each get() returns resolve(false) on it, run only
 * when the value is requested.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.base.Supplier2;

final class ConfigFalseSupplier implements Supplier2 {
    final NavigationInfo config;

    public ConfigFalseSupplier(NavigationInfo config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return this.config.resolve(false);
    }
}
