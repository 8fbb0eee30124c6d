/*
 * Supplier that always returns false; FeatureGate's isEnabled falls back to it for any layer
 * without a default-on supplier.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class NeverEnabledSupplier implements Supplier {

    public NeverEnabledSupplier() {
    }

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }
}
