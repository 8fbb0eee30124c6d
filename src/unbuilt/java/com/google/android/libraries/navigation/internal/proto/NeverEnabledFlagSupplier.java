/*
 * Supplier that always returns false; FeatureGate falls back to it when a layer has no override
 * supplier.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class NeverEnabledFlagSupplier implements Supplier {
    public NeverEnabledFlagSupplier() {
    }

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }
}
